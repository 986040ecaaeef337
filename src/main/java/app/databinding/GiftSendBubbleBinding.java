/*
 * Binds a sent-gift bubble. The views are found once at construction, and avatarUrl and a
 * UserStatusMessage are pushed into them on each rebind. Each setter stores its value, sets its
 * bit in mDirtyFlags under the lock, notifies observers and schedules a rebind. executeBindings
 * clears the bits and updates only what changed: the container background is chosen from the
 * layout direction on a full refresh, giftInfo.avatar goes to the avatar view, and avatarUrl goes
 * to bubbleImage.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class GiftSendBubbleBinding extends AbstractGiftCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsById = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by view id. Slots 0 to 3 hold the root and the views that carry
        // binding tags in the layout.
        sViewsById.put(R.id.send_state, 4);
        sViewsById.put(R.id.tv_gift_desc, 5);
    }


    public GiftSendBubbleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsById));
    }

    private GiftSendBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The arguments go in the base constructor's order: container (1), image (2), send state
        // (4), description text (5), rounded image (3).
        super(bindingComponent, root
                , (ConstraintLayout) mapBindings[1]
                , (ImageView) mapBindings[2]
                , (SendStateView) mapBindings[4]
                , (TextView) mapBindings[5]
                , (RoundedImageView) mapBindings[3]);

        this.container.setTag(null);
        this.avatar.setTag(null);
        final android.widget.FrameLayout mboundView0 = (android.widget.FrameLayout) mapBindings[0];
        mboundView0.setTag(null);
        this.bubbleImage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The bit is assigned, not ORed. 0x4 is the only bit that sets the container
            // background, and it also appears in the 0x6 and 0x5 masks, so one pass redraws
            // everything.
            mDirtyFlags = 0x4L;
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
    public final void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new URL reloads bubbleImage alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setGiftInfo(@Nullable chat.message.UserStatusMessage GiftInfo) {
        this.giftInfo = GiftInfo;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6. For example, flags 0x2 give 0x2 & 0x4 = 0 and 0x2 &
            // 0x5 = 0, so only the avatar is reloaded and the background stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 25 and 42 return false, which tells the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 25:
                setAvatarUrl((java.lang.String) variable);
                return true;
            case 42:
                setGiftInfo((chat.message.UserStatusMessage) variable);
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step. A setter that runs during the pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        java.lang.String giftInfoAvatar = null;
        chat.message.UserStatusMessage giftInfo = this.giftInfo;

        boolean RTL = ((dirtyFlags & 0x4L) != 0) && (com.live.videochat.utility.DeviceUtils.isRtlLayout());
        if ((dirtyFlags & 0x4L) != 0) {
            if(RTL) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null giftInfo, loadGiftCircleImage receives null for the avatar.
            if (giftInfo != null) {
                // read giftInfo.avatar
                giftInfoAvatar = giftInfo.avatar;
            }
        }
        // The background is chosen only on a full refresh. A layout direction change is picked up
        // only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.constraintlayout.widget.ConstraintLayout v1 = this.container;
            android.graphics.drawable.Drawable v2;
            // An RTL layout gets bubble_send_askfor_rtl. Any other layout gets bubble_send_askfor.
            if(com.live.videochat.utility.DeviceUtils.isRtlLayout()) {
            v2 = ResourceDrawables.getDrawable(this.container.getContext(), R.drawable.bubble_send_askfor_rtl);
            } else {
            v2 = ResourceDrawables.getDrawable(this.container.getContext(), R.drawable.bubble_send_askfor);
            }
            ViewBindings.setBackground(v1, v2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadGiftCircleImage(this.avatar, giftInfoAvatar);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // avatarUrl is loaded into bubbleImage, not into the avatar view.
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.bubbleImage, avatarUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarUrl
        flag 1 (0x2L): giftInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): isRtlLayout() is false
        flag 4 (0x10L): isRtlLayout() is true
    flag mapping end*/
}
