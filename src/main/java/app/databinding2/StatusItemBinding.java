/*
 * Binds a ReplyItem's text to a label and a click listener to the row root, using the item and
 * listener fields of ChoiceRowBindingBase. setStatusItem sets dirty bit 0x1, setClickListener sets
 * 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock and
 * rewrites only the parts whose own bit or the full bit is set. setVariable routes ids 34 and 50
 * to the two setters.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import app.peldario.reply.dialog.ReplyItem;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class StatusItemBinding extends ChoiceRowBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only status has an id and it sits in slot 2. Slot 0 (root) and slot 1 (label) have no
        // entry here, and they are the two views whose tags the constructor clears. Three slots in
        // all.
        sViewsWithIds.put(R.id.status, 2);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public StatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2] /*status*/
        );
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 34 carries the item and id 50 the listener, matching what each setter notifies. A
        // value of the wrong type fails its cast.
        if (34 == variableId) {
            setStatusItem((ReplyItem) variable);
        } else if (50 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside both setter bits but inside both masks below, so a full
            // invalidation reapplies both the listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ReplyItem statusItem = mStatusItem;
        View.OnClickListener clickListener = mClickListener;
        String statusItemText = null;
        // 0x6 is the listener bit 0x2 ORed with the full bit 0x4. For example, after only
        // setStatusItem the flags are 0x1, 0x1 & 0x6 is 0, and the listener is not reset.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // 0x5 is the item bit 0x1 ORed with the full bit 0x4. A null item leaves the text null,
        // and null is what setText receives.
        if ((dirtyFlags & 0x5L) != 0) {
            if (statusItem != null) {
                statusItemText = statusItem.text;
            }
            TextBindingAdapter.setText(this.labelText, statusItemText);
        }
    }

    /**
     * The item is stored before bit 0x1 is set, so the scheduled pass reads the new value.
     */
    public void setStatusItem(@Nullable ReplyItem item) {
        this.mStatusItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The listener is stored before bit 0x2 is set. A null listener is applied to the root as-is
     * on the next pass.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
}
