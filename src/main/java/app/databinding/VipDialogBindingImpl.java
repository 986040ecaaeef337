/*
 * Binds a layout with a LinearLayout root, an image, two text views and a StateAnimatorButton. The
 * button sits in slot 1 and is found by its tag rather than by id. The only binding step runs when
 * invalidateAll has set bit 0x1, and it passes null to the button's setStateListAnimatorCompat.
 * Because the constructor ends with invalidateAll, that step runs on the first pass after creation
 * and again after each later invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.animation.ArgbEvaluator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.live.videochat.utility.ViewAnimUtils;

public final class VipDialogBindingImpl extends StateButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        VipDialogBindingImpl.sViewsWithIds.put(R.id.rl_top, 2);
        VipDialogBindingImpl.sViewsWithIds.put(R.id.iv_vip, 3);
        VipDialogBindingImpl.sViewsWithIds.put(R.id.tv_congratulations, 4);
        VipDialogBindingImpl.sViewsWithIds.put(R.id.tv_desc, 5);
    }
    /**
     * Only bit 0x1 is used, and in this class only invalidateAll sets it.
     */
    public long pendingFlags;

    public VipDialogBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 6, null, VipDialogBindingImpl.sViewsWithIds));
    }

    private VipDialogBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        // Slot 1 becomes actionButton in the superclass, which the tag clearing and
        // executeBindings below rely on.
        super(pBindingComponent, pView, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (StateAnimatorButton) bindings[1]);
        this.pendingFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        pView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long lFlags;
        synchronized (this) {
            lFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Skipped when the flags are 0, so a pass with nothing pending leaves the button's
        // animator alone.
        if ((lFlags & 0x1L) != 0x0L) {
            StateAnimatorButton button = this.actionButton;
            // The unused read still loads the utility class.
            ArgbEvaluator evaluator = ViewAnimUtils.argbEvaluator;
            button.setStateListAnimatorCompat(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
