/*
 * Binds a payment option row: mapBindings fills seven slots, the root FrameLayout plus six
 * children, and the children go to BaseRadioBinding. No data is bound, so dirtyFlags only marks
 * the rebind that invalidateAll requests, and executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class PayOptionItemBinding extends BaseRadioBinding {

    // views binded
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    /**
     * Slots 1–6 go to the icon, title, coin image, reward text, flag image and radio button; slot
     * 0 stays with the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.pay_icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.coinImg, 3);
        viewIds.put(R.id.reward_coin, 4);
        viewIds.put(R.id.pre_flag, 5);
        viewIds.put(R.id.pay_select, 6);
    }

    public PayOptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root plus the six mapped ids; an id absent from the layout leaves
        // its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private PayOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseRadioBinding's parameter order, not slot order: coinImg (3) comes
        // first and pay_select (6) third, so each cast must match its parameter's type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (RadioButton) bindings[6]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]);

        rootLayout = (FrameLayout) bindings[0];

        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        // Runs last, once every view field is set, so the rebind it requests has its views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // do nothing since no any binding here
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable without storing it.
        return true;
    }
}
