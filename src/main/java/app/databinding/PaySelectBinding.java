/*
 * Concrete binding for a payment-choice row with an icon, a flag, coin icons, a reward text and a
 * radio button, none of which carry data expressions. The constructor maps an eight-slot array,
 * passes six views to RadioItemBinding3 in the order that constructor declares, registers itself
 * on the root and marks itself dirty; executeBindings later just clears that mark. Any variable id
 * is accepted and ignored, and no field changes are observed.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class PaySelectBinding extends RadioItemBinding3 {

    /**
     * Slot 0 is the root ConstraintLayout and these ids fill slots 1 to 7; the constructor
     * reorders them, so slot 5 (coins_icon) becomes the first view argument.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_icon, 1);
        sViewsWithIds.put(R.id.inner_parent, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.icons_parent, 4);
        sViewsWithIds.put(R.id.coins_icon, 5);
        sViewsWithIds.put(R.id.reward_coin, 6);
        sViewsWithIds.put(R.id.pay_select, 7);
    }

    public long dirtyFlags = -1;

    public PaySelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PaySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (View) bindings[3], (LinearLayout) bindings[4],
                (ImageView) bindings[1], (RadioButton) bindings[7], (TextView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit used; it overwrites the initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
