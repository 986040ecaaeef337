/*
 * Binds a layout holding one text view to a MenuAction model. The id table puts that view at slot
 * 1 of a two-slot array whose slot 0 is the LinearLayout root, and the view goes to
 * HeaderTextBinding. setModel stores the model in the inherited mModel field and requests a
 * rebind, but executeBindings reads no model and only clears the dirty flag, so no view here
 * changes with the model.
 */
package app.databinding;

import app.chat.menu.action.MenuAction;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class GarriMexContentBinding extends HeaderTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
    }

    public GarriMexContentBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, GarriMexContentBinding.sViewsWithIds));
    }

    private GarriMexContentBinding(final DataBindingComponent component, final View view, Object[] array) {
        super(component, view, (TextView) array[1]);
        // -1 marks every bit dirty until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) array[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object o) {
        // Reports any variable id as handled without storing the value; the model is set through
        // setModel.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }

    @Override
    public void setModel(MenuAction model) {
        // setModel leaves mDirtyFlags as it is; only invalidateAll raises it.
        this.mModel = model;
        requestRebind();
    }
}
