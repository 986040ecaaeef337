/*
 * Binds a ConstraintLayout root that holds one button found by ID. The constructor maps two slots
 * and passes the button to ButtonBindingBase. Nothing is bound from data, so each rebind only
 * clears the bit that invalidateAll set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class StartButtonBinding extends ButtonBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 1 is the button; slot 0 is the root and needs no entry.
        viewIds.put(R.id.start, 1);
    }

    public final ConstraintLayout rootView;

    public long dirtyFlags = -1L;

    public StartButtonBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private StartButtonBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (Button) bindings[1]
        );
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        this.rootView = (ConstraintLayout) bindings[0];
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
        // With nothing to bind, clearing the flags is what ends hasPendingBindings.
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
        // Reports any variable ID as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

}
