/*
 * Binds two text actions to one shared click listener. setClickListener, or setVariable with id
 * 49, stores the listener and sets bit 1; invalidateAll sets bit 2. The bind pass copies and
 * clears the flags under the lock and attaches the listener to both actions when either bit is
 * set. The constructor maps five slots, passes slots 1 to 4 to the base and keeps slots 1 and 2 as
 * the action views.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;
import android.widget.TextView;

public final class TwoActionBinding extends ClickableTwoTextBinding {

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    public TwoActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, TwoActionBinding.VIEW_IDS));
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener onClick = this.clickListener;
        // After construction the flags are 2, and 2 & 3 is nonzero, so both views get the listener
        // even if it is still null; a later setClickListener sets bit 1 and repeats this.
        if ((flags & 3) != 0L) {
            this.firstAction.setOnClickListener(onClick);
            this.secondAction.setOnClickListener(onClick);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 49 matches the id that setVariable accepts, so observers hear about the new listener.
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private TwoActionBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (android.widget.TextView) objects[1]
            , (android.widget.TextView) objects[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[4]
            );
        // Slots 1 and 2 are the views found by binding tags; they are kept here as well as passed
        // to the base, and their tags are cleared below.
        this.firstAction = (TextView) objects[1];
        this.secondAction = (TextView) objects[2];
        this.firstAction.setTag(null);
        this.secondAction.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) objects[0]).setTag(null);
        
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.content, 3);
        // The two ids come from different R classes; slots 3 and 4 are the constraint layouts
        // passed to the base.
        VIEW_IDS.put(com.live.videochat.india.R.id.root, 4);

    }
}
