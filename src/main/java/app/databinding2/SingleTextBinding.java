/*
 * Abstract binding base that holds one TextView, passed in once by the subclass constructor along
 * with the component, root and local field count for ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView textView;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView
     ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
