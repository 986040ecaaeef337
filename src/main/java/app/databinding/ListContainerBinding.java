/*
 * Abstract holder for a container, divider, image, list and label, which a concrete subclass
 * passes in once and which stay fixed in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

	public final ConstraintLayout container;
	public final View divider;
	public final ImageView imageView;
	public final RecyclerView recyclerView;
	public final TextView textView;

	public ListContainerBinding(Object bindingComponent, View root, ConstraintLayout container, View divider, ImageView imageView, RecyclerView recyclerView, TextView textView) {
		// Zero local fields: no observable objects are watched, so nothing here triggers a rebind.
		super(bindingComponent, root, 0);
		this.container = container;
		this.divider = divider;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.textView = textView;
	}
}
