/*
 * Binds a title string and a subtitle string to two StateAnimatorButton views inside a FrameLayout
 * root. Each setter stores its string, sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose bits were set.
 * Bit 1 marks the title, bit 2 the subtitle, and bit 4 a full refresh from invalidateAll.
 */
package app.databinding;

import app.databinding2.StateButtonBaseBinding;

import binding.BindingTags;
import adapters.TextBindingAdapter;

import android.animation.ArgbEvaluator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.live.videochat.utility.ViewAnimUtils;
import android.widget.FrameLayout;

public final class StateButtonBinding2 extends StateButtonBaseBinding {
    public long dirtyFlags = -1;

    public StateButtonBinding2(DataBindingComponent bindingComponent, View view) {
        // With no id map, mapBindings fills the three slots from the layout's own binding tags.
        // Slot 1 holds the title button and slot 2 the subtitle button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private StateButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                0,
                (StateAnimatorButton) bindings[1],
                null,
                null
        );
        this.titleButton = (StateAnimatorButton) bindings[1];
        this.subtitleButton = (StateAnimatorButton) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.titleButton.setTag(null);
        this.subtitleButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int visibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reading and clearing the flags together under the lock means a setter that runs
            // during the rest of this method leaves a fresh bit for the next pass.
            this.dirtyFlags = 0L;
        }
        String titleText = this.title;
        String subtitleText = this.subtitle;
        // Mask 5 covers bits 1 and 4. For example, after setTitle("") the flags are 1, so isEmpty
        // is true and the title button becomes GONE; after setTitle("Go") it is VISIBLE.
        if ((5 & flags) == 0) {
            visibility = View.VISIBLE;
        } else {
            boolean isEmpty = TextUtils.isEmpty(titleText);
            if ((flags & 5) != 0) {
                flags |= isEmpty ? 16L : 8L;
            }
            if (isEmpty) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
        }
        if ((5 & flags) != 0) {
            TextBindingAdapter.setText(titleButton, titleText);
            titleButton.setVisibility(visibility);
        }
        // Only a full refresh clears the state-list animator; a title or subtitle change alone
        // leaves it as it is.
        if ((flags & 4) != 0) {
            StateAnimatorButton button = this.titleButton;
            // reading the field makes sure ViewAnimUtils is initialised
            ArgbEvaluator evaluator = ViewAnimUtils.ARGB_EVALUATOR;
            button.setStateListAnimatorCompat(null);
        }
        // Mask 6 covers bits 2 and 4, so the subtitle text is set after a subtitle change or a
        // full refresh, but not after a title-only change.
        if ((6 & flags) != 0) {
            TextBindingAdapter.setText(subtitleButton, subtitleText);
        }
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses the same id 6 that setVariable maps to the title.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        requestRebind();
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
            // Setting only bit 4 still refreshes all views, because masks 5 and 6 both include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setTitle((String) variable);
        } else if (48 != variableId) {
            // Ids other than 6 and 48 return false without touching the binding. A non-String
            // value for either id throws ClassCastException.
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }
}
