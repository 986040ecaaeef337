/*
 * Maps a ConstraintLayout root and nine id-mapped views into ListContentBinding's fields: a title,
 * a tip layout, three hint texts, a divider, a recycler, an empty view and an image. Nothing is
 * bound to them. invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerView;


/**
 * the binding class
 */
public class EmptyStateBinding extends ListContentBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 9; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_tip, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.tv_below_hint, 4);
        sViewsWithIds.put(R.id.tv_head_hint, 5);
        sViewsWithIds.put(R.id.bottom_divider, 6);
        sViewsWithIds.put(R.id.orv, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.iv_multi_greet, 9);
    }

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * root layout
     */
    public final ConstraintLayout rootLayout;

    /**
     * Public entry point: maps ten slots, the root plus nine ids, and passes them to the private
     * constructor.
     */
    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes divider, empty view, image, tip layout, recycler, then the below,
        // head, hint and title texts, so the slots read 6, 8, 9, 2, 7, 4, 5, 3, 1. bottom_divider
        // goes in as a plain View.
        super(bindingComponent, root, 0, (View) bindings[6],
            (EmptyView) bindings[8],
            (ImageView) bindings[9],
            (LinearLayout) bindings[2],
            (OneRecyclerView) bindings[7],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root under BindingTags.dataBinding.
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use. executeBindings clears it without updating any view.
            this.mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when they write the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is accepted and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        // With localFieldCount 0 there is nothing to observe.
        return false;
    }
}
