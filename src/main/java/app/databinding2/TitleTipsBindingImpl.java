/*
 * Binds a title-and-tips card and routes one click listener to both of its buttons. mapBindings
 * fills five slots: the CardView at 0, the two buttons at 1 and 2 without id entries, and the
 * title and tips found by id at 3 and 4. setClickListener raises bit 0 and invalidateAll sets bit
 * 1. executeBindings reads and zeroes the flags under the lock, then applies the listener to both
 * buttons if either bit was set.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class TitleTipsBindingImpl extends TitleTipsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tips, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;

    public TitleTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root card, the two buttons and the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitleTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: title (slot 3), then tips
        // (slot 4).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending bit 0 becomes 0x2; the 0x3 mask still
                // re-applies the listener.
                mDirtyFlags = 0x2L;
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
        // Only variable id 50 is recognised. Any other id returns false and changes nothing, and a
        // non-listener object for id 50 throws ClassCastException.
        if (50 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = clickListener;
        // Example: with no listener set yet, construction leaves 0x2, so both buttons receive
        // null. After setClickListener(l) the flags are 0x1, and both buttons receive l.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLeft.setOnClickListener(listener);
            this.btnRight.setOnClickListener(listener);
        }
    }

    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
