/*
 * Binds a layout made of a root frame, a rounded image and a second view, and passes them to
 * AvatarBinding; no variables or fields are bound. The constructor clears the root's binding tag
 * and stores itself on the root. It then queues a first pass, which only resets the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class ItemInnerImageBinding extends AvatarBinding  {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.inner_pro, 1);
        viewIdMap.put(R.id.inner_iv, 2);
    }
    public ItemInnerImageBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root frame; slot 1 (inner_pro) and slot 2 (inner_iv) come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemInnerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image in slot 2 is passed before the view in slot 1 because the arguments follow
        // AvatarBinding's parameter order. The root becomes container.
        super(bindingComponent, root,
                (RoundedImageView) bindings[2]
                , (View) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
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
