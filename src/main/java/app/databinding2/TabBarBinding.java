/*
 * Binds a layout holding only a tab bar: the TabLayout is mapped from slot 1 and handed to
 * TabBarBindingBaseAlt, and no data values are bound. The dirty flag only lets hasPendingBindings
 * report true until the first executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;

public class TabBarBinding extends TabBarBindingBaseAlt {

    public static final SparseIntArray VIEW_IDS;

    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.tab, 1);
    }

    public final FrameLayout root;

    public long mDirtyFlags = -1L;


    public TabBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tab view at 1 through VIEW_IDS and the root FrameLayout at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TabLayout) bindings[1]);
        this.root = (FrameLayout)bindings[0];
        this.root.setTag((Object)null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so this pass only clears the flags; afterwards
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int binderCallbackID) {
        return false;
    }

}
