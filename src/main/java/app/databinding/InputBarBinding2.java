/*
 * Concrete binding for a ConstraintLayout-rooted layout with a touch view, an inner container, a
 * switch button, an edit text and a send button. The constructor maps these into a six-slot array
 * through viewIdMap and passes them to ChatSettingsBinding in its parameter order. It then clears
 * the root's tag, stores itself on the root and requests the first rebind. The remaining overrides
 * only track that one pending pass.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.utility.SwitchButton;

public final class InputBarBinding2 extends ChatSettingsBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot numbers start at 1, because mapBindings puts the root ConstraintLayout in slot 0.
        viewIdMap.put(R.id.v_touch, 1);
        viewIdMap.put(R.id.cl_container, 2);
        viewIdMap.put(R.id.sb_translate, 3);
        viewIdMap.put(R.id.et_input, 4);
        viewIdMap.put(R.id.ib_send, 5);
    }


    public InputBarBinding2(DataBindingComponent bindingComponent, View root) {
        // The size of 6 holds the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private InputBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The touch view from slot 1 is passed last, after the switch button from slot 3. Any
        // reordering here must follow the superclass constructor's parameters, or a cast will fail
        // or the wrong view will land in a field.
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (EditText) bindings[4], (ImageButton) bindings[5],
                (SwitchButton) bindings[3], (View) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // Sets the flag to 1 and schedules the rebind whose executeBindings sets it back to 0.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }
}
