/*
 * Binds a sent "ask for" chat row from an avatar URL and an AskForItem. setVariable or the typed
 * setters store the value, OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * uses those bits to choose which views to refresh: 0x1 drives the circle image in stickerView,
 * 0x2 drives the item's text and picture, and 0x4, set by invalidateAll, forces everything,
 * including the bubble background. Every read and write of mDirtyFlags is inside
 * synchronized(this), so a setter racing with a binding pass cannot lose a bit.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.DeviceUtils;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ChatSendAskForBindingImpl extends MediaMessageBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only send_state is found by id, and mapBindings puts it in slot 5; slots 0–4 are filled
        // from views the layout marks for binding.
        sViewsWithIds.put(R.id.send_state, 5);
    }
    public final android.widget.FrameLayout rootFrame;

    public ChatSendAskForBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 6-element array, and the private constructor
        // casts each slot to a view type, so the slot numbers must match the layout or the casts
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatSendAskForBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.live.videochat.module.chat.content.adapter.SendStateView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[4]
            );
        // Once mapping is done, the bound views' tags are reset to null, and root instead carries
        // this binding under BindingTagKeys.dataBinding so code holding only the view can reach
        // it.
        this.bubble.setTag(null);
        this.avatarView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.messageText.setTag(null);
        this.stickerView.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        // The mDirtyFlags field initializer has already run here, so invalidateAll replaces its
        // all-ones value with just 0x4, and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, because 0x4 alone lies inside
                // every mask executeBindings tests (0x4, 0x5 and 0x6), so older bits need not be
                // kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, so this stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 is the avatar url, 43 the item
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false so the caller can tell the variable was not taken; a value
        // of the wrong type for id 26 or 43 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setItem((app.chat.message.model2.AskForItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(java.lang.String AvatarUrl) {
        // The field is written before the flag is set under the lock, so a binding pass that sees
        // bit 0x1 also sees the new URL.
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setItem(app.chat.message.model2.AskForItem Item) {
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
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass
        // leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        app.chat.message.model2.AskForItem item = this.item;
        java.lang.String itemText = null;
        java.lang.String itemPictureUrl = null;
        android.graphics.drawable.Drawable bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = null;

        if ((dirtyFlags & 0x4L) != 0) {
                    if(DeviceUtils.isRtl()) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
        }


        // The bubble drawable depends only on DeviceUtils.isRtl() and is read only on a full
        // rebind, so a later direction change shows up only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if(DeviceUtils.isRtl()) {
                bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = ViewDataBinding.getDrawableFromResource(this.bubble, R.drawable.bubble_send_askfor_rtl);
            }
            else {
                bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl = ViewDataBinding.getDrawableFromResource(this.bubble, R.drawable.bubble_send_askfor);
            }
        }
        // Worked case: after the first pass, setItem alone leaves 0x2. Since 0x2 & 0x6 = 0x2, the
        // text and picture are reread; 0x2 & 0x5 = 0 skips the avatar image, and 0x2 & 0x4 = 0
        // skips the bubble drawable.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the text and picture URL null, and the adapters below are
                // still called with those nulls.
                if (item != null) {
                    // read item.text
                    itemText = item.text;
                    // read item.pictureUrl
                    itemPictureUrl = item.picUrl;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bubble.setBackground(bubbleAndroidRtlLTRViewBubbleBubbleSendAskforBubbleSendAskforRtl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadGiftCircleImage(this.avatarView, itemPictureUrl);
            TextBindingAdapter.setText(this.messageText, itemText);
        }
        // Mask 0x5 reloads the circle image for an avatar change (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.stickerView, avatarUrl);
        }
    }
    // dirty flags: 0x1 avatar url, 0x2 item, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
