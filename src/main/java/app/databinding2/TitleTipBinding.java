/*
 * Binds a title-and-tip list layout that has no bound expressions. It maps ten view slots, hands
 * nine named views to the base class, and keeps the dirty-flag bookkeeping the binding framework
 * expects. invalidateAll sets bit 0x1, hasPendingBindings reports it until executeBindings clears
 * it, and no view is touched in between.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import android.view.View;


public class TitleTipBinding extends TitleTipBindingBase {

    /**
     * Slot 0, the root layout, is not listed, so it is filled from its binding tag, which the
     * constructor clears after the cast.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.ll_tip, 2);
        viewIds.put(R.id.tv_hint, 3);
        viewIds.put(R.id.tv_below_hint, 4);
        viewIds.put(R.id.tv_head_hint, 5);
        viewIds.put(R.id.bottom_divider, 6);
        viewIds.put(R.id.orv, 7);
        viewIds.put(R.id.emptyView, 8);
        viewIds.put(R.id.iv_multi_greet, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public TitleTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private TitleTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (com.live.videochat.ui.widgets.EmptyView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (com.live.videochat.ui.widgets.onerecycler.OneRecyclerView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id and stores nothing.
            boolean variableSet = true;
            return variableSet;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; without it hasPendingBindings would keep returning
        // true after the first scheduled frame.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
