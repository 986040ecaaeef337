/*
 * Base type for a tip item binding that holds its content text, icon and title, plus a click
 * listener that subclasses apply through setListener. The icon is also exposed through the
 * non-final iconView field, which starts as the same view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TipItemBinding extends ViewDataBinding {
    public ImageView iconView;


    public View.OnClickListener listener;

    public final TextView contentView;

    public final ImageView icon;

    public final TextView title;

    public TipItemBinding(Object bindingComponent, View root, int localFieldCount,
                          TextView contentView, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.icon = icon;
        this.iconView = icon; // the name TipsCardBinding reads the icon under
        this.title = title;
    }

    public abstract void setListener(View.OnClickListener listener);

}
