/*
 * Binds an ActionBase model's label into a single text view inside a FrameLayout. setViewModel
 * stores the model, sets dirty bit 1, notifies observers and requests a rebind, and setVariable
 * routes id 33 to it. executeBindings copies and clears the flags under the lock, then writes the
 * label through TextBindingAdapter only when the model changed or the whole binding was
 * invalidated.
 */
package app.databinding;

import binding.BindingTags;

import adapters.TextBindingAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.action2.ActionBase;

public final class TextBinding extends TextStateBinding {

    /**
     * -1 starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, both slots (frame and text view) are filled from the layout's binding
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped once and then handed to the superclass constructor.
    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // Clears the tags on the text view and the frame once mapping has found them.
        this.textView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String label;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionBase viewModel = this.viewModel;
        // Mask 3 covers model bit 1 and invalidation bit 2. A null model yields a null label,
        // which is still passed to the adapter when a bit is set; for example, invalidateAll alone
        // (flags 2) with no model binds null.
        if ((dirtyFlags & 3) == 0 || viewModel == null) {
            label = null;
        } else {
            label = viewModel.label;
        }
        // The text is left untouched when neither bit was set, so an unrelated rebind does not
        // overwrite it.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.bindText(this.textView, label);
        }
    }

    @Override
    public final void setViewModel(ActionBase viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses id 33, the same id that setVariable accepts for the model.
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean clean = true;
            if (this.dirtyFlags != 0) {
                clean = false;
            }
            if (!clean) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, which the execute mask 3 picks up, so the label is
            // rebound.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 33 is cast to ActionBase and handed to setViewModel; any other id returns false.
        if (33 != variableId) {
            variableSet = false;
        } else {
            setViewModel((ActionBase) variable);
            variableSet = true;
        }
        return variableSet;
    }
}
