/*
 * Binds a sent gift message bubble. The container background is chosen by
 * DeviceUtils.isRtlLayout(), the avatar view and content text come from the MessageDraft's title
 * and extra, and the bubble image loads avatarUrl. Setters OR their bit into dirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits under a lock and touches only
 * the views whose inputs changed. invalidateAll, called at construction, sets the full-rebind bit
 * that every block accepts.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import chat.message.MessageDraft;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class GiftMessageBinding extends AbstractGiftMessageBinding  {

    // bit 0: avatar url, bit 1: message, bit 2: full rebind
    public long dirtyFlags = -1L;

    /**
     * Only the send-state view is found by id, into slot 5. The rest are 0 root FrameLayout, 1
     * container, 2 content text, 3 avatar and 4 bubble image.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.send_state, 5);
    }

    public GiftMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    private GiftMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (LinearLayout) bindings[1] /* container */,
            (ImageView) bindings[3] /* avatar */,
            (SendStateView) bindings[5] /* sendState */,
            (TextView) bindings[2] /* contentText */,
            (RoundedImageView) bindings[4] /* bubbleImage */
             );
        LinearLayout linearLayout;
        linearLayout = this.container;
        linearLayout.setTag(null);
        this.avatar.setTag(null);
        FrameLayout frameLayout;
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.contentText.setTag(null);
        this.bubbleImage.setTag(null);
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
        String listener1Url = avatarUrl;
        MessageDraft messageState = this.messageState;
        String listener1Title = null;
        String listener1Extra = null;
if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtlLayout())
            {
                dirtyFlags |= 0x10L;
            }
            else
            {
                dirtyFlags |= 0x8L;
            }
}
    // With a null messageState, title and extra both stay null and are passed on as null.
    if ((dirtyFlags & 0x6L) != 0) {

            if (messageState != null) {
                listener1Extra = messageState.extra;
                listener1Title = messageState.title;
            }
    }
// The background is set only on a full rebind (bit 0x4). No setter sets that bit, so a change in
// layout direction appears only after invalidateAll.
if ((dirtyFlags & 0x4L) != 0) {
    ViewBindings.setBackground(this.container,
        DeviceUtils.isRtlLayout()
            ? ResourceDrawables.getDrawable(this.container.getContext(), R.drawable.bubble_send_askfor_rtl)
            : ResourceDrawables.getDrawable(this.container.getContext(), R.drawable.bubble_send_askfor));
}
if ((dirtyFlags & 0x6L) != 0) {
    // The avatar view is loaded from the draft's title field.
    ImageBindingAdapter.loadGiftCircleImage(this.avatar,
            listener1Title);
    TextBindingAdapter.setText(this.contentText, listener1Extra);
}
// For example, after only setAvatarUrl the flags are 0x1: 0x1 & 0x5 is nonzero, so the bubble
// reloads, while 0x1 & 0x6 is zero, so the avatar and text are untouched.
if ((dirtyFlags & 0x5L) != 0) {
    ImageBindingAdapter.loadCircleImage(this.bubbleImage,
            listener1Url);
}
    }

    @Override
    public final void setAvatarUrl(String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);

        super.requestRebind();
    }

    @Override
    public final void setMessageState(MessageDraft MessageState) {
        this.messageState = MessageState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);

        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwriting pending bits is enough, since 0x4 matches the 0x4, 0x6 and 0x5 masks
                // alike.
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
        boolean variableSet = true;
        // Both ids route through the setters, so each path marks its bit, notifies and requests a
        // rebind. Other ids return false.
        if (25 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (42 == variableId) {
            setMessageState((MessageDraft) variable);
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
