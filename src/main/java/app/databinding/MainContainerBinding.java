/*
 * Binds a container layout that includes a toolbar layout and a billing progress layout around a
 * FrameLayout fragment host. The constructor resolves five slots, links each included binding back
 * to this one and invalidates everything. Dirty bits then come from invalidateAll or from
 * whole-object change notices from the children through onFieldChange. executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding and on both children.
 */
package app.databinding;

import app.databinding2.BindingViewModel;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class MainContainerBinding extends ContentBinding {
    /**
     * Five binding slots; the includes below tell mapBindings which parent slot holds each
     * included layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // The toolbar include sits inside the view in slot 0 and its binding fills slot 2; the
        // next line puts the billing progress include inside slot 1 with its binding in slot 3.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        includedLayouts.setIncludes(1, new String[]{"layout_billing_progress"}, new int[]{3}, new int[]{R.layout.layout_billing_progress});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_container, 4);
    }

    public MainContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private MainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the billing progress binding from slot 3 and the toolbar binding
        // from slot 2, in that order.
        super(bindingComponent, root, (LayoutBillingProgressBinding) bindings[3], (BindingViewModel) bindings[2]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        if (this.headerView != null) {
            // Linking the child to this parent routes its rebind requests through this binding
            // instead of letting it schedule them on its own.
            this.headerView.mContainingBinding = this;
        }
        if (this.footerView != null) {
            this.footerView.mContainingBinding = this;
        }
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The children bind in the same pass as this parent, footer first and then header.
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.headerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate bit, separate from bits 1 and 2, which onFieldChange
            // sets for the footer and header.
            this.dirtyFlags = 4;
        }
        this.footerView.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer binding and 1 is the header binding; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFooterView((LayoutBillingProgressBinding) object, fieldId);
            case 1:
                return onChangeHeaderView((BindingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFooterView(LayoutBillingProgressBinding footerBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, marks this binding dirty; any other field change
        // is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderView(BindingViewModel headerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
