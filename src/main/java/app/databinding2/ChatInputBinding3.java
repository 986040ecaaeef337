/*
 * Binds a chat input layout. The public constructor has mapBindings collect six slots from the
 * view tree using the id table built in the static block. The private constructor casts each slot
 * and hands it to the parent binding. No variables or observable fields are bound; a lock-guarded
 * dirty flag only records whether invalidateAll has scheduled a rebind that executeBindings has
 * not yet cleared.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.utility.SwitchButton;

import binding.support.BindingTagKeys;

public class ChatInputBinding3 extends InputBinding {


    /**
     * Maps each view id to its slot in the bindings array; no id maps to slot 0, which is cast to
     * the root layout instead.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public ChatInputBinding3(DataBindingComponent bindingComponent, View view)
    {
        // Six slots: indexes 1 to 5 from the table plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private ChatInputBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Casts must agree with the table: et_input maps to 4, so bindings[4] is the EditText,
        // passed second.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[2],
                (EditText) bindings[4],
                (ImageButton) bindings[5],
                (SwitchButton) bindings[3],
                (View) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
        return;
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_touch, 1);
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.sb_translate, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.ib_send, 5);
    }

}
