/*
 * Binds a message layout with one variable, a Payload item, whose value fills the text view; the
 * bubble background is picked by layout direction. setItem stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags
 * under the lock. It then updates the text when either bit is set, and the background only when
 * bit 0x2 is set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import app.chat.message.model2.Payload;
import app.util.DeviceUtils;
import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class ReceiverTextBinding extends TranslatedMessageBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only two views are mapped by id. Slots 1 and 2 are filled without ids, and their tags
        // are cleared in the constructor along with the root's.
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.translate_status, 4);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ReceiverTextBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private ReceiverTextBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        super(cmpt, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TranslationStateView) bindings[4]
            , (RoundedImageView) bindings[3]
        );
        this.actionLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 43 is the only variable accepted and other ids return false. An object that is not a
        // Payload fails the cast.
        if (43 == variableId) {
            setItem((Payload) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Payload item = this.item;
        String javaLangStringItemValue = null;
        long updateFlags = dirtyFlags & 0x2L;
        if (updateFlags != 0 && updateFlags != 0) {
            dirtyFlags |= DeviceUtils.isRtl() ? 0x8L : 0x4L;
        }
        // Example: after setItem the flags are 0x1, so 0x3 & 0x1 is non-zero and the text updates,
        // but the 0x2 test below fails and the background is left as it was.
        long itemFlags = 0x3L & dirtyFlags;
        // A null item leaves the value null, and that null is still passed to setText.
        if (itemFlags != 0 && item != null) {
            javaLangStringItemValue = item.value;
        }

        // The background is set only on a full invalidation, using DeviceUtils.isRtl() at bind
        // time: the rtl bubble drawable when it returns true, the plain one otherwise. The
        // drawable is loaded through the action layout.
        if ((dirtyFlags & 0x2L) != 0) {
            View view = this.actionLayout;
            LinearLayout layout;
            int drawableId;
            if (DeviceUtils.isRtl()) {
                layout = this.actionLayout;
                drawableId = R.drawable.bubble_receiver_rtl;
            } else {
                layout = this.actionLayout;
                drawableId = R.drawable.bubble_receiver;
            }
            view.setBackground(ViewDataBinding.getDrawableFromResource(layout, drawableId));
        }
        if (itemFlags != 0) {
            TextBindingAdapter.setText(this.contentText, javaLangStringItemValue);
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

    public void setItem(Payload item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of property 43. The text itself changes only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
