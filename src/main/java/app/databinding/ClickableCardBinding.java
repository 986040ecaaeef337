/*
 * Puts one click listener on a card's three child views. setClickListener stores the listener and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either one calls requestRebind, which leads
 * to executeBindings: it snapshots and clears the flags, then applies the listener to all three
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class ClickableCardBinding extends RoundedAvatarBinding {

    public long dirtyFlags = -1;

    public ClickableCardBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings with four slots and no id map finds the views by their binding tags. Slot 0
        // is the root ConstraintLayout and slot 1 the RoundedImageView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Binds the views found once by mapBindings.
    private ClickableCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3],
                (RoundedImageView) bindings[1],
                (TextView) bindings[2]);
        // Each view's plain tag is cleared once mapBindings has located it. The binding itself is
        // kept under the BindingTags.dataBinding key instead.
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener
                clickListener = this.clickListener;

        // Mask 0x3 matches a listener change (0x1) or a full rebind (0x2). A null listener is
        // applied as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
    }
    @Override

    public final void setClickListener(android.view.View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 49 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(49);

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Before the first pass the flags are 0x2 from invalidateAll, so this returns true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // Any object passed with id 49 is cast to OnClickListener, so a value of another type
            // throws ClassCastException. Other ids return false and change nothing.
            case 49:
            setClickListener((android.view.View.OnClickListener) variable);
            break;

            default:
            handled = false;
            break;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
