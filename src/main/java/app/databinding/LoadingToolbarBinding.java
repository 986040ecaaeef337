/*
 * Binds a layout that includes a toolbar layout alongside a fragment container and a progress bar.
 * sIncludes makes mapBindings create the nested AvatarPairBinding in slot 1. This binding then
 * forwards executeBindings, invalidateAll and hasPendingBindings to that child, so the child
 * rebinds with its parent. onFieldChange sets bit 1 only when the child, watched as local field 0,
 * reports field id 0.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LoadingToolbarBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        // 4 is the slot count. setIncludes on slot 0 (the root) says its child tagged "toolbar" is
        // inflated from R.layout.toolbar into slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_container, 2);
        sparseIntArray.put(R.id.pb_loading, 3);
    }

    public LoadingToolbarBinding(DataBindingComponent dataBindingComponent, View view) {
        // Passing sIncludes makes slot 1 hold the included binding rather than a plain view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LoadingToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 must be an AvatarPairBinding, or the cast throws ClassCastException.
        super(dataBindingComponent, view, (AvatarPairBinding) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[2];
        ProgressBar progressBar = (ProgressBar) bindings[3];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // With mContainingBinding set, a rebind requested by the included binding is routed
        // through this one.
        ViewDataBinding viewDataBinding = this.toolbar;
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included binding's pending work runs as part of this binding's pass.
        this.toolbar.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one has some.
        return this.toolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // A full invalidation also invalidates the child, so both refresh together.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding, the single observable registered by
        // ToolbarBaseBinding's super call with a count of 1.
        if (localFieldId != 0) {
            return false;
        }
        AvatarPairBinding avatarPairBinding = (AvatarPairBinding) object;
        // Only field id 0 marks this binding dirty; any other field id returns false, meaning no
        // rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
