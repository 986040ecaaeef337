/*
 * Keeps an ImageView and a TextView as final fields for a subclass binding; its constructor hands
 * component, root and local field count to ViewDataBinding, then stores both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView txContent;

    public IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView txContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.txContent = txContent;
    }

}
