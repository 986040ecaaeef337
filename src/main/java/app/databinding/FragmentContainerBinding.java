/*
 * Binds a FrameLayout root holding two FrameLayouts, fragment_container and fragment_connect,
 * which are mapped into slots 1 and 2. Only fragment_connect is passed to the superclass. After
 * mapping, the root is tagged with this binding and a rebind is scheduled. With no variables or
 * observed fields, a rebind just clears the dirty flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class FragmentContainerBinding extends FrameBinding2 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1, meaning all bits are pending, until invalidateAll sets 0x1; executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.fragment_connect, 2);
    }

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is fragment_connect, according to the id table above.
        super(bindingComponent, root, ((FrameLayout) bindings[2]));
        FrameLayout fragmentConnect = (FrameLayout) bindings[2];
        // fragment_container is type-checked but not kept
        FrameLayout fragmentContainer = (FrameLayout) bindings[1];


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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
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
