/*
 * Binds a received chat message row. A TimedMessage held in the inherited state field drives the
 * divider's visibility and the formatted time, and the bubble background follows the device's
 * layout direction. Setters and invalidateAll put bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later swaps the flags out and touches only the views whose
 * bits are set. Bit 0x1 marks a new item and 0x2 a full refresh, so the item views use the mask
 * 0x3 and the background uses only 0x2.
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

import app.chat.message.model2.TimedMessage;
import app.util.DeviceUtils;
import app.util.TimeFormatter;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class ReceiveMessageBinding extends StatusBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.user_icon,4);
        VIEW_IDS.put(R.id.player, 5);
    }

    public final FrameLayout root;
    public long mDirtyFlags = -1L;

    public ReceiveMessageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: user_icon and player go to 4 and 5 through VIEW_IDS, and
        // slots 0 to 3 are found by the layout's binding tags, which is why those tags are cleared
        // afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ReceiveMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (ImageView) bindings[5],
                (View) bindings[3],
                (TextView) bindings[2],
                (RoundedImageView) bindings[4]);

        this.root = (FrameLayout) bindings[0];
        this.root.setTag((Object) null);
        this.bubble.setTag((Object) null);
        this.divider.setTag((Object) null);
        this.timeText.setTag((Object) null);
        // Stores this binding on the root view under the key from BindingTagKeys; invalidateAll
        // then schedules the first full bind.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, Object o) {
        // Only id 43, the same id setItem reports, is accepted; any other id returns false so the
        // caller knows it was not handled.
        if (43 != n) {
            return false;
        }
        this.setItem((TimedMessage) o);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them: 2 sets the full-refresh bit, which
            // the item mask 0x3 also covers, so the background, divider and time are all rebound.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        TimedMessage item = null;

        String time=null;
        long start = 0;
        boolean isLastMessage=false;
        int type=0;

        synchronized (this) {
            // Flags are read and cleared in one locked step, so a setter that runs during the bind
            // sets fresh bits for the next pass and is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Records which bubble the layout direction selects
        {
            long layoutDirectionFlags = (mDirtyFlags & 0x2L);
            if ((layoutDirectionFlags != 0L) && (layoutDirectionFlags != 0L)) {
                mDirtyFlags |= DeviceUtils.isRtl() ? 0x8L : 0x4L;
            }
        }

        item = state;

        {
            if ((mDirtyFlags & 0x3L) != 0L) {
                {
                    // With a null item the defaults stay (not last, start 0), so the divider shows
                    // and the time is formatted from 0.
                    if (item!=null) {
                        isLastMessage = item.isLastMessage;
                        start = item.startTime;
                    }
                    if ((mDirtyFlags & 0x3L) != 0L) {
                        mDirtyFlags |= (isLastMessage ? 0x20L : 0x10L);
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so the last message hides its divider.
                type=(isLastMessage ? 8 : 0);
                time = TimeFormatter.formatDuration(start);
            }
        }

        {
            // The background is set only on a full refresh; after setItem alone the flags are 0x1,
            // 0x1 & 0x2 is 0, and the drawable stays as it was.
            if ((mDirtyFlags & 0x2L) != 0L) {
                this.bubble.setBackground(ViewDataBinding.getDrawableFromResource(this.bubble,
                        DeviceUtils.isRtl() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
            }
        }
        if ((mDirtyFlags & 0x3L) != 0L) {
            this.divider.setVisibility(type);
            TextBindingAdapter.setText(timeText,time);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public void setItem(TimedMessage item) {
        // The item is stored before bit 0x1 is marked, so the next executeBindings reads the new
        // value.
        this.state = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

}
