/*
 * Binds the chat input bar layout by finding its views once through mapBindings and handing them
 * to InputBarBinding; no variables or observed fields are bound. dirtyFlags holds the pending
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class ChatInputBinding4 extends InputBarBinding {

    public long dirtyFlags = -1L;

    /**
     * Gives each view id its slot in the array that mapBindings returns; slot 0 is left for the
     * root, so the array needs four entries.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.picture, 1);
        viewIds.put(R.id.edit_text, 2);
        viewIds.put(R.id.send, 3);
    }

    public ChatInputBinding4(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root at index 0 plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private ChatInputBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow InputBarBinding's parameter order, not slot order: the edit text (slot
        // 2) comes before the root (slot 0).
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (LinearLayout) bindings[0]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[3]);

        inputLayout.setTag(null);
        // Stores this binding on the root under a keyed tag, so it can be fetched back from the
        // view alone.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // do nothing since no any binding here
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since this layout has nothing to bind.
        return true;
    }
}
