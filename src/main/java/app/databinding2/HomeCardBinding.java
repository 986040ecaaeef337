/*
 * Abstract binding for a home card laid out in a ConstraintLayout. The constructor hands the
 * component, root and field count to ViewDataBinding and stores twelve views in final fields,
 * while subclasses implement setIndex.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class HomeCardBinding extends ViewDataBinding {
    /**
     * title, txTime and txWorth are not set by the constructor, so they stay null until other code
     * assigns them.
     */
    public TextView title;
    public TextView txTime;
    public View txWorth;

	public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatar;
	public final com.live.videochat.ui.widgets.AppearLottieAnimationView animation;
	public final android.widget.LinearLayout content;
	public final com.live.videochat.ui.widgets.UpMarqueeView marquee;
	public final android.widget.Space spaceBottom;
	public final android.widget.Space spaceTop;
	public final android.widget.TextView subtitleText;
	public final android.widget.TextView titleText;
	/**
	 * Plain field with no logic here; setIndex is abstract, so a subclass decides how the value is
	 * stored and applied.
	 */
	public int index;
	public final androidx.constraintlayout.widget.ConstraintLayout container;
	public final android.widget.TextView statusText;
	public final android.widget.TextView priceText;
	public final android.widget.ImageView icon;
	/**
	 * Arguments come in a different order from the field declarations, with container first and
	 * priceText last, so callers must follow this parameter list rather than the field order.
	 */
	public HomeCardBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout container
		, com.live.videochat.ui.widgets.drawable.RoundedImageView avatar
		, android.widget.ImageView icon
		, com.live.videochat.ui.widgets.AppearLottieAnimationView animation
		, android.widget.LinearLayout content
		, com.live.videochat.ui.widgets.UpMarqueeView marquee
		, android.widget.Space spaceBottom
		, android.widget.Space spaceTop
		, android.widget.TextView subtitleText
		, android.widget.TextView titleText
		, android.widget.TextView statusText
		, android.widget.TextView priceText
	) {
		super(bindingComponent, root, localFieldCount);
		this.avatar = avatar;
		this.animation = animation;
		this.content = content;
		this.marquee = marquee;
		this.spaceBottom = spaceBottom;
		this.spaceTop = spaceTop;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.container = container;
		this.statusText = statusText;
		this.priceText = priceText;
		this.icon = icon;
	}
	public abstract void setIndex(int index);

}
