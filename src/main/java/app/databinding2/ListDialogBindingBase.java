/*
 * Holds an image view and a list view for a list dialog as public final fields, assigned once by
 * the constructor from views a subclass has found in its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListDialogBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ListView listView;

    public ListDialogBindingBase(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.ListView listView
    ) {
        // Both views are stored after the superclass constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.listView = listView;
    }
}
