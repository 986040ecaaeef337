/*
 * Binds a reward dialog's title, description, close icon and VIP action frame into
 * RewardBindingBase, and keeps the root FrameLayout in its own field. Construction maps five
 * slots: the four ids and the root at slot 0. It casts them in the base constructor's parameter
 * order, tags the root with this binding and schedules a rebind. No variables are applied, so
 * executeBindings only clears the one dirty bit that invalidateAll sets.
 */
package app.databinding2;



import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class RewardDialogBinding2 extends RewardBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 4 after the root at slot 0, which is why mapBindings is asked
        // for 5 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.reward_close, 2);
        sViewsWithIds.put(R.id.reward_des, 3);
        sViewsWithIds.put(R.id.reward_become_vip, 4);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public RewardDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the base constructor
    private RewardDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // reward_become_vip is cast to FrameLayout, not a button. Its slot 4 must stay in step
        // with the put above and with the base parameter type.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4] /*reward_become_vip*/
                , (ImageView) bindings[2] /*reward_close*/
                , (TextView) bindings[3] /*reward_des*/
                , (TextView) bindings[1] /*title*/
        );
        // The root is kept here and not in the base class, so its tag is cleared on this class's
        // field.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root lets a holder of the root view recover this binding through the
        // dataBinding key.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is no variable to match, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned, not ORed, because only one bit is meaningful here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass does nothing but clear the flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
