/*
 * Binds a layout whose FrameLayout root holds one more FrameLayout, chat_content, which is passed
 * to the parent. No variable is bound, so executeBindings only clears the dirty flag that
 * invalidateAll sets to 1, and hasPendingBindings reports that flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ChatContentBinding extends BaseFrameBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // chat_content takes slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_content, 1);
    }

    /**
     * -1 marks every bit dirty until the first executeBindings().
     */
    public long dirtyFlags = -1L;

    public ChatContentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and chat_content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ChatContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under the BindingTags.dataBinding key before
        // invalidateAll requests the first rebind.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing. No field is watched either, so onFieldChange
        // always returns false.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
