/*
 * Binds a chat-tip layout in which a click listener is the only variable. The constructor maps the
 * inflated views into a four-slot array, hands them to the base class, and queues a first bind.
 * setClickListener stores the listener, marks a dirty bit and requests a rebind. executeBindings
 * takes a snapshot of the bits and clears them under the lock, then attaches the listener to the
 * entry view when the listener bit or the full-invalidate bit is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;

public final class ChatTipBinding extends ChatEntryBinding {

    /**
     * Maps layout ids to slots 2 and 3 of the bindings array; slots 0 and 1 are not listed here,
     * and the size 4 given to mapBindings must exceed the highest slot.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidate; the initial -1 sets
     * every bit until the first executeBindings clears them.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.chat_tip_root, 2);
        VIEW_IDS.put(R.id.chat_tip, 3);
    }

    public ChatTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ChatTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ChatEntryView) bindings[1],
                (TextView) bindings[3],
                (FrameLayout) bindings[2],
                (ConstraintLayout) bindings[0]);
        // Slot 0 is the root ConstraintLayout, kept in rootLayout as well as passed to the base
        // class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.chatEntryView.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the binding can be found again from its view.
        root.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 2, which passes the mask of 3, so the first bind attaches the listener
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both the listener bit and the invalidate-all bit.
        if ((dirtyFlags & 3L) != 0L) {
            this.chatEntryView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 49 is the variable id for the listener, the same id setVariable accepts.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        boolean variableHandled = false;
        // Only id 49 is handled; any other id leaves the binding unchanged and returns false.
        if (49 == variableId) {
            setClickListener((View.OnClickListener) changedVariable);
            variableHandled = true;
        }
        return variableHandled;
    }
}
