/*
 * Binds a reward payment option row. mapBindings fills eight slots from the view tree using the
 * static table. The private constructor casts slots 1 to 7 into SettingsItemBinding's parameters
 * and keeps slot 0 as the ConstraintLayout root. No variable or observable field is bound; a
 * lock-guarded dirty flag records whether invalidateAll has requested a rebind that
 * executeBindings has not cleared.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class RewardPayOptionBinding extends SettingsItemBinding {


    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Reads -1 once super(...) returns, then 1 after the constructor's invalidateAll; any nonzero
     * value reports pending bindings.
     */
    public long dirtyFlags = -1L;

    public RewardPayOptionBinding(DataBindingComponent bindingComponent, View view)
    {
        // Eight slots: the table's indexes 1 to 7 plus slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // Receives the views collected by a single mapBindings call
    private RewardPayOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Argument order is SettingsItemBinding's, not slot order: coins_icon (5), flag (3),
        // icons_parent (4), im_icon (1), inner_parent (2), pay_select (7), reward_coin (6).
        super(bindingComponent, view, 0, (ImageView) bindings[5],
                (View) bindings[3],
                (LinearLayout) bindings[4],
                (ImageView) bindings[1],
                (LinearLayout) bindings[2],
                (RadioButton) bindings[7],
                (TextView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_icon, 1);
        sViewsWithIds.put(R.id.inner_parent, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.icons_parent, 4);
        sViewsWithIds.put(R.id.coins_icon, 5);
        sViewsWithIds.put(R.id.reward_coin, 6);
        sViewsWithIds.put(R.id.pay_select, 7);
    }
}
