/*
 * Binds a list row: a LinearLayout root with an icon, a left text, an unread-count text and a
 * right icon, located by id. The root and the two TextViews go to the parent constructor. The two
 * ImageViews are cast from their slots into locals and are not kept. No variables are bound, so
 * the dirty flag only moves between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ListItemBinding3 extends LinearTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: iv_icon 1, tv_left 2, un_read_count 3, iv_right 4. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.un_read_count, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }

    public long dirtyFlags = -1L;

    public ListItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments in order: root layout (slot 0), tv_left (slot 2), un_read_count (slot
        // 3).
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        // The casts still throw ClassCastException if those views are not ImageViews.
        ImageView iconView = (ImageView) bindings[1];
        ImageView rightIconView = (ImageView) bindings[4];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
