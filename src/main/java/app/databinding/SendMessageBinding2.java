/*
 * Binds a sent message and an avatar URL to a message row built on ProgressMessageBaseBinding.
 * Three dirty bits drive executeBindings: 0x1 for the avatar URL, 0x2 for the item and 0x4 for a
 * full rebind. setVariable routes id 25 to setAvatarUrl and id 42 to the item, and both paths set
 * their bit and request a rebind. executeBindings snapshots and clears the bits, then updates only
 * the view groups whose mask matches: the background on 0x4, the texts and auto-reply tip on 0x6,
 * and the avatar image on 0x5.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class SendMessageBinding2 extends ProgressMessageBaseBinding {

    /**
     * Six ids map to slots 6 to 11; slots 1 to 5 come from tagged views and slot 0 is the root,
     * twelve slots in all.
     */
    public static final SparseIntArray sViewsWithIds;

    // 0x1: avatarUrl, 0x2: item, 0x4: full rebind
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_content, 6);
        sViewsWithIds.put(R.id.translate_status, 7);
        sViewsWithIds.put(R.id.send_state, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.sen_tip, 11);
    }

    public SendMessageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SendMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 5 go to the base and are also assigned to this binding's text fields
        // below.
        super(bindingComponent, root, (View) bindings[9], (ConstraintLayout) bindings[1], (ProgressBar) bindings[10],
                (TextView) bindings[11], (SendStateView) bindings[8], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[5], (RoundedImageView) bindings[4]);

        this.container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Points textTime, textTimeSub and autoReplyTips at slots 2, 3 and 5, the views that
        // executeBindings fills with the item text, the translated text and the auto-reply tip.
        this.textTime = (TextView) bindings[2];
        this.textTimeSub = (TextView) bindings[3];
        this.autoReplyTips = (TextView) bindings[5];
        // userIcon aliases the base's avatar, so loadCircleImage targets that view.
        this.userIcon = this.avatar;
        this.textTime.setTag(null);
        this.textTimeSub.setTag(null);
        this.autoReplyTips.setTag(null);
        this.userIcon.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone matches all three masks, 0x4, 0x6 and 0x5, so every view is refreshed.
            mDirtyFlags = 4;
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
        // Id 25 takes a String; any other non-null type makes the cast throw rather than return
        // false.
        if (25 == variableId) {
            setAvatarUrl((String) variable);
        } else if (42 == variableId) {
            this.item = (LanguageMessage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAvatarUrl(String AvatarUrl) {
        // Only bit 0x1 is set, so the next executeBindings reloads the avatar and leaves the text
        // and background alone.
        this.avatarUrl = AvatarUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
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
        String avatarUrl = this.avatarUrl;
        int bindTimeVisibility = 0;
        LanguageMessage item = this.item;
        String itemTranslatedText = null;
        String itemText = null;
        String stringItemTimeString = null;
        boolean itemAutoReply = false;
        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtlLayout()) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // A null item leaves itemAutoReply false and both texts null, so the tip is hidden and
        // both text views get null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemAutoReply = item.autoReply;
                itemTranslatedText = item.translatedText;
                itemText = item.getText();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemAutoReply) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: autoReply true gives VISIBLE and the auto_reply_tips string; false gives
            // GONE and an empty string.
            bindTimeVisibility = itemAutoReply ? View.VISIBLE : View.GONE;
            stringItemTimeString = itemAutoReply ?
                    this.autoReplyTips.getResources().getString(R.string.auto_reply_tips) : "";
        }
        // The background is picked from the layout direction only on a full rebind; item and
        // avatar changes never touch it.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackground(this.container, ResourceDrawables.getDrawable(this.container.getContext(),
                    DeviceUtils.isRtlLayout() ? R.drawable.bubble_send_rtl : R.drawable.bubble_send));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.textTime, itemText);
            TextBindingAdapter.setText(this.textTimeSub, itemTranslatedText);
            this.autoReplyTips.setVisibility(bindTimeVisibility);
            TextBindingAdapter.setText(this.autoReplyTips, stringItemTimeString);
        }
        // Mask 0x5 means an avatar URL change or a full rebind. Example: after setAvatarUrl the
        // flags are 0x1, 0x1 & 0x6 is zero so the texts are skipped, and 0x1 & 0x5 is non-zero so
        // the image loads.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.userIcon, avatarUrl);
        }
    }
}
