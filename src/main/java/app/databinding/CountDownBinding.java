/*
 * Binds a countdown layout that has no variables or expressions. The constructor locates the views
 * and passes the text view to the base, and a rebind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class CountDownBinding extends CountDownBindingBase {
    /**
     * Gives the untagged clock image and countdown text slots 1 and 2. Slot 0 is left to the
     * tagged root FrameLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIds.put(com.live.videochat.india.R.id.iv_clock, 1);
        viewIds.put(com.live.videochat.india.R.id.tv_count_down, 2);
    }

    public CountDownBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private CountDownBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only slot 2, the countdown TextView, goes to the base class.
        super(bindingComponent, view, (TextView) bindings[2]);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) bindings[0];
        frameLayout.setTag(null);
        android.widget.ImageView imageView = (android.widget.ImageView) bindings[1];
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override

    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only zeroes the flags, so hasPendingBindings returns
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
