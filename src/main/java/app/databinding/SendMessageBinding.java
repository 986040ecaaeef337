/*
 * Binds a sent text bubble on top of TextRoundedImageBinding. The name text shows the sender
 * info's messageId over a bubble_send or bubble_send_rtl background, and the nickname string is
 * passed to the avatar's image loader. setText and setVariable record changed inputs as bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under a lock and
 * updates only the dependent views, and invalidateAll's full-rebind bit covers them all.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import chat.message.TranslatableMessage;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class SendMessageBinding extends TextRoundedImageBinding  {

    // bit 0: variable 25, bit 1: message, bit 2: full rebind
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.send_state, 3);
    }

    public SendMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewIds));
    }

    /**
     * Slot 0 is the root FrameLayout, 1 the name text, 2 the avatar and 3 the send-state view
     * found by id.
     */
    private SendMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (TextView) bindings[1] /* nameText */,
            (RoundedImageView) bindings[2] /* avatar */
             );
        // The bind pass names the base's textView and roundedImageView nameText and avatar.
        this.nameText = this.textView;
        // Both aliases must be set before the setTag calls and invalidateAll below, which go
        // through nameText and avatar.
        this.avatar = this.roundedImageView;
        SendStateView sendStateView;
        sendStateView = (SendStateView) bindings[3];
        FrameLayout frameLayout;
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatar.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String activityShareNickname = nickname;
        TranslatableMessage senderInfo = this.senderInfo;
        String messageIdTranslatablemessageId = null;
    if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= DeviceUtils.isRtlLayout()
                ? 0x10L : 0x8L;
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // A null senderInfo leaves the messageId null, and null is then passed to setText.
            if (senderInfo != null) {
                messageIdTranslatablemessageId = senderInfo.messageId;
            }
    }
// Only a full rebind (0x4) sets the background; setText and setVariable never set that bit.
if ((dirtyFlags & 0x4L) != 0) {
    ViewBindings.setBackground(this.nameText,
        DeviceUtils.isRtlLayout()
            ? ResourceDrawables.getDrawable(this.nameText.getContext(), R.drawable.bubble_send_rtl)
            : ResourceDrawables.getDrawable(this.nameText.getContext(), R.drawable.bubble_send));
}
if ((dirtyFlags & 0x6L) != 0) {
    TextBindingAdapter.setText(this.nameText, messageIdTranslatablemessageId);
}
// For example, setText sets 0x1, which passes only this 0x5 mask and refreshes the avatar.
// setVariable with id 42 sets 0x2, which passes only the 0x6 mask and refreshes the name text.
if ((dirtyFlags & 0x5L) != 0) {
    ImageBindingAdapter.loadCircleImage(this.avatar,
                    activityShareNickname);
}
    }

    @Override
    public final void setText(String Text) {
        // The string is stored in nickname, which executeBindings hands to loadCircleImage for the
        // avatar.
        this.nickname = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);

        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 25 and 42 are handled and others return false. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (25 == variableId) {
            setText((String) variable);
        }
        else if (42 == variableId) {
            this.senderInfo = (TranslatableMessage) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);

            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
