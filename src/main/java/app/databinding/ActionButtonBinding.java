/*
 * Binds one click listener to both a button and an icon image inside a ConstraintLayout row.
 * Setting the listener, directly or through setVariable with id 49, marks bit 0x1 in dirtyFlags
 * and requests a rebind, while invalidateAll marks bit 0x2. executeBindings later takes and clears
 * the flags under the lock and, when either bit is set, gives both views the current listener.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActionButtonBinding extends ClickableButtonBinding {

    /**
     * Pending-change bits: 0x1 means the click listener changed and 0x2 means rebind everything.
     * Zero means nothing is waiting.
     */
    public long dirtyFlags;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a three-slot array built from the layout's binding tags: slot 0 is
        // the root ConstraintLayout, 1 the icon and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (Button) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
        // Holds -1 only briefly, because invalidateAll below replaces it with 0x2.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Schedules the first executeBindings, so the views receive the initial listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made while bindings run is kept for the next pass.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both bits. After setClickListener alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so both views are updated. A null listener is applied too, which removes the
        // handler from both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
        }
    }
}
