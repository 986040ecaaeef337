/*
 * Binds a layout whose root is a ViewPager. The single mapped view becomes viewPager, the binding
 * is tagged on the root, and a rebind is requested. invalidateAll sets the dirty flag to 0x1, and
 * executeBindings clears it without writing anything to the pager.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import binding.support.BindingTagKeys;

public class PagerBinding2 extends PagerBaseBinding{

    public PagerBinding2(DataBindingComponent bindingComponent, View root) {
        // Only one slot is mapped and no id table is passed, so slot 0 is the root ViewPager
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[0]);
        this.viewPager.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
        // batch finished
    }
    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings, because no other method
        // sets a bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
