/*
 * Binds a screen with a FrameLayout in slot 0 and eight views: a title bar, back and VIP images,
 * coin count, reward and price texts, a container and a support view, all handed to the base
 * binding. The static viewIndexMap decides which array slot each id fills, and the constructor
 * casts each slot by that index, so the two must change together. The constructor marks the
 * binding dirty once, and executeBindings merely clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.ui.support.ShowSupportView;

public final class CoinVipBinding extends SupportViewBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    public CoinVipBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the FrameLayout plus the eight mapped ids at indices 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private CoinVipBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2 (back) comes first
        // and slot 1 (title_bar) last. A cast that disagrees with the mapped view's type throws
        // ClassCastException here.
        super(bindingComponent, root, (ImageView) mapBindings[2], (TextView) mapBindings[4], (TextView) mapBindings[6],
                (ImageView) mapBindings[3], (FrameLayout) mapBindings[7], (ShowSupportView) mapBindings[8],
                (TextView) mapBindings[5], (ConstraintLayout) mapBindings[1]);
        ((FrameLayout) mapBindings[0]).setTag(null);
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
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.title_bar, 1);
        viewIndexMap.put(R.id.coin_vip, 3);
        viewIndexMap.put(R.id.back, 2);
        viewIndexMap.put(R.id.reward_coin, 5);
        viewIndexMap.put(R.id.coin_number, 4);
        viewIndexMap.put(R.id.layout_support, 8);
        // This id comes from the net.garrimex R class. Entries are keyed by id, so the order of
        // these puts does not matter.
        viewIndexMap.put(net.garrimex.R.id.container, 7);
        viewIndexMap.put(R.id.coin_price, 6);
    }
}
