/*
 * Abstract data-binding base for a row of a FrameLayout container and a title TextView with a
 * FontPair item. The constructor forwards binding setup to ViewDataBinding and keeps the two
 * views, leaving the item and listener fields to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discovery.model.FontPair;

public abstract class AbstractFrameItemBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public FontPair mItem;

    public View.OnClickListener clickListener;
    public FontPair item;
    public final FrameLayout flContainer;
    public final TextView tvTitle;

    public AbstractFrameItemBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flContainer
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.tvTitle = tvTitle;
    }
}
