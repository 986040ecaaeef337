/*
 * Binds a row showing minutes and seconds in two text views, which it hands to TimerBaseBinding,
 * and keeps the LinearLayout root here. The public constructor maps three slots. The private one
 * stores them, tags the root with this binding and marks it dirty to request a rebind, which only
 * clears the flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class TimerBinding extends TimerBaseBinding  {

    /**
     * tv_minute goes to slot 1 and tv_second to slot 2, so the first text is the minute view.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tv_minute, 1);
        viewIndexes.put(R.id.tv_second, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public TimerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private TimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag left on the root.
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the framework.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the constructor's invalidateAll until the first executeBindings.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
