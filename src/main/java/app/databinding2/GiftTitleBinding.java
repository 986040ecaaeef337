/*
 * Binds a title text above a gift container. It passes both views to TextRowBinding and keeps the
 * LinearLayout root as its own field. The public constructor maps three slots, and the private one
 * wires them up, tags the root with this binding and forces an initial dirty state. Executing the
 * bindings only clears the flag because nothing is bound.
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

public class GiftTitleBinding extends TextRowBinding  {

    /**
     * tv_title goes to slot 1 and ll_gifts to slot 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tv_title, 1);
        viewIndexes.put(R.id.ll_gifts, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public GiftTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private GiftTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container (slot 2) is passed before the title (slot 1), the order the superclass
        // constructor takes.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets code holding only the root view get this binding back through the shared tag key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so clearing the flag ends the pending state.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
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
