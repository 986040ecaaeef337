/*
 * Binds a frame layout that has a shadow view and a container, with no variables. The bind pass
 * only clears the dirty flags, and setVariable returns true for any id without storing anything.
 * The public constructor maps four slots through VIEW_IDS. The private one passes slot 3 as the
 * container and slot 1 as the shadow, clears the root's binding tag, registers itself on the root
 * and marks itself dirty.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ShadowFrameBinding extends FrameBaseBinding {

    public static final SparseIntArray VIEW_IDS;

    /**
     * -1 keeps the binding pending until invalidateAll sets the single bit 1; executeBindings then
     * resets the flags to 0.
     */
    public long dirtyFlags = -1L;

    public ShadowFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ShadowFrameBinding.VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    private ShadowFrameBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (android.widget.FrameLayout) objects[3]
            , (android.view.View) objects[1]
            );
        ((android.widget.FrameLayout) objects[0]).setTag(null);
        
        // Tagging the root with this binding lets a later lookup on the root view return this
        // instance.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.shadow, 1);
        // container_parent gets slot 2, which is mapped but not handed to the base.
        VIEW_IDS.put(R.id.container_parent, 2);
        VIEW_IDS.put(net.garrimex.R.id.container, 3);

    }
}
