/*
 * Binds a pay-now layout that holds a recycler view and a button, passing them to the parent
 * binding in button-then-list order. No variables are stored and no fields are observed. The
 * constructor schedules one pass, and that pass only clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class PayNowBinding extends ButtonRecyclerBinding
{
    public static final SparseIntArray viewsWithIds;
    /**
     * Set to -1 in the constructor and then to 1 by invalidateAll, so a pass is pending right
     * after construction.
     */
    public long dirtyFlags;
    
    public PayNowBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: 0 is the root, 1 is the recycler view and 2 is the button, as the static
        // block maps them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, PayNowBinding.viewsWithIds));
    }

    private PayNowBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object)this);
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts every variable id without storing the value.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        (viewsWithIds = new SparseIntArray()).put(R.id.recycle_view, 1);
        PayNowBinding.viewsWithIds.put(R.id.pay_now, 2);
    }
}
