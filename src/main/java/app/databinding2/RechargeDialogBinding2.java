/*
 * Binds the recharge dialog layout. The public constructor has mapBindings collect ten views into
 * an array: nine are placed by id through viewIdIndexes, and the root frame goes in slot 0. The
 * private constructor hands them to the base class. No data is bound, so the dirty flag only
 * records that a rebind was requested, and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public class RechargeDialogBinding2 extends RechargeDialogBaseBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public RechargeDialogBinding2(DataBindingComponent bindingComponent, View root_view) {
        // 10 is the slot count: the root plus the nine ids registered in the static block.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 10, null, viewIdIndexes));
    }

    private RechargeDialogBinding2(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slots map to arguments as 5 bottomLayout, 7 closeButton, 8 rechargeButton, 1
        // contentContainer, 9 fragmentContainer, 0 rootLayout, 3 tabLayout, 2 giftHintText, 6
        // coinsText and 4 viewPager. Each slot number must agree with viewIdIndexes.
        super(bindingComponent, root_view, 0, (FrameLayout) bindings[5], (ImageButton) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[1], (FrameLayout) bindings[9], (FrameLayout) bindings[0], (TabLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[6], (RtlViewPager) bindings[4]);
        this.rootLayout.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.cl_container, 1);
        viewIdIndexes.put(R.id.tv_chat_gift_hint, 2);
        viewIdIndexes.put(R.id.tab_layout, 3);
        viewIdIndexes.put(R.id.view_pager, 4);
        viewIdIndexes.put(R.id.btm_layout, 5);
        viewIdIndexes.put(R.id.tv_coins, 6);
        viewIdIndexes.put(R.id.btn_close, 7);
        viewIdIndexes.put(R.id.btn_recharge, 8);
        viewIdIndexes.put(R.id.fmt_container, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and true is returned, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
