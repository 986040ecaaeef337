package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import binding.BindingTags;

public class StatusTextBinding extends TextBaseBinding {

    public long dirtyFlags = -1L;

    public StatusTextBinding(DataBindingComponent component, View root) {
        // No id map is passed. Slot 0 is the FrameLayout and slot 1 the TextView, so both views
        // are known only by position.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    // Receives the views found by mapBindings.
    private StatusTextBinding(DataBindingComponent component, View root, Object[] raw) {
        super(component, root, 0, (FrameLayout) raw[0], (TextView) raw[1]);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        switch (variableId) {
            // Id 68 is the text variable. A value that is not a String throws ClassCastException.
            case 68: {
                setText((String) object);
                return true;
            }
        }
        return false;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = super.text;
        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll. After construction the flags are 2,
        // so the text is applied once even if it is still null.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    public void setText(String text) {
        // The field is written before the flag is raised, so a later executeBindings that sees the flag also
        // reads the new text.
        super.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
}
