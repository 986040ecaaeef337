/*
 * Holds a dialog's confirm, cancel and title text views as public final fields; the constructor
 * stores them in that parameter order once ViewDataBinding has been set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleDialogBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.TextView titleView;

    public TitleDialogBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView confirmView
        , @NonNull android.widget.TextView cancelView
        , @NonNull android.widget.TextView titleView
    ) {
        // All three parameters share one type, so callers have to pass them in confirm, cancel,
        // title order.
        super(bindingComponent, root, localFieldCount);
        this.confirmView = confirmView;
        this.cancelView = cancelView;
        this.titleView = titleView;
    }
}
