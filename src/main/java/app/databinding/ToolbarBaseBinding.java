/*
 * Base for layouts that include a toolbar binding: it stores that child and registers one
 * observable local field to track it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final AvatarPairBinding toolbar;

    public ToolbarBaseBinding(Object bindingComponent, View root, AvatarPairBinding toolbar) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
    }
}
