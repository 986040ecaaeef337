/*
 * Binds the live-bar layout, which has no variables. The constructor fills five view slots from
 * the root, using viewIds for the listed ids and slot 0 for the root layout, passes them to the
 * base, and tags the root with this binding. executeBindings has nothing to apply, so rebinding
 * just moves the dirty flag from 1 to 0.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.LiveBarView;
import com.live.videochat.ui.widgets.ShimmerButtonLayout;

import binding.support.BindingTagKeys;

public class LiveBarBinding extends BaseLiveBarBinding {

    /**
     * Slots: view_btn 1 goes to the shimmer button, iv_live 2 to the LiveBarView, tv_watch 3 to
     * the watch text and tv_price 4 to the price text.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_btn, 1);
        viewIds.put(R.id.iv_live, 2);
        viewIds.put(R.id.tv_watch, 3);
        viewIds.put(R.id.tv_price, 4);
    }

    public long dirtyFlags = -1L;

    public LiveBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LiveBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the price text is slot 4
        // and the watch text is slot 3.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LiveBarView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (ShimmerButtonLayout) bindings[1]);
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
