/*
 * Binds a language chip made of a FrameLayout container and a title text to a LanguageItem and a
 * click listener. The two setters and setVariable each set their own dirty bit and request a
 * rebind. executeBindings takes and clears the bits under lock, restyles the chip only when the
 * item or full-rebind bit is set, and reattaches the listener only when the listener or
 * full-rebind bit is set. The selected state picks between two colours and two backgrounds, and
 * the item's code becomes the title text.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discovery.model.LanguageItem;

import com.live.videochat.india.R;


public class LanguageHeadItemBinding extends AbstractClickableItemBinding {

    // Bit 0: item, bit 1: click listener, bit 2: full rebind.
    public long dirtyFlags = 0xffffffffffffffffL;

    public LanguageHeadItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array: slot 0 is the container, slot 1 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageHeadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // IDs 36 and 50 are routed to setItem and setClickListener; anything else returns false
        // without changes.
        if (36 == variableId) {
            setItem((LanguageItem) variable);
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
            // 4 is bit 2, the full-rebind bit, which both masks in executeBindings include.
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

    public void setItem(LanguageItem item) {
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
        final LanguageItem item = this.mItem;
        final View.OnClickListener clickListener = this.mClickListener;
        boolean itemSelected = false;
        String code = null;
        int tvTitleColor = 0;
        Drawable tvTitleBackground = null;
        // Mask 0x5 is item or full rebind. Example: after only setItem the flags are 0x1, so the
        // chip is restyled but the 0x6 listener test below fails and the listener stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves selected false and code null, so the chip gets the unselected
            // look and a null code is passed to TextBindingAdapter.
            if (item != null) {
                itemSelected = item.selected;
                code = item.code;
            }
            if (itemSelected) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }
            // Selected gives white text on the selected background; otherwise the text is
            // accent-coloured on the default button background.
            tvTitleColor = itemSelected ? ViewDataBinding.getColorFromResource(this.tvTitle, R.color.white) :
                    ViewDataBinding.getColorFromResource(this.tvTitle, R.color.colorAccent);
            tvTitleBackground = itemSelected ? ViewDataBinding.getDrawableFromResource(this.flContainer, R.drawable.language_head_item_bg_selected)
                    : ViewDataBinding.getDrawableFromResource(this.flContainer, R.drawable.btn_language_item_default);
        }
        // Mask 0x6 is listener or full rebind, so a changed item alone never touches the click
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.flContainer.setOnClickListener(clickListener);
        }
        // Gated by the same 0x5 test that computed these values, so the defaults above are never
        // applied on their own.
        if ((dirtyFlags & 0x5L) != 0) {
            this.flContainer.setBackground(tvTitleBackground);
            TextBindingAdapter.setText(this.tvTitle, code);
            this.tvTitle.setTextColor(tvTitleColor);
        }
    }

}
