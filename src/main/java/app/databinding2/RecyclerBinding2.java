/*
 * Abstract binding whose only view is a RecyclerView, stored in a final field after the component,
 * root and field count go to ViewDataBinding.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding2 extends ViewDataBinding {
	public final androidx.recyclerview.widget.RecyclerView list;
	public RecyclerBinding2(Object bindingComponent, android.view.View root, int localFieldCount
		, androidx.recyclerview.widget.RecyclerView list
	) {
		super(bindingComponent, root, localFieldCount);
		this.list = list;
	}
}
