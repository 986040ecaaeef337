/*
 * Binds a layout with a FrameLayout root that holds a LinearLayout content area and a close
 * ImageView. The public constructor maps the view tree into three slots. The private constructor
 * then passes the ImageView to the superclass, stores this binding on the root and schedules a
 * first rebind. No variables or observable fields are bound, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

/**
 * Ids come from two R classes: content from net.garrimex.R and iv_close from the app's own R. Both
 * must resolve for this class to compile.
 */
public final class CloseContentBinding extends BaseImageBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x1 and executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.live.videochat.india.R.id.iv_close, 2);
    }

    public CloseContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CloseContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2]);
        // content is type-checked but not kept
        LinearLayout content = (LinearLayout) bindings[1];

        ((FrameLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the BindingTags.dataBinding key, after every
        // field has been assigned and before the first rebind is requested.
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing, since this binding has no variable fields.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

}
