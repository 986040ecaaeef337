/*
 * Binds the chat-entry layout and its click listener: mapBindings gathers four views into an
 * array, and the private constructor hands them to the base class by slot. setClickListener marks
 * bit 0x1, invalidateAll sets 0x2, and executeBindings applies the stored listener to
 * chatEntryView when either bit is set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.module.activities.view.ChatEntryView;

public class ChatEntryBinding2 extends ChatEntryBaseBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public ChatEntryBinding2(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, null, viewIdIndexes));
    }

    private ChatEntryBinding2(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slots 0 and 1, rootLayout and chatEntryView, have no entry in viewIdIndexes, so
        // mapBindings finds them by their tags. Those tags are cleared next, and the root then
        // keeps this binding under BindingTagKeys.dataBinding.
        super(bindingComponent, root_view, 0, (ChatEntryView) bindings[1], (TextView) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        chatEntryView.setTag(null);
        rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.chat_tip, 3);
        viewIdIndexes.put(R.id.chat_tip_root, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 50 is the only accepted id; any other id returns false and changes nothing.
        if (50 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // The flags are copied and cleared under the lock, so a listener set during this pass
        // marks a new bit and is applied on the next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        android.view.View.OnClickListener Object = mClickListener;
        // After construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the listener is set
        // even if it is still null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            this.chatEntryView.setOnClickListener(Object);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
