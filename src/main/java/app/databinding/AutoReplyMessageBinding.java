/*
 * Binds an auto-reply chat bubble. Setters record which input changed as a bit in dirtyFlags and
 * then request a rebind. executeBindings takes and clears those bits under a lock and refreshes
 * only the dependent views: the tips text and the avatar view follow messageState, and the bubble
 * image follows avatarUrl. invalidateAll sets the full-rebind bit, which every update mask
 * includes, and the constructor calls it so the first pass fills every view.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import chat.message.LabelMessage;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class AutoReplyMessageBinding extends AbstractAutoReplyMessageBinding  {

    // bit 0: avatar url, bit 1: message, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final TextView tipsText;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.msg_content, 4);
        sViewIds.put(R.id.send_state, 5);
    }

    public AutoReplyMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewIds));
    }

    /**
     * Slot 0 is the root RelativeLayout, 1 the avatar, 2 the bubble image, 3 the tips text, 4 the
     * msg_content layout and 5 the send-state view. A layout that puts another view type in a slot
     * fails here with ClassCastException.
     */
    private AutoReplyMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (SendStateView) bindings[5] /* sendState */,
            (ImageView) bindings[1] /* avatar */,
            (RoundedImageView) bindings[2] /* bubbleImage */
             );
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) bindings[4];
        RelativeLayout relativeLayout;
        relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        this.tipsText = (TextView) bindings[3];
        this.tipsText.setTag(null);
        this.avatar.setTag(null);
        this.bubbleImage.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing inside the same lock the setters use means a setter running during
        // this pass leaves its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String listener1AvatarUrl = avatarUrl;
        LabelMessage messageState = this.messageState;
        String tipsTextText = null;
        int tipsTextVisibility = View.VISIBLE;
        String messageStatePictureUrl = null;
        boolean messageStateAutoReply = false;
    // Mask 0x6 is the message bit plus the full-rebind bit. A null messageState leaves autoReply
    // false. For example, true gives the auto_reply_tips string and keeps the tips VISIBLE, while
    // false or null gives "" and GONE with a null picture URL.
    if ((dirtyFlags & 0x6L) != 0) {

                if (messageState != null) {
                    messageStatePictureUrl = messageState.imageUrl;
                    messageStateAutoReply = messageState.autoReply;
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(messageStateAutoReply) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                if(messageStateAutoReply) {
            android.content.res.Resources tipsTextResources = tipsText.getResources();
            tipsTextText = tipsTextResources.getString(R.string.auto_reply_tips);
                } else {
            tipsTextText = "";
                }
                if(!messageStateAutoReply) {
            tipsTextVisibility = View.GONE;
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.tipsText.setVisibility(tipsTextVisibility);
        TextBindingAdapter.setText(this.tipsText, tipsTextText);
        // The avatar view is given the message's imageUrl, not avatarUrl.
        ImageBindingAdapter.sendPicture(this.avatar,
                messageStatePictureUrl);
    }
// Mask 0x5 is the avatar-URL bit plus full rebind. After only setAvatarUrl (flags 0x1), this block
// reloads the bubble image and the 0x6 block above is skipped.
if ((dirtyFlags & 0x5L) != 0) {
    ImageBindingAdapter.loadCircleImage(this.bubbleImage,
            listener1AvatarUrl);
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
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already passes both the 0x6 and
                // 0x5 masks.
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
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (25 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (42 == variableId) {
            // The base has no messageState setter, so this branch stores the field and marks bit
            // 0x2 itself.
            this.messageState = (LabelMessage) variable;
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
        // With zero observed local fields there is never a field change to handle.
        return false;
    }
}
