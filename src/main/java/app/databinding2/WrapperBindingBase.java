/*
 * Wraps an included ButtonBinding2 as its handler field and, on construction, points that
 * binding's mContainingBinding back at this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WrapperBindingBase extends ViewDataBinding {


    @NonNull
    public final app.databinding2.ButtonBinding2 handler;

    public WrapperBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull app.databinding2.ButtonBinding2 handler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.handler = handler;
        // Link the included binding back to this one.
        if (handler != null) {
            // @NonNull is not checked at run time, so a null handler is stored as is and the link
            // is skipped.
            handler.mContainingBinding = this;
        }
    }
}
