/*
 * Binds the match home layout. mapBindings fills a nine-slot array, with slot 0 as the root
 * ConstraintLayout and slots 1 to 8 coming from the ids in sViewsWithIds. The private constructor
 * casts each slot into the base constructor's parameter order. The layout has no variables or
 * observed fields, so after construction the only state is one dirty bit, which executeBindings
 * clears.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class MatchHomeBindingImpl extends MatchHomeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered by id here but passed to super in a different order; for example,
        // slot 6 (btn_match) goes first and slot 0 becomes rootLayout. Keep the two in step when
        // editing.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.orv, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.home_tab, 5);
        sViewsWithIds.put(R.id.btn_match, 6);
        sViewsWithIds.put(R.id.ll_match_guide, 7);
        sViewsWithIds.put(R.id.tv_match, 8);
    }

    public MatchHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus the eight id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MatchHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.live.videochat.module.discovery.MatchButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.live.videochat.ui.widgets.EmptyView) bindings[4]
            , (android.widget.Space) bindings[1]
            , (com.live.videochat.module.discovery.tab.HomeTabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // Only rootLayout has its plain tag cleared; the views from the id map are not touched.
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
