/*
 * Binds a FrameLayout holding one TextView to a TextMessage. setVariable with id 41 stores the
 * message and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings writes the message
 * text when either bit is set. Both views are found through their layout tags rather than an id
 * table, and the constructor clears those tags.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.TextMessage;

public final class TitleTextBinding2 extends SingleFieldBinding {
    public long dirtyFlags = -1;
    public final TextView titleText;

    public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: the FrameLayout root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.content = (FrameLayout) bindings[0];
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextMessage message = (TextMessage) this.mContainer;
        String text = null;
        // A null message leaves text null, which is still passed to TextBindingAdapter.setText.
        // Example: setVariable(41, m) gives flags 1, and since 1 & 3 is nonzero, m.text is shown.
        if ((flags & 3) != 0 && message != null) {
            text = message.text;
        }
        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (41 != variableId) {
            return false;
        }
        // A value that is not a TextMessage throws ClassCastException here, before any flag
        // changes.
        this.mContainer = (TextMessage) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
