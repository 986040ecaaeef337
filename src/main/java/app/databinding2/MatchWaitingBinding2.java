/*
 * Abstract binding for a match-waiting screen that keeps an icon, a Lottie animation view, a label
 * and a marquee in final fields after passing the component, root and field count to
 * ViewDataBinding. Subclasses must pass the views in icon, animation, label, marquee order.
 */
package app.databinding2;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MatchWaitingBinding2 extends ViewDataBinding {
	public final com.live.videochat.ui.widgets.AppearLottieAnimationView animation;
	public final com.live.videochat.ui.widgets.UpMarqueeView marquee;
	public final ImageView icon;
	public final android.widget.TextView label;
	public MatchWaitingBinding2(Object bindingComponent, android.view.View root, int localFieldCount
		, ImageView icon
		, com.live.videochat.ui.widgets.AppearLottieAnimationView animation
		, android.widget.TextView label
		, com.live.videochat.ui.widgets.UpMarqueeView marquee
	) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.animation = animation;
		this.label = label;
		this.marquee = marquee;
	}
}
