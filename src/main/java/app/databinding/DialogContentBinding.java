/*
 * Binds a dialog body of title, subtitle and footer texts inside a container that includes a
 * button layout. No id map is passed, so mapBindings fills all six slots by binding tag; slot 5 is
 * the included button binding described by includedLayouts. Each of the three text setters stores
 * a value, sets one dirty bit and requests a rebind. executeBindings then writes only the texts
 * whose bits are set, and it always runs the included binding's own pass. hasPendingBindings and
 * invalidateAll also reach into that included binding.
 */
package app.databinding;

import app.databinding2.ButtonsBindingImpl;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class DialogContentBinding extends LabeledTextBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public long dirtyFlags = -1L;

    public DialogContentBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, includedLayouts, null));
    }

    private DialogContentBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        super(component, rootView, (ButtonsBindingImpl)indexedViews[5], (LinearLayout)indexedViews[1], (TextView)indexedViews[3], (TextView)indexedViews[4], (TextView)indexedViews[2]);
        // link the included button layout to this binding
        ViewDataBinding includedBinding = this.header;
        if (includedBinding != null) {
            // Setting mContainingBinding ties the included binding to this one, so its rebind
            // requests go through this binding.
            includedBinding.mContainingBinding = this;
        }
        this.container.setTag(null);
        ((LinearLayout)indexedViews[0]).setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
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
        CharSequence tertiary = this.tertiaryText;
        CharSequence secondary = this.secondaryText;
        CharSequence primary = this.primaryText;
        // Bits are 0x1 for a header field change, 0x2 for the tertiary text, 0x4 from
        // setPrimaryText, 0x8 from setSecondaryText and 0x10 from invalidateAll. Calling
        // setTertiaryText alone gives flags 0x2. Then 0x2 & 0x12 updates the footer, while 0x2 &
        // 0x18 and 0x2 & 0x14 are 0, so the title and subtitle stay as they are.
        long footerFlags = flags & 0x12L;
        long subtitleFlags = 20L & flags;
        if ((flags & 0x18L) != 0L) {
            TextBindingAdapter.setText(this.titleText, primary);
        }
        if (subtitleFlags != 0L) {
            TextBindingAdapter.setText(this.subtitleText, secondary);
        }
        if (footerFlags != 0L) {
            TextBindingAdapter.setText(this.footerText, tertiary);
        }
        // Runs on every pass whatever the flags are, so changes inside the button layout still get
        // applied.
        ViewDataBinding.executeBindingsOn((ViewDataBinding)this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Only local field 0 with field id 0 marks bit 0x1 and returns true. Every other
        // combination returns false.
        if (localFieldId != 0) return result;
        ButtonsBindingImpl layoutBinding = (ButtonsBindingImpl)object;
        boolean matches = fieldId == 0;
        result = matches;
        if (!matches) return result;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Ids 68, 10 and 14 go to the tertiary, primary and secondary setters. Any other id
        // returns false.
        if (68 == variableId) {
            this.setTertiaryText((CharSequence)variable);
        } else if (10 == variableId) {
            this.setPrimaryText((CharSequence)variable);
        } else {
            if ((14 != variableId)) {
                result = false;
            } else {
                this.setSecondaryText((CharSequence)variable);
            }
        }
        return result;
    }

    @Override
    public final void setPrimaryText(CharSequence primary) {
        // The value is stored in secondaryText. executeBindings writes that field to subtitleText
        // under mask 0x14, which includes the 0x4 bit set here.
        this.secondaryText = primary;
        synchronized (this) {
            this.dirtyFlags = 0x4L | this.dirtyFlags;
        }
        this.notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setSecondaryText(CharSequence secondary) {
        // The value is stored in primaryText. executeBindings writes that field to titleText under
        // mask 0x18, which includes the 0x8 bit set here.
        this.primaryText = secondary;
        synchronized (this) {
            this.dirtyFlags = 0x8L | this.dirtyFlags;
        }
        this.notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setTertiaryText(CharSequence tertiary) {
        this.tertiaryText = tertiary;
        synchronized (this) {
            this.dirtyFlags = 0x2L | this.dirtyFlags;
        }
        this.notifyPropertyChanged(68);
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts sCIncludes = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts = sCIncludes;
        // The included dialog_btn_layout sits inside the view at slot 1 and fills binding slot 5
        // of the six.
        sCIncludes.setIncludes(1, new String[]{"dialog_btn_layout"}, new int[]{5}, new int[]{R.layout.dialog_btn_layout});
    }
}
