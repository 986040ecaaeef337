/*
 * Abstract binding for an inner progress layout. It passes its cover image, divider and frame up
 * to AvatarBinding's constructor and also into its own final fields, so the same three views are
 * reachable here by these names.
 */
package app.databinding2;

public abstract class InnerProgressBinding extends app.databinding.AvatarBinding {
	public final com.live.videochat.ui.widgets.drawable.RoundedImageView cover;
	public final android.view.View divider;
	public final android.widget.FrameLayout frame;
	public InnerProgressBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, com.live.videochat.ui.widgets.drawable.RoundedImageView cover
		, android.view.View divider
		, android.widget.FrameLayout frame
	) {
		// match_progress's binding as MatchProgress reads it: cover is its avatarView, divider its overlayView
		super(bindingComponent, root, cover, divider, frame);
		this.cover = cover;
		this.divider = divider;
		this.frame = frame;
	}
}
