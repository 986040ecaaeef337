/*
 * Binds a LanguageMessage to a chat bubble layout. The constructor maps the inflated views into
 * slots, hands them to ItemCardBinding2, clears their binding tags and schedules a full rebind.
 * setVariable and invalidateAll only record dirty bits in mDirtyFlags under the object lock and
 * then request a rebind. executeBindings later takes and clears those bits in one step, sets the
 * bubble background for the current layout direction and writes the message text.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;
import chat.message.TranslatableMessage;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class AskForBinding extends ItemCardBinding2 {

    /**
     * Maps view ids to binding slots 3 to 5 for mapBindings; the root takes slot 0 and the
     * remaining slots are filled from views tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1: item, 0x2: full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.btn_chat, 4);
        sViewsWithIds.put(R.id.translate_status, 5);
    }

    public AskForBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed: the root, two tagged views and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AskForBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2],
                (RoundedImageView) bindings[3]);
        // The bubble and its text are the base's rootLayout and titleText.
        this.llContent = this.rootLayout;
        this.textMessage = this.titleText;

        this.llContent.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textMessage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets the full-rebind bit so the first pass sets both the background and the text, even
        // before any item is given.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that setVariable and executeBindings use to
        // change them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This is the only id accepted; any other id returns false and leaves the flags untouched.
        if (42 == variableId) {
            this.item = (LanguageMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a bit set by setVariable while
        // binding runs is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemText = null;
        TranslatableMessage item = this.item;

        if ((dirtyFlags & 0x2L) != 0) {
            if (DeviceUtils.isRtlLayout()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind, so the direction-dependent bubble is chosen at first
            // bind or after invalidateAll, not when the item changes.
            ViewBindings.setBackground(this.llContent, ResourceDrawables.getDrawable(this.llContent.getContext(),
                    DeviceUtils.isRtlLayout() ?
                    R.drawable.bubble_receiver_askfor_rtl : R.drawable.bubble_receiver_askfor));
        }
        // Mask 0x3 covers an item change or a full rebind. After setVariable the flags are 0x1, so
        // the text updates but the background does not. A null item passes null text to the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemText = item.getText();
            }
            TextBindingAdapter.setText(this.textMessage, itemText);
        }
    }
}
