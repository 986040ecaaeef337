/*
 * Holds the three views of the contact bar, a frame, a shadow view and a contact text, as public
 * final fields set once by the constructor from views the subclass has already found.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContactBarBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final android.widget.TextView contactView;

    public ContactBarBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.FrameLayout frameLayout
        , @NonNull android.view.View shadowView
        , @NonNull android.widget.TextView contactView
    ) {
        // The fields are set after ViewDataBinding's constructor returns and are never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.shadowView = shadowView;
        this.contactView = contactView;
    }
}
