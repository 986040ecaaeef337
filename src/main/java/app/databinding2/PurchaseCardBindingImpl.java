/*
 * Concrete binding for the purchase card with a FrameLayout root. mapBindings collects ten slots,
 * the private constructor casts them into fields and marks all bindings dirty, and executeBindings
 * later rotates the save container by 20 or -20 degrees depending on DeviceUtils.isRtl().
 * dirtyFlags is the only state that invalidateAll, hasPendingBindings and executeBindings share,
 * and each reads or writes it under the object's lock.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;
import app.util.DeviceUtils;

public class PurchaseCardBindingImpl extends PurchaseCardBinding  {

    /**
     * Ids map to slots 2 through 9; slot 1, which becomes saveContainer, has no id entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.iv_coins, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.tv_vip, 5);
        sViewsWithIds.put(R.id.btn_purchase, 6);
        sViewsWithIds.put(R.id.save_count, 7);
        sViewsWithIds.put(R.id.save_tag, 8);
        sViewsWithIds.put(R.id.save_best, 9);
    }

    // views
    public final android.widget.FrameLayout root;

    public long dirtyFlags = -1L;

    public PurchaseCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private PurchaseCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Clears the tag of saveContainer, the one view besides the root that executeBindings
        // updates.
        this.saveContainer.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and zeroes them inside the lock, so a rebind requested while this runs
        // is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                    if (DeviceUtils.isRtl()) {
                        dirtyFlags |= 0x4L;
                    }
                    else {
                        dirtyFlags |= 0x2L;
                    }
        }
        // Bit 0x1 is the one invalidateAll sets. For example, when isRtl() is true the container
        // is turned to 20 degrees, and otherwise to -20.
        if ((dirtyFlags & 0x1L) != 0) {
            // setRotation exists only from API level 11, so older platforms skip the rotation.
            if (getBuildSdkInt() >= 11) {
                this.saveContainer.setRotation(DeviceUtils.isRtl() ? 20 : -20);
            }
        }
    }
}
