/*
 * Binds a five-view sent-message layout, where only the avatar and the bubble background depend on
 * data. sViewsWithIds lets mapBindings find the two views that carry ids rather than binding tags.
 * setAvatarUrl sets bit 0x1 and invalidateAll sets 0x4. executeBindings takes and clears those
 * bits, reloads the avatar when either is set, and picks the left-to-right or right-to-left bubble
 * drawable only on a full refresh.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.ReplyState;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;

public class SendImageBinding extends AvatarBubbleBaseBinding {
    /**
     * Maps view ids to binding slots: send_text goes to slot 3, which becomes nameText, and video
     * goes to slot 4, which becomes badgeImage.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.send_text, 3);
        sViewsWithIds.put(R.id.video, 4);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootLayout;

    public SendImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match indices 0 to 4 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SendImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0, (TextView) bindings[3], (RoundedImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.bubbleLayout.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies both masks tested in executeBindings, 0x5 and 0x4, so a full
            // refresh redraws the avatar and the background.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 26 is the avatar URL. A value of the wrong type for either accepted id throws
        // ClassCastException on the cast, and unknown ids return false.
        if (26 == variableId) {
            setAvatarUrl((String) variable);
        } else if (43 == variableId) {
            // accepted but not bound by this layout
            ReplyState viewData = (ReplyState) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 26 are told before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setter that runs during binding leaves its bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarUrl = this.avatarUrl;
        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Mask 0x5 is 0x1 plus 0x4. Example: after only setAvatarUrl (bits 0x1), the avatar
        // reloads but the background block below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, avatarUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.bubbleLayout.setBackground(
                    DeviceUtils.isRtl()
                    ? getDrawableFromResource(this.bubbleLayout, R.drawable.bubble_send_rtl)
                    : getDrawableFromResource(this.bubbleLayout, R.drawable.bubble_send)
            );
        }
    }
}
