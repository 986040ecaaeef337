/*
 * Binding for a rules dialog in a FrameLayout root, with a rules TextView and a close ImageView
 * found by id and passed to the base class. It holds no variables. The constructor clears the
 * root's tag, stores this binding on the root and schedules one rebind. The only effect of
 * executeBindings is to reset the pending flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class RulesDialogBindingImpl extends ImageTextBinding2 {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 holds the rules text and slot 2 the close image; slot 0 is the root, so the array
        // size is 3.
        viewIdMap.put(R.id.tv_rules, 1);
        viewIdMap.put(R.id.iv_close, 2);
    }

    public RulesDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private RulesDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the image first and the text second, the reverse of their slot
        // order.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
