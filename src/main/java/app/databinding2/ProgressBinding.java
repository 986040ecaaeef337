/*
 * Binds a progress layout with one mapped text view. The constructor finds that view and the root
 * card view in a single pass, passes the text to TextOnlyBinding and keeps the card here. The
 * remaining methods accept no variables and only use mDirtyFlags to track whether a rebind
 * requested by invalidateAll has yet been run by executeBindings.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public class ProgressBinding extends TextOnlyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_progress takes slot 1; slot 0 is the root, so the array passed below has size 2.
        sViewsWithIds.put(R.id.tv_progress, 1);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView root;

    public ProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The view tree is mapped once and the found views are handed over here.
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // The root is cast to a card view, so the layout's top view has to be one or this throws
        // ClassCastException.
        this.root = (androidx.cardview.widget.CardView) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a count of 0.
        return false;
    }

    // exec bindings

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
