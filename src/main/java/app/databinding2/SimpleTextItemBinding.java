/*
 * Binds a FrameLayout holding one TextView to a DeviceMessage and shows the message's content as
 * the text. setItem, called directly or as variable 42 through setVariable, stores the item, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears both bits under lock and pushes the text when either is set.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.DeviceMessage;


public class SimpleTextItemBinding extends TextItemBaseBinding {

    public final FrameLayout container;
    public final TextView text;

    public long dirtyFlags = 0xffffffffffffffffL;

    public SimpleTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root FrameLayout; it is stored both as the base class's content field and
        // as this class's container.
        this.content = (FrameLayout) bindings[0];
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setItem((DeviceMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first executeBindings writes the text even if no
            // item was set.
            dirtyFlags = 2;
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

    public void setItem(DeviceMessage item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DeviceMessage item = this.mItem;
        // Content is read only when a bit in 0x3 is set and the item is non-null. Example:
        // invalidateAll with no item gives flags 0x2, so the text is set to null through
        // TextBindingAdapter.
        final String message = (dirtyFlags & 0x3L) != 0
                && (item != null) ? item.content : null;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.text, message);
        }
    }

}
