/*
 * Binds a single label string into a text view inside a frame. mapBindings gets no id map, so both
 * slots, the root frame at 0 and the text at 1, are found by binding tag. setLabel, or setVariable
 * with id 41, stores the string and marks bit 0x1, and invalidateAll marks bit 0x2.
 * executeBindings writes the label when either bit is set.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBinding extends LabelBinding {
    
    public long dirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 2, null, null));
    }

    private TitleTextBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        super(component, rootView, (FrameLayout)indexedViews[0], (TextView)indexedViews[1]);
        // Clears the binding tags that mapBindings used to find both views.
        this.container.setTag(null);
        this.labelText.setTag(null);
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The label is read when the pass runs. After setLabel("A") and then setLabel("B") before
        // a rebind, the bits just OR to 1 and only "B" is written.
        String labelValue = this.label;
        if ((3L & flags) != 0L) {
            TextBindingAdapter.setText(this.labelText, labelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldObject) {
        boolean result = false;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Any id other than 41 returns false and is ignored.
        if (41 == variableId) {
            this.setLabel((String)variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags = 0x1L | this.dirtyFlags;
        }
        this.notifyPropertyChanged(41);
        requestRebind();
    }
}
