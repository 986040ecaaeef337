/*
 * Binding for a payment-status FrameLayout screen: seventeen views, covering close and status
 * icons, amount, time, user and order texts, OK, loading and pending sections, refresh and
 * custom-service controls and a support view, are found by id and passed to the base class. No
 * variables are bound; the only state is the dirty flag that invalidateAll sets to 1 and
 * executeBindings clears.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.support.ShowSupportView;

public final class PaymentStatusBinding extends PaymentStatusBase {
    public long dirtyFlags;

    /**
     * Slots 1 to 17 by view id; mapBindings is sized 18 so slot 0 can hold the root FrameLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_close, 1);
        viewIds.put(R.id.iv_pay_status, 2);
        viewIds.put(R.id.tv_money, 3);
        viewIds.put(R.id.tv_pay_status, 4);
        viewIds.put(R.id.tv_time, 5);
        viewIds.put(R.id.tv_user_id, 6);
        viewIds.put(R.id.tv_order_id, 7);
        viewIds.put(R.id.layout_ok, 8);
        viewIds.put(R.id.btn_ok, 9);
        viewIds.put(R.id.layout_loading, 10);
        viewIds.put(R.id.iv_loading, 11);
        viewIds.put(R.id.tv_please_wait, 12);
        viewIds.put(R.id.layout_pending, 13);
        viewIds.put(R.id.tv_fail_again_tip, 14);
        viewIds.put(R.id.btn_refresh, 15);
        viewIds.put(R.id.tv_custom_service, 16);
        viewIds.put(R.id.layout_support, 17);
    }

    public PaymentStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIds));
    }

    private PaymentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: buttons 9 and 15
        // first, then images 1, 11, 2, layouts 10, 8, 13, support 17, and texts 16, 14, 3, 7, 4,
        // 12, 5, 6. Changing a slot number means changing both the table and this list.
        super(bindingComponent, root, (Button) bindings[9], (Button) bindings[15], (ImageView) bindings[1],
                (ImageView) bindings[11], (ImageView) bindings[2], (LinearLayout) bindings[10],
                (LinearLayout) bindings[8], (LinearLayout) bindings[13], (ShowSupportView) bindings[17],
                (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Schedules the first pass through requestRebind; until it runs hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and reported as set without being stored.
        boolean composing_value = true;
        return composing_value;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
