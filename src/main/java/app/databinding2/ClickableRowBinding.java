/*
 * Binds a row of a title text, a rounded avatar image and a subtitle text so that one click
 * listener is attached to all three views. Setting the listener, directly or through setVariable,
 * records a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the object's lock and pushes the listener onto the views. invalidateAll marks a separate
 * full-rebind bit, so the same push also happens on the first bind.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;


public class ClickableRowBinding extends ItemClickBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2; bit 0x1 marks a new listener.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ClickableRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the root; the private constructor reads slot 0 as
        // the root layout, slot 1 as the avatar, slot 2 as the subtitle and slot 3 as the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ClickableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
             );
        this.title.setTag(null);
        this.avatar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ID 50 is accepted; any other ID returns false and changes nothing.
        if (50 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 50 are notified first; the views themselves only change when
        // executeBindings runs.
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
        synchronized (this) {
            // Copying then zeroing inside the lock means a setter that runs during binding leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 covers both the listener bit and the full-rebind bit, so after invalidateAll
        // (0x2) or setClickListener (0x1) the current listener, null included, goes onto all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setOnClickListener(clickListener);
            this.avatar.setOnClickListener(clickListener);
            this.subtitle.setOnClickListener(clickListener);
        }
    }

}
