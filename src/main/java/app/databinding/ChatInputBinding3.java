/*
 * Binds a chat input layout. The static table maps each view id to a slot, and the constructor
 * resolves all thirteen slots from the inflated root, passes eleven of them to the parent binding
 * and registers itself on the root. No expressions are bound, so the dirty flag only records that
 * a rebind was requested, and executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.SMSCountDownView;
import com.live.videochat.utility.SwitchButton;

public final class ChatInputBinding3 extends SmsLoginBinding {
    /**
     * Slot 0 is the root layout, which has no entry here; ids fill slots 1 to 12, matching the 13
     * passed to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 1, so hasPendingBindings
     * reports true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.sms_count_down_view, 1);
        viewsWithIds.put(R.id.message_control, 2);
        viewsWithIds.put(R.id.ic_divide, 3);
        viewsWithIds.put(R.id.toggle_btn, 4);
        viewsWithIds.put(R.id.edit_text, 5);
        viewsWithIds.put(R.id.send, 6);
        viewsWithIds.put(R.id.talk, 7);
        viewsWithIds.put(R.id.voice, 8);
        viewsWithIds.put(R.id.keyboard, 9);
        viewsWithIds.put(R.id.sticker, 10);
        viewsWithIds.put(R.id.picture, 11);
        viewsWithIds.put(R.id.gift, 12);
    }

    public ChatInputBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private ChatInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: the edit text from slot 5 comes
        // first and the gift button from slot 12 second. Each cast must match the view type in the
        // layout or a ClassCastException is thrown.
        super(bindingComponent, root, (EditText) bindings[5], (ImageButton) bindings[12], (ImageView) bindings[3], (ImageButton) bindings[9], (ImageButton) bindings[11], (ImageButton) bindings[6], (SMSCountDownView) bindings[1], (ImageButton) bindings[10], (TextView) bindings[7], (SwitchButton) bindings[4], (ImageButton) bindings[8]);
        LinearLayout messageControl = (LinearLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering under the data binding tag lets the library find this binding again from the
        // root view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
