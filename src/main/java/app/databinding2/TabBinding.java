/*
 * Binds a two-view layout, a root frame and a TabLayout found by id, with no variables and no
 * observable fields. It keeps the usual dirty-flag protocol: invalidateAll schedules a pass and
 * hasPendingBindings reports it. executeBindings then only clears the flags and changes no view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class TabBinding extends TabBarBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The tab id goes to slot 1, which the constructor hands to the base as its TabLayout.
        sViewsWithIds.put(R.id.tab, 1);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootLayout;

    public TabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root frame found by tag and index 1 is the tab view found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, since executeBindings never reads the bits. This only
            // makes hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so no variable set on this binding is
        // rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
