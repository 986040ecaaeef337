/*
 * Binds one language entry: the item's selected flag and code drive the container's background and
 * the label's text and color, and a click handler is attached to the container. setVariable stores
 * either value, raises a dirty bit and requests a rebind; executeBindings snapshots and clears the
 * bits under the lock and updates only the views whose inputs changed. Bit 1 is the item, bit 2
 * the handler, bit 4 a full invalidate.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import resources.ResourceDrawables;

import app.viewmodel.LanguageFontItem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class LanguageItemBinding extends ClickFrameTextBinding {
    public long dirtyFlags;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found through binding tags since no id table is passed: 0 is the
        // FrameLayout container, 1 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        // With mapping done, the binding tags on both views are cleared.
        this.container.setTag(null);
        this.label.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String text = null;
        long flags;
        // Copying and zeroing the bits in one locked step means a setVariable arriving during the
        // view updates raises a fresh bit and another pass rather than being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageFontItem item = this.dataItem;
        View.OnClickListener clickHandler = this.clickHandler;

        Drawable drawable = null;
        int textColor = 0;
        // 5 is the item bit plus the invalidate bit. Example: after setVariable(35, item) the
        // snapshot is 1, so this branch runs while 1 & 6 is 0 and the listener stays as it is;
        // after invalidateAll the snapshot is 4 and both branches run.
        if ((flags & 5) != 0) {
            boolean selected = false;
            // A null item leaves selected false and text null, giving the unselected look with no
            // label text.
            if (item != null) {
                selected = item.selected;
                text = item.code;
            }
            if ((flags & 5) != 0) {
                if (selected) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
                if (selected) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            // Selected entries get white text on the selected background; others get
            // accent-colored text on the default background.
            textColor = getColorFromResource(this.label, selected ? R.color.white : R.color.colorAccent);
            drawable = ResourceDrawables.getDrawable(this.container.getContext(), selected ? R.drawable.language_head_item_bg_selected : R.drawable.btn_language_item_default);
        } else {
            text = null;
        }
        // 6 is the handler bit plus the invalidate bit, so the handler, null included, is
        // reapplied only when set or on a full refresh.
        if ((flags & 6) != 0) {
            this.container.setOnClickListener(clickHandler);
        }
        if ((flags & 5) != 0) {
            ViewBindings.setBackground(this.container, drawable);
            TextBindingAdapter.setText(this.label, text);
            this.label.setTextColor(textColor);
        }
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean composing_value = true;
        switch (variableId) {
            case 35:
                this.dataItem = (LanguageFontItem) variable;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                notifyPropertyChanged(35);
                requestRebind();
                break;
            case 49:
                this.clickHandler = (View.OnClickListener) variable;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                notifyPropertyChanged(49);
                requestRebind();
                break;
            default:
                // Unknown ids report false to the caller.
                composing_value = false;
                break;
        }
        return composing_value;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
