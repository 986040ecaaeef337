/*
 * Binds a FrameLayout root that wraps one LinearLayout found by ID. Construction maps two slots
 * and passes the inner layout to LinearLayoutBinding. With no variables or observed fields, each
 * rebind only clears dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class FrameContainerBinding extends LinearLayoutBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 holds the inner LinearLayout; slot 0 is the root and needs no entry.
        viewIds.put(R.id.ll_container, 1);
    }

    public final FrameLayout rootView;

    public long dirtyFlags = -1L;

    public FrameContainerBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private FrameContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (LinearLayout) bindings[1]
        );
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so clearing the bit set by invalidateAll is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
