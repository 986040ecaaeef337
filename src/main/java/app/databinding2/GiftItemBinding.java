/*
 * Sets up a gift card item from its layout without binding any data. The constructor maps five
 * view slots, passes four of them to CardBaseBinding2, keeps slot 0 as the FrameLayout flGift and
 * requests a first rebind, which only clears the dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class GiftItemBinding extends CardBaseBinding2 {

    /**
     * Maps four layout ids to slots 1 to 4. Slot 0 is not listed, so it is found by its binding
     * tag and becomes flGift.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps the binding pending until invalidateAll sets the single flag 1; executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout flGift;

    static {
        sViewsWithIds.put(R.id.view_free, 1);
        sViewsWithIds.put(R.id.view_gift, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
    }

    public GiftItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[3], (TextView) views[4], (TextView) views[1], (LinearLayout) views[2]);
        this.flGift = (FrameLayout) views[0];
        this.flGift.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set but stores none, so callers see success whatever id or
        // value they pass.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
