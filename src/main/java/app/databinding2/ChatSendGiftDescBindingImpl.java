/*
 * Binds a sent gift-description row from a GiftChatMessage and an avatar URL. The setters store
 * the value, OR 0x1 (avatar) or 0x2 (item) into mDirtyFlags and request a rebind; invalidateAll
 * sets 0x4. executeBindings loads the item's giftUrl into avatarView on 0x2 or 0x4, and the avatar
 * URL into stickerView on 0x1 or 0x4. Only on 0x4 does it pick the bubble background according to
 * DeviceUtils.isRtl().
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.GiftChatMessage;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ChatSendGiftDescBindingImpl extends TextMessageBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_state, 4);
        // send_state goes to slot 4 and tv_gift_desc to slot 5; this binding passes that TextView
        // to the base class but never writes text to it.
        sViewsWithIds.put(R.id.tv_gift_desc, 5);
    }
    public final android.widget.FrameLayout rootFrame;

    public ChatSendGiftDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatSendGiftDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order ConstraintLayout, ImageView,
        // SendStateView, TextView, RoundedImageView, so the slots go in as 1, 2, 4, 5, 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.live.videochat.module.chat.content.adapter.SendStateView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[3]
            );
        this.bubble.setTag(null);
        this.avatarView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.stickerView.setTag(null);
        // Stores this binding on root under BindingTagKeys.dataBinding so it can be fetched from
        // the view.
        root.setTag(BindingTagKeys.dataBinding, this);
        // Initializers have already run, so invalidateAll overwrites the all-ones mDirtyFlags with
        // 0x4 and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 is the avatar url, 43 the item
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, and a wrong-typed value for 26 or 43 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setItem((GiftChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(GiftChatMessage Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share the setters' lock, so a change made during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPictureUrl = null;
        java.lang.String avatarUrl = this.avatarUrl;
        android.graphics.drawable.Drawable bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = null;
        GiftChatMessage item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, giftUrl stays null and loadGiftCircleImage still receives
                // null.
                if (item != null) {
                    // read item.pictureUrl
                    itemPictureUrl = item.giftUrl;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                    if(DeviceUtils.isRtl()) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
        }


        // The drawable is read only on a full rebind; after the first pass neither setter reloads
        // it, because 0x1 & 0x4 and 0x2 & 0x4 are both 0.
        if ((dirtyFlags & 0x4L) != 0) {
            if(DeviceUtils.isRtl()) {
                bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = ViewDataBinding.getDrawableFromResource(this.bubble, R.drawable.bubble_send_askfor_rtl);
            }
            else {
                bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = ViewDataBinding.getDrawableFromResource(this.bubble, R.drawable.bubble_send_askfor);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bubble.setBackground(bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl);
        }
        // Worked case: setItem leaves 0x2, and 0x2 & 0x6 = 0x2 reloads the gift image, while 0x2 &
        // 0x5 = 0 skips the avatar image.
        if ((dirtyFlags & 0x6L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadGiftCircleImage(this.avatarView, itemPictureUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.stickerView, avatarUrl);
        }
    }
    // dirty flags: 0x1 avatar url, 0x2 item, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
