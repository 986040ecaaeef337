/*
 * Abstract base that keeps a data object and, in one form, an attached view. It also declares a
 * TextView field and a String field that neither constructor sets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GenericBinding extends ViewDataBinding {
    public TextView contentView;
    public String extraView;


    @Nullable
    public final Object data;
    public Object attachedView;

    public GenericBinding(Object _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          @Nullable Object dataIn,
                          View attachedViewIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.data = dataIn;
        this.attachedView = attachedViewIn;
    }

    /**
     * This form passes 0 local fields, stores tvLeft as data and leaves attachedView null.
     */
    public GenericBinding(Object _bindingComponent,
                          View _root,
                          TextView tvLeft) {
        super(_bindingComponent, _root, 0);
        this.data = tvLeft;
    }
}
