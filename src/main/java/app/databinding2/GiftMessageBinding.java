/*
 * Binds a GiftChatMessage to a gift bubble. The item's giftIcon is loaded into bubbleIcon, the
 * current chat thread's profile avatar into avatarImage, and the rootLayout background follows
 * layout direction. Bits in mDirtyFlags select the work: 0x01 comes from a profile field change,
 * 0x02 from setItem and 0x04 from invalidateAll. The background and avatar are redone only on
 * 0x04, while the gift icon is redone on 0x02 or 0x04. The avatar URL comes from the
 * ChatSessionManager singleton at each full refresh, not from the item.
 */
package app.databinding2;

import app.chat.message.model2.GiftChatMessage;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;
import app.chat.message.ChatSessionManager;
import app.util.DeviceUtils;

public class GiftMessageBinding extends GiftItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only tv_gift_desc is matched by id; it lands in slot 4 and becomes nameText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gift_desc, 4);
    }

    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    public GiftMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root frame, 1 to 3 are the tagged avatar, bubble layout and icon,
        // and 4 is the id-only text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private GiftMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, so local field 0 is the only index onFieldChange accepts.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (RoundedImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.bubbleIcon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.avatarImage.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (43 == variableId) {
            setItem((GiftChatMessage) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x02; the gift icon still reloads because 0x04 also passes the
            // 0x06 mask.
            mDirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftChatMessage item = this.item;
        boolean rtlLayout = false;
        java.lang.String currentUserProfileAvatarUrl = null;
        java.lang.String itemLanguage = null;
        // Example: after setItem alone, dirtyFlags is 0x02. 0x02 & 0x06 is nonzero, so the icon
        // reloads, while 0x02 & 0x04 is 0, so the background and avatar are skipped.
        if ((dirtyFlags & 0x06L) != 0){


            if (item != null) {
                // Holds the item's giftIcon, which is later passed to loadGiftCircleImage; it
                // stays null for a null item.
                itemLanguage = item.giftIcon;
            }
        }
        if ((dirtyFlags & 0x04L) != 0){

            if ((dirtyFlags & 0x04L) != 0) {

                    if (DeviceUtils.isRtl()) {

                        rtlLayout = true;
                        dirtyFlags |= 64;
                    }
                else {
                        dirtyFlags |= 32;
                }
            }

            if (ChatSessionManager.getInstance().currentThread != null) {
                dirtyFlags |= 8;
            }
            else {
                dirtyFlags |= 16;
            }
        }

        if ((dirtyFlags & 0x04L) != 0) {
            // On a full refresh the background is always set: the RTL askfor bubble when
            // DeviceUtils.isRtl() returned true, otherwise the plain askfor bubble.
            if ( rtlLayout ) {
                android.graphics.drawable.Drawable rootLayoutdrawable = getDrawableFromResource(this.rootLayout, R.drawable.bubble_receiver_askfor_rtl);
                this.rootLayout.setBackground(rootLayoutdrawable);
            } else {
                android.graphics.drawable.Drawable rootLayoutdrawable = getDrawableFromResource(this.rootLayout, R.drawable.bubble_receiver_askfor);
                this.rootLayout.setBackground(rootLayoutdrawable);
            }

            // With no current thread the URL stays null, and loadCircleImage is still called with
            // null.
            if (ChatSessionManager.getInstance().currentThread != null) {
                // The thread's profile must be non-null here, because getAvatarUrl is called on it
                // directly.
                currentUserProfileAvatarUrl = ChatSessionManager.getInstance().currentThread.profile.getAvatarUrl();
            }
            ImageBindingAdapter.loadCircleImage(this.avatarImage, currentUserProfileAvatarUrl);
        }
        if ((dirtyFlags & 0x06L) != 0) {
            ImageBindingAdapter.loadGiftCircleImage(this.bubbleIcon, itemLanguage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setItem(@Nullable GiftChatMessage item) {
        // Written outside the lock; only the flag OR is synchronized.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout has only local field 0, so any other index is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        }
        // The object must be a UserProfile, or the cast throws ClassCastException.
        UserProfile profile = (UserProfile) object;
        return onUserProfileChange(fieldId);
    }

    public final boolean onUserProfileChange(int fieldId) {
        // Field id 0 marks bit 0x01 and returns true, which makes ViewDataBinding request a
        // rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
                return true;
            }
        }
        return false;
    }

}
