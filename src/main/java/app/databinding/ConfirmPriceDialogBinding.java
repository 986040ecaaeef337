/*
 * Binds a price-confirmation panel layout: a static id-to-slot map drives mapBindings, and the
 * resulting views go to PanelBinding. It binds no variables, so its dirty flags only track whether
 * a rebind was requested.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.GradientTextView;

public final class ConfirmPriceDialogBinding extends PanelBinding {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout, so ids start at 1; the slot numbers, not the put
        // order, decide where each view lands.
        idToIndexMap.put(R.id.tv_title, 1);
        idToIndexMap.put(R.id.view2, 2);
        idToIndexMap.put(R.id.view4, 3);
        idToIndexMap.put(R.id.tv_price, 4);
        idToIndexMap.put(R.id.view3, 5);
        idToIndexMap.put(R.id.view_confirm, 6);
        idToIndexMap.put(R.id.iv_close, 7);
    }

    public ConfirmPriceDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, idToIndexMap));
    }

    private ConfirmPriceDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slots 1, 2, 5, 3 and 6 in the order PanelBinding's constructor takes them, so
        // title and confirm are text views and the other three are plain views.
        super(bindingComponent, view, (TextView) bindings[1], (View) bindings[2], (View) bindings[5], (View) bindings[3], (TextView) bindings[6]);
        ImageView closeButton = (ImageView) bindings[7];
        GradientTextView priceText = (GradientTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written, so a rebind changes nothing on screen.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
