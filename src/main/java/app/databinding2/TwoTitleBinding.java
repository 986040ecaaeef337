/*
 * Abstract binding that holds two TextViews, firstText and secondText, in final fields after
 * passing the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTitleBinding extends ViewDataBinding {
	public final android.widget.TextView firstText;
	public final android.widget.TextView secondText;
	public TwoTitleBinding(Object bindingComponent, android.view.View root, int localFieldCount
		, android.widget.TextView firstText
		, android.widget.TextView secondText
	) {
		super(bindingComponent, root, localFieldCount);
		this.firstText = firstText;
		this.secondText = secondText;
	}
}
