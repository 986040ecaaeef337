/*
 * Binds the beauty settings layout. A static table tells ViewDataBinding.mapBindings which slot of
 * a 16-slot array each view with an id lands in, and the private constructor casts those slots
 * into the base class fields. A dirty-flag word records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it, since this layout binds no expressions. The
 * only variable id it accepts is 21.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.LiveCallFragment;

public final class BeautySettingsBinding extends BeautyPanelBaseBinding {
    /**
     * Maps each layout view id to its slot index in the bindings array; slot 0 is the root, so the
     * indexes start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1, with every bit set, keeps hasPendingBindings true until the first
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline12, 1);
        sparseIntArray.put(R.id.textView6, 2);
        sparseIntArray.put(R.id.textView, 3);
        sparseIntArray.put(R.id.beauty_eye, 4);
        sparseIntArray.put(R.id.beauty_chin, 5);
        sparseIntArray.put(R.id.textView2, 6);
        sparseIntArray.put(R.id.textView3, 7);
        sparseIntArray.put(R.id.beauty_cheek, 8);
        sparseIntArray.put(R.id.beauty_rosy, 9);
        sparseIntArray.put(R.id.textView4, 10);
        sparseIntArray.put(R.id.beauty_derma_title, 11);
        sparseIntArray.put(R.id.beauty_white, 12);
        sparseIntArray.put(R.id.beauty_derma, 13);
        sparseIntArray.put(R.id.view, 14);
        sparseIntArray.put(R.id.tv_default, 15);
    }

    public BeautySettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        // 16 is one more than the highest slot index in sViewsWithIds (15), so slots 0 through 15
        // all exist.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private BeautySettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order must follow the base constructor's parameters: slot 11 becomes title, slot 0
        // container, slot 15 label6 and slot 14 divider. A wrong index binds the wrong view, or
        // throws ClassCastException when the view type differs.
        super(dataBindingComponent, view, (TextView) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[15], (View) bindings[14]);
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) bindings[8];
        AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) bindings[5];
        AppCompatSeekBar appCompatSeekBar3 = (AppCompatSeekBar) bindings[13];
        TextView textView = (TextView) bindings[11];
        AppCompatSeekBar appCompatSeekBar4 = (AppCompatSeekBar) bindings[4];
        AppCompatSeekBar appCompatSeekBar5 = (AppCompatSeekBar) bindings[9];
        AppCompatSeekBar appCompatSeekBar6 = (AppCompatSeekBar) bindings[12];
        Guideline guideline = (Guideline) bindings[1];
        // Clears the tag that inflation left on the root container; the binding itself is attached
        // to the root view under BindingTags.dataBinding on the next line.
        this.container.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // dirtyFlags is read and written only under this object's lock, the same lock
        // hasPendingBindings and invalidateAll use.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag bit this binding sets; any nonzero value makes hasPendingBindings
            // return true.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false for any id other than 21 tells the caller the variable does not belong
        // to this layout. For id 21, a value that is not a LiveCallFragment throws
        // ClassCastException, while null passes the cast and the method returns true.
        if (21 != variableId) {
            return false;
        }
        LiveCallFragment fragment = (LiveCallFragment) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registered no observable fields, so no field change can reach here
        // that needs a rebind.
        return false;
    }
}
