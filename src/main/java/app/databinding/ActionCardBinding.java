/*
 * Binds a card layout whose only variable is a click listener for its button. The constructor maps
 * the views into a five-slot array, hands the button and the desc and tips texts to the base, and
 * marks a full rebind. Setting the listener, directly or through setVariable with id 49, raises
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * object's lock and puts the listener on the button.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class ActionCardBinding extends ActionCardBindingBase  {

    /**
     * Maps layout ids to slots in the bindings array. Slot 0 is the root card and slot 1 the
     * button, and neither has an entry here. The iv_tips view in slot 2 is mapped but not passed
     * on.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set until invalidateAll replaces them with 0x2 at the end of construction, so a
     * new binding reports pending work.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_tips, 2);
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once, then hands them to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.button.setTag((java.lang.Object)null);
        ((CardView) bindings[0]).setTag((java.lang.Object)null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings(){
        long dirtyFlags;
        synchronized(this) {
                // The flags are read and cleared under the lock, so a bit raised by
                // setClickListener while bindings run is kept for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener = this.mClickListener;

        // Flag 0x1 marks the click listener, 0x2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
