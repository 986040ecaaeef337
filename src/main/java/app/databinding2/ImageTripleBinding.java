/*
 * Binds a frame layout that holds three image views. mapBindings fills four slots, with the frame
 * in slot 0 and the images placed by the ids in viewIdIndexes, and the base class receives them in
 * slot order. No variables or observables are bound, so the dirty flag only tracks whether a
 * rebind was requested.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ImageTripleBinding extends BaseFrameBinding  {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public ImageTripleBinding(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, null, viewIdIndexes));
    }

    private ImageTripleBinding(DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        super(bindingComponent, root_view, 0, (FrameLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        // The frame reached through the base class is slot 0, whose tag mapBindings used to find
        // it. That tag is cleared, and the root keeps this binding under
        // BindingTagKeys.dataBinding.
        super.frame.setTag(null);
        root_view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdIndexes.put(R.id.iv1, 1);
        viewIdIndexes.put(R.id.iv2, 2);
        viewIdIndexes.put(R.id.iv3, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
