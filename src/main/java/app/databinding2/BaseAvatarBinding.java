/*
 * Abstract binding base that holds an image URL field and leaves setImageUrl to subclasses, which
 * store the value and track their own dirty state.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAvatarBinding extends ViewDataBinding {
    public String imageUrl;

    public BaseAvatarBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract void setImageUrl(String imageUrl);
}
