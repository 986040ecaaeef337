/*
 * Abstract binding for a purchase card that holds a coin icon and text, a VIP label, a purchase
 * button and a save group (container, tag, count and best text). The constructor hands its first
 * three arguments to ViewDataBinding and stores the rest in final fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class PurchaseCardBinding extends ViewDataBinding {
	public final android.widget.LinearLayout content;
	public final android.widget.ImageView coinIcon;
	public final android.widget.LinearLayout saveContainer;
	public final android.widget.TextView saveTag;
	public final android.widget.TextView vipText;
	public final com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton purchaseButton;
	public final android.widget.TextView coinText;
	public final android.widget.TextView saveBest;
	public final android.widget.TextView saveCount;
	/**
	 * The purchase button comes first in the argument list although it is declared sixth, so
	 * callers must match this order rather than the fields.
	 */
	public PurchaseCardBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton purchaseButton
		, android.widget.LinearLayout content
		, android.widget.ImageView coinIcon
		, android.widget.TextView saveBest
		, android.widget.TextView saveCount
		, android.widget.LinearLayout saveContainer
		, android.widget.TextView saveTag
		, android.widget.TextView coinText
		, android.widget.TextView vipText
	) {
		super(bindingComponent, root, localFieldCount);
		this.content = content;
		this.coinIcon = coinIcon;
		this.saveContainer = saveContainer;
		this.saveTag = saveTag;
		this.vipText = vipText;
		this.purchaseButton = purchaseButton;
		this.coinText = coinText;
		this.saveBest = saveBest;
		this.saveCount = saveCount;
	}
}
