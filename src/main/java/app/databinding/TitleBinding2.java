/*
 * Binds a String variable to the text view inside a frame layout. setText stores the value, sets
 * bit 0x1 and requests a rebind. executeBindings writes the text when bit 0x1 or the full-rebind
 * bit 0x2 is set.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleBinding2 extends TitledFrameBinding {
    public long mDirtyFlags;

    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        // There is no id table: both views, the root at slot 0 and the text view at slot 1, are
        // found from binding tags, giving an array of 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        mDirtyFlags = -1;
        this.frameRoot.setTag(null);
        this.textView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers both bits, so the text is written after setText and on the initial full
        // bind, even when text is null.
        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 66 is the text variable's id, matching the notifyPropertyChanged call in setText.
        if (66 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
