/*
 * Binds a language chip with an end arrow to a FontPair item and a click listener, using item bit
 * 0x1, listener bit 0x2 and full-rebind bit 0x4. When the item or full-rebind bit is set, the
 * selected flag picks the arrow drawable, text colour and container background. On API 21 and
 * above the chosen colour is also applied as the title's background tint. The listener is
 * reattached only when its own bit or the full-rebind bit is set.
 */
package app.databinding2;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discovery.model.FontPair;

import com.live.videochat.india.R;


public class LanguageMoreItemBinding extends AbstractFrameItemBinding {

    // Bit 0: item, bit 1: click listener, bit 2: full rebind.
    public long dirtyFlags = 0xffffffffffffffffL;

    public LanguageMoreItemBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the container at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageMoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]
            , (TextView) bindings[1]);
        this.flContainer.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 goes to setItem and 50 to setClickListener; any other ID returns false.
        if (36 == variableId) {
            setItem((FontPair) variable);
        } else if (50 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit only, so the first executeBindings runs both the styling branch and
            // the listener branch.
            dirtyFlags = 4;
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

    public void setItem(FontPair item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final FontPair item = this.mItem;
        final View.OnClickListener clickListener = this.mClickListener;
        Drawable tvTitleBackground = null;
        Drawable tvTitleDrawableEnd = null;
        int tvTtileColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item counts as unselected, giving the default arrow, accent colour and
            // default background.
            final boolean itemSelected = (item != null) ? item.selected : false;
            if (itemSelected) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            // Each ternary loads one of two resources; the colour result feeds both the text
            // colour and the tint below.
            tvTitleDrawableEnd = itemSelected ? ViewDataBinding.getDrawableFromResource(this.tvTitle, R.drawable.ic_language_more_arrow_white)
                    : ViewDataBinding.getDrawableFromResource(this.tvTitle, R.drawable.ic_language_more_arrow);
            tvTtileColor = itemSelected ? ViewDataBinding.getColorFromResource(this.tvTitle, R.color.white) :
                    ViewDataBinding.getColorFromResource(this.tvTitle, R.color.colorAccent);
            tvTitleBackground = itemSelected ? ViewDataBinding.getDrawableFromResource(this.flContainer, R.drawable.language_head_item_bg_selected)
                    : ViewDataBinding.getDrawableFromResource(this.flContainer, R.drawable.btn_language_item_default);
        }
        // Only listener or full-rebind changes reach this; for example, flags of 0x1 from setItem
        // alone skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.flContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.flContainer.setBackground(tvTitleBackground);
            this.tvTitle.setTextColor(tvTtileColor);
            TextView title = this.tvTitle;
            // setCompoundDrawablesRelative does not set drawable bounds itself, so the end
            // drawable's bounds must be in place before the call below.
            TextBindingAdapter.setIntrinsicBounds(tvTitleDrawableEnd);
            // Replace only the end drawable, keeping the other compound drawables.
            Drawable[] compoundDrawables = title.getCompoundDrawablesRelative();
            // getCompoundDrawablesRelative returns start, top, end and bottom in that order, so
            // indexes 0, 1 and 3 are kept and the end slot takes the new arrow.
            title.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1], tvTitleDrawableEnd,
                    compoundDrawables[3]);
            // setBackgroundTintList exists only from API 21, so on older devices the background
            // stays untinted.
            if (ViewDataBinding.SDK_INT >= 21) {
                this.tvTitle.setBackgroundTintList(ColorStateList.valueOf(tvTtileColor));
            }
        }
    }

}
