package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import adapter.widget.text.TextBindingAdapter;
import binding.runtime.BindingComponent;
import binding.runtime.res.BindingTags;

public class StatusTextBinding extends TextBaseBinding {

    public long dirtyFlags = -1L;

    public StatusTextBinding(BindingComponent component, View root) {
        // No id map is passed. Slot 0 is the FrameLayout and slot 1 the TextView, so both views
        // are known only by position.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    // Receives the views found by mapBindings.
    private StatusTextBinding(BindingComponent component, View root, Object[] raw) {
        super(component, root, 0, (FrameLayout) raw[0], (TextView) raw[1]);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        ʻʾ();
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
    public void ˆ() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = super.text;
        // Mask 3 covers bit 1 from setText and bit 2 from ʻʾ. After construction the flags are 2,
        // so the text is applied once even if it is still null.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public void ʻʾ() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        ʻʿ();
    }

    @Override
    public boolean ٴٴ() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(String text) {
        // The field is written before the flag is raised, so a later ˆ that sees the flag also
        // reads the new text.
        super.text = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(68);
        super.ʻʿ();
    }
}
