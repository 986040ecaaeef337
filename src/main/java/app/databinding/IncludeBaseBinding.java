/*
 * Base for bindings that hold one included text-only layout binding as progressInclude; the super
 * call registers one observable local field, numbered 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseBinding extends ViewDataBinding {

    public final TextOnlyBinding progressInclude;

    public IncludeBaseBinding(Object bindingComponent, View root, TextOnlyBinding progressInclude) {
        super(bindingComponent, root, 1);
        this.progressInclude = progressInclude;
    }
}
