/*
 * Binds a received-message bubble that has no binding variables. Values are read from global state
 * at bind time: the avatar comes from the current thread's profile in the ChatComponents
 * singleton, and the bubble background is chosen by DeviceUtils.isRtlLayout(). Views are written
 * only when bit 0x2 is set, which invalidateAll does and the constructor calls. setVariable
 * accepts any id and stores nothing.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.chat.message2.ChatComponents;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

public final class ReceiverMessageBinding extends AbstractReceiverMessageBinding  {

    // bit 0: profile field changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Slot 3 (video image) and slot 4 (receiver text) are found by id. Slot 0 is the root
        // FrameLayout, 1 the avatar and 2 the bubble.
        sViewIds.put(R.id.video, 3);
        sViewIds.put(R.id.receiver_text, 4);
    }

    public ReceiverMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private ReceiverMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (TextView) bindings[4] /* receiverText */,
            (RoundedImageView) bindings[1] /* avatar */,
            (ImageView) bindings[3] /* video */,
            (LinearLayout) bindings[2] /* bubble */
             );
        FrameLayout frameLayout;
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        avatar.setTag(null);
        bubble.setTag(null);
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
    if ((dirtyFlags & 0x2L) != 0) {


        if ((dirtyFlags & 0x2L) != 0)
        {
            dirtyFlags |= ChatComponents.getInstance().currentThread == null
                ? 0x8L : 0x4L;
        }
        if ((dirtyFlags & 0x2L) != 0)
        {
            dirtyFlags |= DeviceUtils.isRtlLayout()
                ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0x2L) != 0)
        {
            dirtyFlags |= ChatComponents.getInstance().currentThread == null
                || ChatComponents.getInstance().currentThread.profile == null ? 0x80L : 0x40L;
        }
}
if ((dirtyFlags & 0x2L) != 0) {
    // A null current thread or null profile passes null to loadCircleImage. Otherwise getAvatarUrl
    // is read at this moment, so a later profile change shows only on another full rebind.
    ImageBindingAdapter.loadCircleImage(avatar,
            ChatComponents.getInstance().currentThread == null
            || ChatComponents.getInstance().currentThread.profile == null ? null
            : ChatComponents.getInstance().currentThread.profile.getAvatarUrl());
ViewBindings.setBackground(bubble,
    DeviceUtils.isRtlLayout()
        ? ResourceDrawables.getDrawable(bubble.getContext(), R.drawable.bubble_receiver_rtl)
        : ResourceDrawables.getDrawable(bubble.getContext(), R.drawable.bubble_receiver));
}
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x2 here, not the 0x4 used by the other bubble bindings.
                dirtyFlags = 0x2L;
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
            // Returns true for every id without storing the value, so a caller cannot detect an
            // unknown variable.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed slot passed to the base. A change with field id 0
        // ORs in bit 0x1 and returns true, and every other case returns false.
        switch (localFieldId) {
            case 0 :
                UserProfile profile = (UserProfile) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
}
