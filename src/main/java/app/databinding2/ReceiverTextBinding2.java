/*
 * Binds a received text message row to a translated message item. setItem stores the item and
 * marks bit 0; invalidateAll marks bit 1 for a full rebind. executeBindings shows the item's
 * translatedText in receiverText on either bit. Only on a full rebind does it pick the bubble
 * background, based on the layout direction reported by DeviceUtils.isRtl.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import app.util.DeviceUtils;
import binding.support.BindingResources;

public class ReceiverTextBinding2 extends ReceiverTextBindingBase {

    /**
     * Maps six layout ids to slots 3 to 8 of the mapBindings array; slots 0 to 2 have no id and
     * are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.receiver_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.story_tip, 8);
    }

    public final ConstraintLayout mboundView0;
    // bit 0: item changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ReceiverTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReceiverTextBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ConstraintLayout) objects[1], (View) objects[6],
                (LinearLayout) objects[3], (ProgressBar) objects[7], (TextView) objects[5], (TextView) objects[2],
                (TextView) objects[8], (RoundedImageView) objects[4]);

        // Tags used to locate these views are cleared once the views are held in fields.
        bubble.setTag(null);
        mboundView0 = (ConstraintLayout) objects[0];
        mboundView0.setTag(null);

        receiverText.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view.
        root.setTag(BindingResources.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit, which includes the item update.
            mDirtyFlags = 0x00000002;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        switch (variableId) {
            case 43:
                // Id 43 carries the item; a value of another type throws ClassCastException, and
                // other ids return false.
                setItem((app.chat.message.model2.TranslatedMessage) variable);
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        // No observable fields are registered, so every path reports no change.
        switch (fieldIndex) {

            case 0:
                return false;
        }
        return false;
    }


    public void setItem(app.chat.message.model2.TranslatedMessage item) {
        this.item = item;
        synchronized (this) {
            // Bit 0 alone re-sets the text without reloading the background drawable.
            mDirtyFlags |= 0x00000001;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a setter called mid-pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.chat.message.model2.BaseTranslatableMessage item = this.item;

        String itemTranslatedText = null;
        // A null item leaves itemTranslatedText null, and that null is still passed to
        // TextBindingAdapter.setText below.
        if ((dirtyFlags & 0x00000003L) != 0) {
            if (item != null) {
                itemTranslatedText = item.translatedText;
            }
        }

        if ((dirtyFlags & 0x00000002L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x00000008L;
            } else {
                dirtyFlags |= 0x00000004L;
            }
        }

        // The background depends only on layout direction, so it is chosen on the full-rebind bit;
        // a direction change after construction shows only after invalidateAll.
        if ((dirtyFlags & 0x00000002L) != 0) {
            if (DeviceUtils.isRtl()) {
                bubble.setBackground(getDrawableFromResource(bubble, R.drawable.bubble_receiver_rtl));
            } else {
                bubble.setBackground(getDrawableFromResource(bubble, R.drawable.bubble_receiver));
            }
        }
        // Example: setItem(m) leaves flags 1, so only the text updates; invalidateAll leaves flags
        // 2, so background and text both update.
        if ((dirtyFlags & 0x00000003L) != 0) {
            TextBindingAdapter.setText(this.receiverText, itemTranslatedText);
        }
    }

}
