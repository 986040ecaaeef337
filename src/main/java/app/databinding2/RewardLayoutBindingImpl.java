/*
 * Concrete binding for the reward card: it maps eleven views, slot 0 being the root frame and
 * slots 1 to 10 found by id, tags the root with itself and binds nothing, so a rebind only clears
 * the dirty flags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class RewardLayoutBindingImpl extends RewardLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is the slot it receives in the array built by mapBindings; the
        // constructor passes slots to the superclass in its own parameter order, for example slot
        // 10 as the price text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_coins, 1);
        sViewsWithIds.put(R.id.tv_coins, 2);
        sViewsWithIds.put(R.id.reward_vip, 3);
        sViewsWithIds.put(R.id.save_layout, 4);
        sViewsWithIds.put(R.id.save_count, 5);
        sViewsWithIds.put(R.id.save_tag, 6);
        sViewsWithIds.put(R.id.save_best, 7);
        sViewsWithIds.put(R.id.shimmer, 8);
        sViewsWithIds.put(R.id.price_shadow, 9);
        sViewsWithIds.put(R.id.price, 10);
    }

    public final FrameLayout root;
    public long dirtyFlags = -1L;

    public RewardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private RewardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[10], (ImageView) bindings[9],
                (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[4],
                (TextView) bindings[6], (FrameLayout) bindings[8], (TextView) bindings[2]);

        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 58 is accepted but its value is only unboxed as an Integer and then dropped, so a
        // null or non-Integer value throws and nothing is kept.
        if (58 == variableId) {
            ((Integer) variable).intValue();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 only marks work as pending; executeBindings ignores which bits are set.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings reports false
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
