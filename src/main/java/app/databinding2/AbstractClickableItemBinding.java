/*
 * Abstract data-binding base for a row made of a FrameLayout container and a title TextView. Its
 * constructor hands the binding component, root and observed-field count to ViewDataBinding and
 * keeps the two views, leaving the item and listener fields for subclasses to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discovery.model.LanguageItem;

public abstract class AbstractClickableItemBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;
    public LanguageItem mItem;

    public LanguageItem item;
    public View.OnClickListener clickListener;
    public final FrameLayout flContainer;
    public final TextView tvTitle;

    public AbstractClickableItemBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout flContainer
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flContainer = flContainer;
        this.tvTitle = tvTitle;
    }
}
