/*
 * Binds a layout of nine id'd views (three LinearLayouts, three RadioButtons, a FrameLayout and
 * two TextViews) to the TabSwitchBinding base type. The public constructor has
 * ViewDataBinding.mapBindings collect those views into a ten-slot array through VIEW_ID_MAP. The
 * private constructor then hands chosen slots to the superclass, tags the view with this binding
 * and marks it dirty. The dirty flag is the only state here: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class CitySelectBinding extends TabSwitchBinding {
    /**
     * Maps each layout view id to its slot in the bindings array, with slot 0 left for the root.
     * The highest slot, 9, is why mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll call replaces it with 1
     * before any read. 0 means no rebind is pending.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.ll_1, 1);
        VIEW_ID_MAP.put(R.id.rb_1, 2);
        VIEW_ID_MAP.put(R.id.ll_2, 3);
        VIEW_ID_MAP.put(R.id.rb_2, 4);
        VIEW_ID_MAP.put(R.id.fl_cities, 5);
        VIEW_ID_MAP.put(R.id.tv_cities, 6);
        VIEW_ID_MAP.put(R.id.tv_add, 7);
        VIEW_ID_MAP.put(R.id.ll_3, 8);
        VIEW_ID_MAP.put(R.id.rb_3, 9);
    }

    public CitySelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private CitySelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go up out of id order: the FrameLayout from slot 5 first, then the LinearLayouts
        // from slots 1, 3 and 8, the RadioButtons from 2, 4 and 9, and last tv_add (7) before
        // tv_cities (6). If a layout has a view of another type at a slot, its cast throws
        // ClassCastException.
        super(bindingComponent, view, (FrameLayout) bindings[5], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[9], (TextView) bindings[7], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the view under the BindingTags key, so code holding only the view
        // can get the binding back.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set under the lock before the rebind is queued, so hasPendingBindings
        // already reports true by then.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is written, so a rebind just ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, though nothing is stored.
        return true;
    }
}
