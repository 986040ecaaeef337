/*
 * Binds the quick-match layout: viewIdMap gives ten ids the slots 1 to 10, and mapBindings fills
 * an 11-entry array with those views and the root at slot 0. The private constructor casts each
 * slot into the base fields. With no variables or observed fields, the only state is a dirty bit
 * that construction sets through invalidateAll and executeBindings clears, and no view is written
 * during a rebind.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.quickmatch.QuickMatchHeader;
import com.live.videochat.module.quickmatch.widgets.BasicButtonLayout;
import com.live.videochat.module.quickmatch.widgets.QuickMatchLayout;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.ShimmerFrameLayout;
import binding.support.BindingTagKeys;

public class QuickMatchBinding extends QuickMatchBaseBinding  {

    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_background, 1);
        viewIdMap.put(R.id.head_view, 2);
        viewIdMap.put(R.id.header, 3);

        viewIdMap.put(R.id.bottom_bg, 4);
        viewIdMap.put(R.id.content, 5);
        viewIdMap.put(R.id.sfl, 6);
        viewIdMap.put(R.id.btn_quick_match, 7);
        viewIdMap.put(R.id.iv_logo, 8);

        viewIdMap.put(R.id.tv_quick_match, 9);
        viewIdMap.put(R.id.emptyView, 10);
    }

    public QuickMatchBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array length: the highest slot, 10, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    // receives the views found once by mapBindings
    private QuickMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Argument order follows the base signature, not slot order. For example, slot 4
        // (R.id.bottom_bg) comes first as bottomBackground, and slot 10 (R.id.emptyView) is fifth
        // as emptyView.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (BasicButtonLayout) bindings[7], (QuickMatchLayout) bindings[5], (View) bindings[1], (EmptyView) bindings[10], (Space) bindings[2], (QuickMatchHeader) bindings[3], (ImageView) bindings[8], (ShimmerFrameLayout) bindings[6], (TextView) bindings[9]);
        // -1 sets every bit until invalidateAll reduces it to the single bit 1.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        root.setTag(BindingTagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public boolean setVariable(int localFieldId, Object data) {

        boolean variableSet = true;

        // True for any id, although nothing is stored.
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object data, int i) {
        // No observed fields exist, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
