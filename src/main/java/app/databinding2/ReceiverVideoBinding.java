/*
 * Binds a message layout whose avatar and bubble background come from global state, not from a
 * variable; setVariable stores nothing. Its one observed field, slot 0, is a UserProfile, and
 * onFieldChange sets bit 0x1 when that profile reports a change. executeBindings reads and clears
 * the flags under the lock. On bit 0x2 from invalidateAll, it loads the avatar of the current chat
 * thread's profile and picks the bubble drawable by layout direction.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;
import app.chat.message.ChatSessionManager;
import app.util.DeviceUtils;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class ReceiverVideoBinding extends BubbleBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.receiver_text, 4);
    }
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public ReceiverVideoBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private ReceiverVideoBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and onFieldChange handles id 0, the only
        // one.
        super(cmpt, root, 1
            , (TextView) bindings[4]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The cast checks the type of the observed object; the profile itself is not read here.
        UserProfile userProfile = (UserProfile) object;
        return onUserFieldChanged(fieldId);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        long updateFlags = dirtyFlags & 0x2L;
        // Records which branch each expression takes; only bit 0x2 drives the bindings below.
        if (updateFlags != 0) {
            if (updateFlags != 0) {
                dirtyFlags |= ChatSessionManager.getInstance().currentThread == null ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= DeviceUtils.isRtl() ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x2L) != 0) {
                dirtyFlags |= ChatSessionManager.getInstance().currentThread == null
                        || ChatSessionManager.getInstance().currentThread.profile == null ? 0x80L : 0x40L;
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The URL is read at bind time. With no current thread, or no profile on it, null is
            // passed; otherwise the result of the profile's getAvatarUrl() is passed.
            ImageBindingAdapter.loadCircleImage(this.avatarView,
                    ChatSessionManager.getInstance().currentThread == null
                    || ChatSessionManager.getInstance().currentThread.profile == null ? null
                    : ChatSessionManager.getInstance().currentThread.profile.getAvatarUrl());
            View view = this.contentLayout;
            LinearLayout layout;
            int drawableId;
            // The RTL check is made again here at bind time and picks the rtl bubble drawable when
            // it returns true.
            if (DeviceUtils.isRtl()) {
                layout = this.contentLayout;
                drawableId = R.drawable.bubble_receiver_rtl;
            } else {
                layout = this.contentLayout;
                drawableId = R.drawable.bubble_receiver;
            }
            view.setBackground(ViewDataBinding.getDrawableFromResource(layout, drawableId));
        }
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

    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true so ViewDataBinding schedules a
     * rebind. Any other id returns false.
     */
    public final boolean onUserFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one executeBindings tests, so this is what refreshes the avatar and
            // background. For example, the constructor's call makes the first bind load both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variable to set, so any id returns true with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

}
