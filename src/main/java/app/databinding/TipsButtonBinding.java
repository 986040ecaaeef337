/*
 * Binding for a layout with a button and a tips text: a click handler passed through setVariable
 * id 49 or setClickHandler is stored, marks bit 1 dirty and requests a rebind, after which
 * executeBindings attaches it to the button. Bit 2 stands for a full invalidate; either bit causes
 * the listener to be reapplied.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TipsButtonBinding extends ClickButtonTextBinding {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the tips view is mapped by id; slot 1, the button, is found through its binding tag
        // and slot 0 is the root.
        viewIds.put(R.id.tips, 2);
    }

    public TipsButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TipsButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // The button's binding tag is cleared once it has been mapped.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // 3 covers both bits. Example: setClickHandler(l) leaves flags 1, 1 & 3 is nonzero and l
        // is set; an invalidateAll leaves 2 and reapplies the current handler, null included.
        if ((flags & 3) != 0) {
            this.button.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean composing_value = true;
        switch (variableId) {
            case 49:
                setClickHandler((View.OnClickListener) variable);
                break;
            default:
                composing_value = false;
                break;
        }
        return composing_value;
    }

    @Override
    public final void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Observers of this binding are told the handler changed under id 49.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
