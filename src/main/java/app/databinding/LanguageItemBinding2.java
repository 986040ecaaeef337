/*
 * Binds a language list item, a FrameLayout container with one title TextView, driven by a
 * TypefaceOption item and a click listener. setVariable stores a variable, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * those bits affect. The item's selected state picks the arrow drawable, the text and tint colour,
 * and the container background.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TypefaceOption;

import com.live.videochat.india.R;

public final class LanguageItemBinding2 extends PageViewModelBinding {

    // Bit 1: item, bit 2: click listener, bit 4: invalidate all.
    public long dirtyFlags = -1L;

    public LanguageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is cast to the container FrameLayout and slot 1 to the
        // title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (FrameLayout) mapBindings[0], (TextView) mapBindings[1]);
        // Points title, which executeBindings uses, at the same TextView passed to the base as
        // titleText.
        this.title = this.titleText;
        this.container.setTag(null);
        this.title.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both masks in executeBindings (5 and 6), so the first rebind
            // applies both the item visuals and the click listener.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 35 is the item and id 49 the click listener; any other id returns false without
        // touching state. Each bit is set under the lock so that it cannot be lost while
        // executeBindings is clearing the flags.
        if (35 == variableId) {
            this.item = (TypefaceOption) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(35);
            this.requestRebind();
        } else {
            if (49 != variableId) {
                return false;
            }
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(49);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set during the rest of this method leads
            // to another rebind instead of being dropped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TypefaceOption item = this.item;
        View.OnClickListener listener = this.clickListener;
        Drawable background = null;
        // Item visuals are recomputed when bit 1 or bit 4 is set; after setVariable(35, ...) dirty
        // is 1, and 1 & 5 = 1. A null item counts as unselected.
        long itemDirty = dirty & 5L;
        int color;
        Drawable fromResource;
        if (itemDirty != 0L) {
            boolean selected;
            if (item != null) {
                selected = item.selected;
            } else {
                selected = false;
            }
            if (itemDirty != 0L) {
                long flags;
                long extra;
                if (selected) {
                    flags = dirty | 0x10L | 0x40L;
                    extra = 256L;
                } else {
                    flags = dirty | 8L | 0x20L;
                    extra = 128L;
                }
                dirty = flags | extra;
            }
            fromResource = ResourceDrawables.getDrawable(this.title.getContext(),
                    selected ? R.drawable.ic_language_more_arrow_white : R.drawable.ic_language_more_arrow);
            color = ViewDataBinding.getColorFromResource(this.title, selected ? R.color.white : R.color.colorAccent);
            Context context;
            int backgroundRes;
            if (selected) {
                context = this.container.getContext();
                backgroundRes = R.drawable.language_head_item_bg_selected;
            } else {
                context = this.container.getContext();
                backgroundRes = R.drawable.btn_language_item_default;
            }
            background = ResourceDrawables.getDrawable(context, backgroundRes);
        } else {
            // These defaults never reach the views, because the same 5 mask that skipped this
            // branch also gates the view updates below.
            fromResource = null;
            color = 0;
        }
        // Runs for bit 2 or bit 4. A listener-only change (dirty 2) sets the listener and leaves
        // the item visuals untouched, since 2 & 5 is 0.
        if ((6L & dirty) != 0L) {
            this.container.setOnClickListener(listener);
        }
        if ((dirty & 5L) != 0L) {
            ViewBindings.setBackground(this.container, background);
            this.title.setTextColor(color);
            TextView titleView = this.title;
            TextBindingAdapter.prepareDrawable(fromResource);
            Drawable[] relative = titleView.getCompoundDrawablesRelative();
            // Only the end drawable is replaced; the start, top and bottom drawables already on
            // the view are kept.
            titleView.setCompoundDrawablesRelative(relative[0], relative[1], fromResource, relative[3]);
            // setBackgroundTintList exists only from API 21, so older devices skip the tint.
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.title.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        }
    }
}
