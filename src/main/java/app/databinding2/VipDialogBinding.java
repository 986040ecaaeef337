/*
 * Binds the VIP dialog layout, which has no data variables. The constructor maps eight views and
 * hands them to VipDialogBindingBase, and the binding lifecycle only moves a single dirty bit from
 * set to cleared. setVariable accepts any id, onFieldChange reports no change, and executeBindings
 * writes nothing to the views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;

public class VipDialogBinding extends VipDialogBindingBase{

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cl_plan_a, 1);
        VIEW_IDS.put(R.id.tv_message, 2);
        VIEW_IDS.put(R.id.btn_vip, 3);
        VIEW_IDS.put(R.id.tv_ask, 4);
        VIEW_IDS.put(R.id.cl_plan_b, 5);
        VIEW_IDS.put(R.id.tv_content, 6);
        VIEW_IDS.put(R.id.btn_vip_b, 7);
    }

    public long mDirtyFlags = -1L;

    public VipDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: VIEW_IDS fixes 1 to 7, and slot 0 is the root CardView itself, so there is
        // no separate root field; the root is reached as cardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private VipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[3],
                (Button) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[5],
                (CardView) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[2]);
        // Only the root's tag is cleared, since the other views were found through VIEW_IDS rather
        // than by binding tags.
        this.cardView.setTag((Object) null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
