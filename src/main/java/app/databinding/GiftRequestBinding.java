/*
 * Binds a chat bubble for a gift request. The message text, gift image, status text and status
 * icon follow the MessageDraft variable, while the bubble background and the other party's avatar
 * follow layout direction and the current chat thread. setUserInfo sets bit 2 and invalidateAll
 * sets bit 4. The bind pass refreshes the message views on either bit, and the bubble and avatar
 * only on bit 4. A UserProfile field change sets bit 1, which marks the binding pending, but the
 * pass only tests bits 2 and 4.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import resources.ResourceDrawables;

import binding.BindingTags;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

import chat.message.MessageDraft;

import app.chat.message.ChatSessionManager;

public final class GiftRequestBinding extends AvatarItemBinding3 {

    /**
     * Starts with every bit set, so the view counts as pending until the constructor's
     * invalidateAll replaces the flags with 4.
     */
    public long dirtyFlags = -1L;

    public final ImageView statusIcon;

    public GiftRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots with no includes and no id map, so the views are found by their binding tags
        // alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    @Override
    public final void executeBindings() {
        // This local copy of the flags is what executeBindings reads. Bits OR-ed into it below never reach the
        // stored field.
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final MessageDraft message = this.userInfo;
        // Bit 4 is the full-rebind bit set by invalidateAll; when it is set, the branch bits for
        // layout direction and thread presence are recorded in the local copy.
        long fullRebindBits = pendingFlags & 4;
        if (fullRebindBits != 0L) {
            if (fullRebindBits != 0L) {
                pendingFlags |= DeviceUtils.isRtlLayout() ? 1024 : 512;
            }
            if ((pendingFlags & 4) != 0L) {
                pendingFlags |= ChatSessionManager.getInstance().currentThread == null ? 256 : 128;
            }
        }
        // Stays null, so with no current thread the avatar loader receives a null URL.
        String defaultAvatar = null;
        int statusTextVisibility = View.VISIBLE;
        // Mask 6 is bit 2 (message changed) plus bit 4 (full rebind); either one recomputes the
        // text, the image URL and the completed state.
        long messageBits = pendingFlags & 6;
        String text;
        String giftImageUrl;
        int statusIconVisibility;
        if (messageBits != 0L) {
            boolean completed;
            // A null message is treated as not completed, with no text and no image.
            if (message != null) {
                // The request's text, the gift's icon (filled in by GiftHelper.fillGemPropInfo) and
                // whether it was answered ("message-reply"), as MessageUtils fills a demand gift.
                text = message.extra;
                giftImageUrl = message.title;
                completed = message.selected;
            } else {
                text = null;
                giftImageUrl = null;
                completed = false;
            }
            if (messageBits != 0L) {
                if (completed) {
                    pendingFlags |= 16;
                    pendingFlags |= 64;
                } else {
                    pendingFlags |= 8;
                    pendingFlags |= 32;
                }
            }
            // Completed shows the icon and hides the status text. Pending hides the icon and leaves
            // the text visible.
            statusIconVisibility = completed ? View.VISIBLE : View.GONE;
            if (completed) {
                statusTextVisibility = View.GONE;
            }
        } else {
            text = null;
            giftImageUrl = null;
            // Reached only when neither bit 2 nor bit 4 is set; the views below are then not
            // touched, so these defaults are not applied.
            statusIconVisibility = View.VISIBLE;
        }
        // Same mask as the computation above, so the four message views change exactly when their
        // values were recomputed.
        if ((pendingFlags & 6) != 0L) {
            this.statusText.setVisibility(statusTextVisibility);
            ImageBindingAdapter.loadGiftCircleImage(this.giftImage, giftImageUrl);
            this.statusIcon.setVisibility(statusIconVisibility);
            TextBindingAdapter.setText(this.messageText, text);
        }
        // Only a full rebind sets the bubble background and the avatar, so a later change of
        // layout direction or current thread shows only after invalidateAll.
        if ((pendingFlags & 4) != 0L) {
            LinearLayout layout = this.bubbleLayout;
            Context ctx;
            int bubbleRes;
            // Right-to-left layouts get the mirrored bubble drawable.
            if (DeviceUtils.isRtlLayout()) {
                ctx = this.bubbleLayout.getContext();
                bubbleRes = R.drawable.bubble_receiver_askfor_rtl;
            } else {
                ctx = this.bubbleLayout.getContext();
                bubbleRes = R.drawable.bubble_receiver_askfor;
            }
            ViewBindings.setBackground(layout, ResourceDrawables.getDrawable(ctx, bubbleRes));
            // The avatar URL is read from the current thread's profile at bind time, not from the
            // message.
            ImageBindingAdapter.loadCircleImage(this.roundAvatar,
                    ChatSessionManager.getInstance().currentThread != null ? ChatSessionManager.getInstance().currentThread.profile.getAvatarUrl() : defaultAvatar);
        }
    }

    @Override
    public final void setUserInfo(MessageDraft userInfo) {
        this.userInfo = userInfo;
        synchronized (this) {
            // Bit 2 selects only the message part of the bind pass and leaves the bubble and the
            // avatar as they are.
            dirtyFlags |= 0x2L;
        }
        // 42 is the id that setVariable accepts for this variable.
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is a UserProfile; other local ids are ignored and report no change.
        switch (localFieldId) {
        case 0:
            return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeUserProfile(UserProfile userProfile, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and returns true; other field ids return false.
            case 0:
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setUserInfo((MessageDraft) variable);
        } else {
            // Any id other than 42 is rejected.
            variableSet = false;
        }
        return variableSet;
    }
    
    private GiftRequestBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The base receives slots 5, 2, 3, 4 and 1 in that order; slot 6 is kept here as the
        // status icon.
        super(bindingComponent, root, (TextView) objects[5]
            , (LinearLayout) objects[2]
            , (ImageView) objects[3]
            , (TextView) objects[4]
            , (RoundedImageView) objects[1]
            );
        // The views the bind pass reads by these names are the ones the base holds.
        this.statusText = this.titleText;
        this.bubbleLayout = this.container;
        this.giftImage = this.avatarImage;
        this.messageText = this.nameText;
        this.statusText.setTag(null);
        this.bubbleLayout.setTag(null);
        this.giftImage.setTag(null);
        ((FrameLayout) objects[0]).setTag(null);
        // Assigned after the base constructor because the base has no parameter for it; this final
        // field is set only here.
        this.statusIcon = (ImageView) objects[6];
        this.statusIcon.setTag(null);
        this.messageText.setTag(null);
        this.avatarImage.setTag(null);
        
        root.setTag(BindingTags.dataBinding, this);
        // Sets bit 4 and requests a rebind, so the first pass fills every view.
        invalidateAll();
    }
}
