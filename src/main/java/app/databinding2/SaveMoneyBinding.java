/*
 * Binds the offer row layout. VIEW_IDS places the discount view, months text and subscribe text in
 * slots 1 to 3 of the array mapBindings builds, and the private constructor passes them to the
 * base, stores the root and tags the view with this binding. Nothing is bound, so a rebind only
 * clears the dirty mask.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.vip.SaveMoneyView;

import binding.BindingTags;

public class SaveMoneyBinding extends SaveMoneyBaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.sm_discount, 1);
        VIEW_IDS.put(R.id.tv_months, 2);
        VIEW_IDS.put(R.id.tv_subscribe, 3);
    }

    public final RelativeLayout root;
    public long dirtyFlags = -1;

    public SaveMoneyBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SaveMoneyBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] boundValues) {
        // sm_discount (1) becomes saveMoneyView, tv_months (2) months and tv_subscribe (3)
        // subscribe; the base constructor then also looks up its container.
        super(bindingComponent, root, 0,
                (SaveMoneyView) boundValues[1],
                (TextView) boundValues[2],
                (TextView) boundValues[3]);
        this.root = (RelativeLayout) boundValues[0];
        this.root.setTag(null);

        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 0x1 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

}
