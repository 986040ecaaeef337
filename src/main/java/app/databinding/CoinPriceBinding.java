/*
 * Binds a LinearLayout root holding an ImageView and two TextViews to the InfoRowBinding base
 * type. mapBindings fills a four-slot array through VIEW_ID_MAP, and the private constructor
 * passes the root and both texts upward. It then tags the view with the binding and marks it
 * dirty. A single dirty flag tracks pending work, and executeBindings clears it without touching
 * views.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CoinPriceBinding extends InfoRowBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.iv_coins, 1);
        VIEW_ID_MAP.put(R.id.tv_coins, 2);
        // The highest slot is 3, so mapBindings is asked for 4 slots, with slot 0 taken by the
        // root.
        VIEW_ID_MAP.put(R.id.price, 3);
    }

    public CoinPriceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private CoinPriceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The texts go up as price (slot 3) before tv_coins (slot 2).
        super(bindingComponent, view, (LinearLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        // The cast still requires iv_coins to be an ImageView, throwing ClassCastException
        // otherwise.
        ImageView coinsIcon = (ImageView) bindings[1];
        // layoutRoot is a superclass field; the only LinearLayout handed up was the root from slot
        // 0.
        this.layoutRoot.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view values change.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and keeps nothing.
        return true;
    }
}
