/*
 * Binds a StoryQuestionMessage to a received-text bubble. setVariable stores it in the base's
 * message field and marks bit 0x1, invalidateAll marks the full-rebind bit 0x2, and each then
 * requests a rebind. executeBindings takes and clears the bits under the lock. It picks the bubble
 * background for the current layout direction only on a full rebind, and writes the message's
 * translated text whenever either bit is set.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.StoryQuestionMessage;
import chat.message.TranslatableMessage;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class ReceiverTextBinding extends ReceiverTextBaseBinding {

    /**
     * Slots 3 to 8 come by id; slots 1 and 2 come from tagged views and slot 0 is the root, giving
     * nine slots.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1: message, 0x2: full rebind
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.receiver_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.story_tip, 8);
    }

    public ReceiverTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReceiverTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes container and slot 2 becomes text5rMessage; the views named by id fill
        // the other parameters.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (View) bindings[6], (ProgressBar) bindings[7],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8],
                (RoundedImageView) bindings[4]);

        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.text5rMessage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The constructor ends with a full rebind, so the background and the text are set on the
        // first pass.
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
        // Other ids return false without touching the flags. The cast throws if the value is of
        // another type; null is accepted and later shows null text.
        if (42 == variableId) {
            this.message = (StoryQuestionMessage) variable;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String messageTranslatedText = null;
        // Read as a TranslatableMessage; only translatedText is used, never the original text.
        TranslatableMessage message = this.message;

        if ((dirtyFlags & 0x2L) != 0) {
            if (DeviceUtils.isRtlLayout()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        // The bubble is chosen only on a full rebind, so a later change of layout direction needs
        // invalidateAll to swap it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBackground(this.container, ResourceDrawables.getDrawable(this.container.getContext(),
                    DeviceUtils.isRtlLayout() ?
                    R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
        }
        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text
        // updates while the 0x2 check above skips the background.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageTranslatedText = message.translatedText;
            }
            TextBindingAdapter.setText(this.text5rMessage, messageTranslatedText);
        }
    }
}
