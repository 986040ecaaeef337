/*
 * Binds a six-view sent-message layout. It sets the bubble background by layout direction, writes
 * a formatted duration from a TimedMessage into a text view, and loads a circular cover image from
 * the text variable. setText sets bit 0x1, setViewData sets 0x2 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears these bits and updates each view only when its mask
 * matches. The send state view and the player image are found by id and are not driven by data
 * here.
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
import com.live.videochat.module.chat.content.adapter.SendStateView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.model2.TimedMessage;
import app.util.DeviceUtils;
import app.util.TimeFormatter;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

public class SendStateBinding extends SendTextBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // send_state goes to slot 4, which becomes sendState. player goes to slot 5, which becomes
        // avatarView. Neither carries a binding tag.
        sViewsWithIds.put(R.id.send_state, 4);
        sViewsWithIds.put(R.id.player, 5);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootLayout;

    public SendStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SendStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are the tagged views: bubble, textView and coverImage. They get their
        // tags cleared below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[5], (SendStateView) bindings[4], (TextView) bindings[2], (RoundedImageView) bindings[3]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bubbleLayout.setTag(null);
        this.textView.setTag(null);
        this.coverImage.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside every mask tested in executeBindings (0x4, 0x6, 0x5), so a full
            // refresh updates all bound views.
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
        // Id 26 routes to setText and id 43 to setViewData. A mismatched type throws
        // ClassCastException, and any other id returns false.
        if (26 == variableId) {
            setText((String) variable);
        } else if (43 == variableId) {
            setViewData((TimedMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewData(@Nullable TimedMessage ViewData) {
        // Sets dirty bit 0x2, which makes the next pass reformat the duration text.
        this.viewData = ViewData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        TimedMessage viewData = this.viewData;
        String viewDataMemoryEstimation = null;
        // Stays 0 when viewData is null, so a null message is formatted as a duration of zero.
        long viewDataDuration = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // Mask 0x6 covers a new message (0x2) or a full refresh (0x4). In either case the duration
        // is formatted again.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewData != null) {
                // read viewData.duration
                viewDataDuration = viewData.duration;
            }


            viewDataMemoryEstimation = TimeFormatter.formatDuration(viewDataDuration);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bubbleLayout.setBackground(DeviceUtils.isRtl() ? getDrawableFromResource(this.bubbleLayout, R.drawable.bubble_send_rtl) : getDrawableFromResource(this.bubbleLayout, R.drawable.bubble_send));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.textView, viewDataMemoryEstimation);
        }
        // Mask 0x5: the cover reloads on a new text value (0x1) or a full refresh. A new message
        // alone (0x2) leaves it untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapter.loadCircleImage(this.coverImage, text);
        }
    }
}
