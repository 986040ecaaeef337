/*
 * Binds a match layout with no data bound to it. The constructor maps five slots, passes slot 4 as
 * a MatchIconView, slot 1 as the ShimmerButtonLayout and slot 3 as the TextView to the base, then
 * tags the root and marks the binding dirty. The dirty flags only record whether a rebind is
 * pending, since executeBindings just clears them. setVariable returns true for any id.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;

public final class MatchBinding2 extends MatchBinding {

    public long mDirtyFlags = -1L;

    public MatchBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots: slot 0 is the FrameLayout root, and slots 1 to 4 map to sbl, iv_match, tv
        // and fl through viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexes));
    }

    private MatchBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is 4, 1, 3, not slot order; the view with id fl must be a
        // MatchIconView, or the cast throws ClassCastException.
        super(bindingComponent, view, ((MatchIconView) bindings[4]), (ShimmerButtonLayout) bindings[1], (TextView) bindings[3]);
        MatchIconView matchIcon = (MatchIconView) bindings[4];
        // the match image is only type-checked, the base binding does not keep it
        ImageView matchImage = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears them.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            viewIndexes.put(R.id.sbl, 1);
            viewIndexes.put(R.id.iv_match, 2);
            viewIndexes.put(R.id.tv, 3);
            viewIndexes.put(R.id.fl, 4);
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
    public final boolean setVariable(int variableId, Object value) {
        // Any id is accepted and ignored.
        return true;
    }

}
