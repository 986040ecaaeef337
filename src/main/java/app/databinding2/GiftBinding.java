/*
 * Binds the gift layout: six views found by id, plus the view in slot 0, are cast to the types
 * GiftBaseBinding expects and passed in its argument order. No variables or observed fields exist,
 * so the dirty flag only marks a pending first pass, which executeBindings clears without touching
 * any view.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public class GiftBinding extends GiftBaseBinding  {

    /**
     * Ids take slots 1 to 6 of the mapBindings array; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(R.id.view_gift, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
        sViewsWithIds.put(R.id.tv_coins, 4);
        sViewsWithIds.put(R.id.tv_send, 5);
        sViewsWithIds.put(R.id.view_close, 6);
    }

    public GiftBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: iv_gift (3) goes to iconView, tv_coins (4) to titleText, tv_send (5) to
        // subtitleText, slot 0 to containerLayout, view_close (6) to badgeIcon, view_container (1)
        // to leftLayout and view_gift (2) to rightLayout. A layout view of another class makes its
        // cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // containerLayout is the view from slot 0, so this clears that view's tag before the
        // binding is stored on root.
        this.containerLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
        // True from construction until executeBindings runs, and again after any later
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
