/*
 * Binds a guide layout that has no variables. The constructor gets five view slots from the
 * inflated root, passes them to HollowBinding, stores this binding on the root and marks the
 * binding dirty. The dirty flag only records that a rebind is pending; executeBindings clears it
 * and writes nothing to any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import binding.BindingTags;
import com.live.videochat.india.R;

public class GuideBinding extends app.databinding2.HollowBinding   {

    /**
     * Maps each layout id to its slot in the five-slot array that mapBindings returns; slot 0 is
     * kept for the root, so guide_hand lands in slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_point_status, 1);
        sViewsWithIds.put(R.id.anchor_point_album, 2);
        sViewsWithIds.put(R.id.guide_hand, 3);
        sViewsWithIds.put(R.id.guide_status_tip, 4);
    }
    public long mDirtyFlags = -1L;

    public GuideBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills the five-element array before the private
        // constructor casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.live.videochat.ui.widgets.HollowLayout) bindings[0]
            );
        this.hollowView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
