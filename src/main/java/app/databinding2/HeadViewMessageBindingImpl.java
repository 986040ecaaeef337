/*
 * Binds a layout with a FrameLayout root and two views found by id, a HeadViewMessage and a
 * MessagesViewPager, and hands both to MessagesBaseBinding. sViewsWithIds tells mapBindings which
 * array slot each id fills, and the private constructor casts those slots in the base
 * constructor's order. There are no variables or observed fields, so a rebind only clears the
 * dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class HeadViewMessageBindingImpl extends MessagesBaseBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // HeadViewMessage and slot 2 to MessagesViewPager, so changing one without the other
        // throws ClassCastException.
        sViewsWithIds.put(R.id.headview, 1);
        sViewsWithIds.put(R.id.message_vp, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout root;

    public HeadViewMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private HeadViewMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.HeadViewMessage) bindings[1]
            , (com.live.videochat.module.messages.MessagesViewPager) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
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
