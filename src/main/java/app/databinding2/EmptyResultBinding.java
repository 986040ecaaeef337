/*
 * Binds an empty-result layout with no variables. The constructor maps four slots and hands the
 * base slot 2 as an ImageView, slot 1 as a LinearLayout, slot 0 as a FrameLayout and slot 3 as a
 * TextView, then tags the root with this binding. Rebinding only sets and clears a dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class EmptyResultBinding extends BaseEmptyResultBinding {

    /**
     * Assigns no_data to slot 1, failed_icon to slot 2 and result_desc to slot 3; slot 0 is left
     * for the root FrameLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.no_data, 1);
        viewIds.put(R.id.failed_icon, 2);
        viewIds.put(R.id.result_desc, 3);
    }

    /**
     * Every bit is set until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public EmptyResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private EmptyResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (FrameLayout) bindings[0], (TextView) bindings[3]);
        // Clears the layout tag left on noData after mapping.
        this.noData.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing to apply here; clearing the flag is what makes hasPendingBindings report false
        // afterwards.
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
