/*
 * Abstract binding for a progress card layout. The constructor forwards the component, root and
 * field count to ViewDataBinding and keeps twelve views, including two progress bars and two
 * RelativeLayout containers, in final fields. Subclasses implement setLoading and setTitle, and
 * the isLoading and titleValue fields are left for them to fill.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {
	public final android.widget.TextView actionText;
	public final android.widget.TextView bodyText;
	public final android.widget.RelativeLayout progressContainer;
	public final android.widget.TextView footerText;
	public final android.widget.TextView hintText;
	public final android.widget.ProgressBar secondaryProgressBar;
	public final android.widget.ProgressBar progressBar;
	public final android.widget.TextView detailText;
	public final android.widget.RelativeLayout bodyContainer;
	public final android.widget.TextView statusText;
	public final android.widget.ImageView progressIcon;
	/**
	 * Not set by the constructor, so it stays false until a subclass or caller assigns it.
	 */
	public boolean isLoading;
	public final android.widget.TextView titleView;
	/**
	 * Starts null; nothing in this class assigns it.
	 */
	public String titleValue;
	/**
	 * Parameter order differs from field order (progressIcon comes second and titleView last), so
	 * callers must follow this list.
	 */
	public ProgressCardBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, android.widget.TextView actionText
		, android.widget.ImageView progressIcon
		, android.widget.TextView bodyText
		, android.widget.RelativeLayout progressContainer
		, android.widget.TextView footerText
		, android.widget.ProgressBar secondaryProgressBar
		, android.widget.RelativeLayout bodyContainer
		, android.widget.TextView hintText
		, android.widget.ProgressBar progressBar
		, android.widget.TextView detailText
		, android.widget.TextView statusText
		, android.widget.TextView titleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.actionText = actionText;
		this.bodyText = bodyText;
		this.progressContainer = progressContainer;
		this.footerText = footerText;
		this.hintText = hintText;
		this.secondaryProgressBar = secondaryProgressBar;
		this.progressBar = progressBar;
		this.detailText = detailText;
		this.bodyContainer = bodyContainer;
		this.statusText = statusText;
		this.progressIcon = progressIcon;
		this.titleView = titleView;
	}
	public abstract void setLoading(boolean isLoading);
	public abstract void setTitle(String title);

}
