/*
 * Binds the profile card layout: it maps ten view slots from the inflated root, passes nine of
 * them to ProfileBaseBinding by position and keeps the ConstraintLayout root. There are no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do no view work.
 * The dirty flag only tracks whether a pass is pending: invalidateAll sets it to 0x1, and
 * executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class ProfileCardBinding2 extends ProfileBaseBinding {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    /**
     * Ids map to slots 1 to 9. No included layouts are declared, so mapBindings receives null for
     * them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_country, 5);
        sViewsWithIds.put(R.id.iv_country, 6);
        sViewsWithIds.put(R.id.tv_age, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
    }

    public ProfileCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten slots. Slot 0 is the root, found by its binding tag, and slots 1 to 9 come from
        // sViewsWithIds.
        // Position, not view id, fills the fields. nameText gets slot 7 (tv_age) and ageText gets
        // slot 4 (tv_name). statusText gets slot 9 (tv_price) and priceText gets slot 8
        // (tv_status).
        super(bindingComponent, root, 0,
                (RoundedImageView) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[3], (ImageView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[8]);
        this.root = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared after mapping, and the binding is then stored on the
        // root under the BindingTagKeys.dataBinding key so it can be fetched from the view later.
        this.root.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        // Sets 0x1 and requests the first pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int position, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int mask, Object changed, int row) {
        // localFieldCount is 0, so no field is observed, and every change report returns false
        // without marking anything dirty.
        return false;
    }
}
