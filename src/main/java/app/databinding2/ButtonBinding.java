/*
 * Binds a button layout whose one variable is a click listener. setVariable or setClickListener
 * stores it and marks bit 0 dirty, then requestRebind schedules executeBindings, which attaches
 * the listener to both the button and the icon. invalidateAll marks bit 1 instead, so a full
 * rebind also reattaches the current listener, even if it is null.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

public class ButtonBinding extends BaseButtonBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 2 before any binding
     * runs.
     */
    public long dirtyFlags = -1L;

    public ButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map: the constructor casts slot 0 to the root layout, slot 1 to
        // the icon and slot 2 to the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.button.setTag(null);
        this.icon.setTag(null);
        this.root.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableIndex, @Nullable Object object) {
        boolean bound = false;
        // Only index 50 is handled; any other index returns false, so the caller knows this
        // binding ignored it.
        if (50 == variableIndex) {
            setClickListener((android.view.View.OnClickListener) object);
            bound = true;
        }
        return bound;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // bit 0: listener changed, bit 1: full rebind
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after construction the flags are 2, and setClickListener ORs in 1 to make
            // 3. Since 3 & 3 is nonzero, both views get the listener, and the flags are already 0.
            this.button.setOnClickListener(clickListener);
            this.icon.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int variableId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }
}
