package app.databinding2;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the three views of the progress layout, each assigned once in the constructor.
 */
public abstract class InnerProgressBinding extends ViewDataBinding {
	public final com.live.videochat.ui.widgets.drawable.RoundedImageView cover;
	public final android.view.View divider;
	public final android.widget.FrameLayout frame;
	public InnerProgressBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, com.live.videochat.ui.widgets.drawable.RoundedImageView cover
		, android.view.View divider
		, android.widget.FrameLayout frame
	) {
		super(bindingComponent, root, localFieldCount);
		this.cover = cover;
		this.divider = divider;
		this.frame = frame;
	}
}
