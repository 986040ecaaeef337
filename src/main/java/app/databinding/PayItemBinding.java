/*
 * Binds a payment option row. Slot 0 is the root FrameLayout, found by binding tag, and slots 1 to
 * 6 come from viewIdMap; five of them go to the base binding. Nothing is bound from variables, so
 * invalidateAll and executeBindings only toggle a single dirty bit.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class PayItemBinding extends ListItemBinding2 {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, so hasPendingBindings is true before the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    public PayItemBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, null, viewIdMap));
    }

    private PayItemBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        // Arguments in slot order 3, 6, 5, 4, 2 are coinImg, pay_select, pre_flag, reward_coin and
        // title. The RadioButton cast fails at construction if pay_select is inflated as another
        // view type.
        super(component, rootView, ((ImageView)indexedViews[3]), (RadioButton)indexedViews[6], (ImageView)indexedViews[5], (TextView)indexedViews[4], (TextView)indexedViews[2]);
        ImageView coinImage = (ImageView)indexedViews[3];
        // the pay icon has no field in the base binding; the cast only checks its type
        ImageView payIcon = (ImageView)indexedViews[1];
        ((FrameLayout)indexedViews[0]).setTag(null);
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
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
            // Sets exactly 1 and asks for a rebind. executeBindings resets the flags to 0 without
            // updating any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldObject) {
        boolean result = false;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        return result;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pay_icon, 1);
        // Only this id comes from net.garrimex.R; the others come from the app's R.
        sparseIntArray.put(net.garrimex.R.id.title, 2);
        sparseIntArray.put(R.id.coinImg, 3);
        sparseIntArray.put(R.id.reward_coin, 4);
        sparseIntArray.put(R.id.pre_flag, 5);
        sparseIntArray.put(R.id.pay_select, 6);
    }
}
