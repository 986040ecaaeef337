/*
 * Binds a subscription offer layout with a SaveMoneyView and two text views and no binding
 * variables, so this binding never changes the view contents. The constructor maps the views,
 * gives them to SaveMoneyBinding, tags the root with this binding and calls invalidateAll. The
 * dirty flag is 1 while a pass is pending and 0 after executeBindings clears it.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.SaveMoneyView;

public final class SaveMoneyBinding2 extends SaveMoneyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sm_discount, 1);
        sparseIntArray.put(R.id.tv_months, 2);
        sparseIntArray.put(R.id.tv_subscribe, 3);
    }

    public SaveMoneyBinding2(final DataBindingComponent component, final View view) {
        // null here means the layout has no included bindings.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, SaveMoneyBinding2.sViewsWithIds));
    }

    private SaveMoneyBinding2(final DataBindingComponent component, final View view, Object[] array) {
        // Four slots: root at 0, and the three ids at 1 to 3.
        // The super arguments follow slot order: discount view (1), months text (2), subscribe
        // text (3).
        super(component, view, (SaveMoneyView) array[1], (TextView) array[2], (TextView) array[3]);
        // -1 until invalidateAll below sets 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) array[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        // No observed fields exist, so no field change asks for a rebind.
        return false;
    }
}
