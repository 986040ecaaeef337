/*
 * Binds the add-button layout. The constructor fills a two-slot view array, passes slot 1 to the
 * base as label and slot 0 as container, and looks up extra views by id. The layout has no
 * variables or expressions, so binding only tracks a dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class AddButtonBinding extends BaseAddButtonBinding {
   // views other parts' screens reach by id
   public View addButton;
   /**
    * Has the same name as a field in BaseAddButtonBinding, and both get the same findViewById
    * result.
    */
   public View emptyView;


    /**
     * Maps btn_add to slot 1 of the array that mapBindings fills; slot 0 holds the root container.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btn_add, 1);
    }

    public long dirtyFlags = -1L;

    public AddButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private AddButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.addButton = root.findViewById(R.id.add_button);
        this.emptyView = root.findViewById(R.id.empty_view);
        // Clears the layout tag left on the container once mapBindings has read it.
        this.container.setTag(null);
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
        // This layout has no variables, so any index is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int variableId) {
        return false;
    }
}
