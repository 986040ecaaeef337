/*
 * Binds a gift panel with a LinearLayout in slot 0: a touch area, a container, a hint, tabs with a
 * pager, and a bottom row with coin count, recharge and countdown views. The constructor maps
 * twelve slots through viewIndexMap and passes ten of them to the base binding in the base's
 * argument order. It then clears the slot-0 tag and registers itself on the root. executeBindings
 * performs no view updates; it only clears the flag set by invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.WrapContentViewPager;

public final class GiftPanelBinding2 extends TabPagerBinding4 {

    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIndexMap;

    public GiftPanelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private GiftPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slot indices come from viewIndexMap: tab_layout maps to 4 and view_pager to 5, matching
        // the TabLayout and WrapContentViewPager casts. v_touch, in slot 1, is passed as a plain
        // View.
        super(bindingComponent, root, (LinearLayout) mapBindings[6], (FrameLayout) mapBindings[2],
                (LinearLayout) mapBindings[10], (TabLayout) mapBindings[4], (TextView) mapBindings[8],
                (TextView) mapBindings[11], (TextView) mapBindings[3], (TextView) mapBindings[9],
                (View) mapBindings[1], (WrapContentViewPager) mapBindings[5]);
        // Only type-checked; the base binding keeps no field for it.
        ImageView coinsIcon = (ImageView) mapBindings[7];
        ((LinearLayout) mapBindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll stores
            // 1 and executeBindings stores 0.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // Filled during class initialisation, so every constructor sees all eleven ids; slot 0 is
        // left for the LinearLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.v_touch, 1);
        viewIndexMap.put(R.id.cl_container, 2);
        viewIndexMap.put(R.id.tv_gift_hint, 3);
        viewIndexMap.put(R.id.tab_layout, 4);
        viewIndexMap.put(R.id.view_pager, 5);
        viewIndexMap.put(R.id.bottom_content, 6);
        viewIndexMap.put(R.id.iv_coins_small, 7);
        viewIndexMap.put(R.id.tv_coins, 8);
        viewIndexMap.put(R.id.tv_recharge, 9);
        viewIndexMap.put(R.id.count_down_view, 10);
        viewIndexMap.put(R.id.tv_count_down, 11);
    }
}
