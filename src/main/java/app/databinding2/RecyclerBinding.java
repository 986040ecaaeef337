/*
 * Binds a list layout with no variables. The constructor fills three slots, giving the base the
 * root layout from slot 0, the RecyclerView from slot 2 and the shadow view from slot 1, then tags
 * the root with this binding. Rebinding only sets the dirty flag to 1 and clears it in
 * executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class RecyclerBinding extends BaseRecyclerBinding {

    /**
     * shadow takes slot 1 and recycle_view slot 2; slot 0 stays for the root layout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.shadow, 1);
        viewIds.put(R.id.recycle_view, 2);
    }

    /**
     * Replaced by 1 in the constructor.
     */
    public long dirtyFlags = -1L;

    public RecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (View) bindings[1]);
        // this.root is the ConstraintLayout from slot 0, not the View parameter of the same name.
        this.root.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableIndex, @Nullable Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int variableId) {
        return false;
    }
}
