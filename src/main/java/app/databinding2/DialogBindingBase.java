/*
 * Holds the cancel, title and yes TextViews as final fields; the constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the views in parameter
 * order.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView yes;

    public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancel
        , TextView title
        , TextView yes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.title = title;
        this.yes = yes;
    }

}
