/*
 * Finds the eleven views of a VIP item layout, passes ten of them to BaseDashboardBinding and
 * keeps the root FrameLayout in rootLayout. It binds no data: setVariable accepts any id without
 * storing it and executeBindings only clears the dirty flag. The views therefore change only
 * through outside code.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class VipItemBindingImpl extends BaseDashboardBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.lock, 2);
        viewIdMap.put(R.id.text, 3);
        viewIdMap.put(R.id.subtext, 4);
        viewIdMap.put(R.id.ll_buy, 5);
        viewIdMap.put(R.id.iv_coins, 6);
        viewIdMap.put(R.id.tv_coins, 7);
        viewIdMap.put(R.id.ll_subscribe_vip, 8);
        viewIdMap.put(R.id.iv_vip, 9);
        viewIdMap.put(R.id.tv_vip, 10);
    }

    public VipItemBindingImpl(DataBindingComponent component, View root) {
        // Eleven slots: 0 is the root, and 1 to 10 match the ids in viewIdMap.
        this(component, root, bindViews(component, root, 11));
    }

    private VipItemBindingImpl(DataBindingComponent component, View root, Object[] bindedViews) {
        // Slots in parameter order: iv_bg (1), iv_coins (6), iv_vip (9), ll_buy (5) cast to
        // RelativeLayout, ll_subscribe_vip (8) as LinearLayout, lock (2), subtext (4), text (3),
        // tv_coins (7) and tv_vip (10). A different view type in the layout makes the matching
        // cast throw here.
        super(component, root, 0, (ImageView) bindedViews[1], (ImageView) bindedViews[6], (ImageView) bindedViews[9], (RelativeLayout) bindedViews[5], (LinearLayout) bindedViews[8], (ImageView) bindedViews[2], (TextView) bindedViews[4], (TextView) bindedViews[3], (TextView) bindedViews[7], (TextView) bindedViews[10]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindedViews[0];
        // Clears the root's tag once it is held; the next line tags the root with this binding so
        // the binding can be found from the view.
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindViews(DataBindingComponent bindingComponent, View root, int count) {
        return ViewDataBinding.mapBindings(bindingComponent, root, count, null, viewIdMap);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
