/*
 * Binds a tab layout with a text view and a badge image, with no data bound to them. The
 * constructor maps three slots, passes the badge and text to the base, tags the root with this
 * binding and marks it dirty. The flags only record whether a rebind is pending, since
 * executeBindings just clears them, and setVariable returns true for any id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class TabBadgeBinding extends GenericBinding {

    public long mDirtyFlags = -1L;

    public TabBadgeBinding(DataBindingComponent bindingComponent, View view) {
        // viewIndexes fills slot 1 from tab_text and slot 2 from badge.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }

    private TabBadgeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are three slots: slot 0 is the root, then tab_text and badge.
        // 0 is the local field count. The image (slot 2) is passed before the text (slot 1).
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored under the BindingTags.dataBinding key, which is kept apart from
        // the plain tag cleared above.
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            viewIndexes.put(R.id.tab_text, 1);
            viewIndexes.put(R.id.badge, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

}
