/*
 * Binds a gift request bubble: the constructor looks up the layout's views, hands them to the
 * UserProfileBinding2 parent and schedules a first bind. Setters and invalidateAll only set bits
 * in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits. The
 * user's avatar is reloaded when the user bit 0x2 or the full-refresh bit 0x4 is set. The
 * RTL-aware bubble background and the cover image taken from ChatComponents' current thread are
 * refreshed only on a full refresh.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

import app.chat.message2.ChatComponents;

import chat.message.UserStatusMessage;

public final class GiftItemBinding2 extends UserProfileBinding2 {
  /**
   * Only tv_gift_desc is found by id, into slot 4; mapBindings fills the other slots from the
   * layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gift_desc, 4);
  }

  public GiftItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private GiftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (RoundedImageView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.avatarView.setTag(null);
    this.coverView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // The first bind runs with bit 0x4 alone, which applies the background, avatar and cover
    // together.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 42 is accepted, with a UserStatusMessage or null; any other type fails the
    // cast, and other ids return false.
    if (42 == variableId) {
        setUser((UserStatusMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUser(UserStatusMessage User) {
    this.user = User;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeUserProfile((UserProfile) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserProfile(UserProfile UserProfile, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs after this point sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UserStatusMessage user = this.user;
    if ((dirtyFlags & 0x4L) != 0) {
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= (ChatComponents.getInstance().currentThread == null) ? 0x10L : 0x8L;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x40L : 0x20L;
        }
        ViewBindings.setBackground(this.rootLayout, ResourceDrawables.getDrawable(this.rootLayout.getContext(), DeviceUtils.isRtlLayout() ? R.drawable.bubble_receiver_askfor_rtl : R.drawable.bubble_receiver_askfor));
    }
    String userAvatarUrl = null;
    String userUserProfileAvatarUrl = null;

    // Example: after setUser alone the mask is 0x2, so 0x2 & 0x6 is non-zero and the avatar is
    // reloaded, while 0x2 & 0x4 is zero and the background and cover are left as they were; a null
    // user still passes a null URL on.
    if ((dirtyFlags & 0x6L) != 0) {
        if (user != null) {
          // read user.avatar
          userUserProfileAvatarUrl = user.avatar;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        if (ChatComponents.getInstance().currentThread != null) {
          // read the current thread's profile avatar
          userAvatarUrl = ChatComponents.getInstance().currentThread.profile.getAvatarUrl();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageBindingAdapter.loadGiftCircleImage(this.avatarView, userUserProfileAvatarUrl);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        ImageBindingAdapter.loadCircleImage(this.coverView, userAvatarUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
