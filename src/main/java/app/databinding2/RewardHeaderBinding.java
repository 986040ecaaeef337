package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;


/**
 * Binding of layout pment_invoke_layout: the BaseProfileBinding its users cast to (the views they
 * reach by id). It has no variables.
 */
public class RewardHeaderBinding extends BaseProfileBinding {

    public long mDirtyFlags = -1L;

    public RewardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
