/*
 * Derives an icon's alpha and a progress bar's visibility from two boolean fields. Each setter
 * stores a value, sets a dirty bit and requests a rebind. executeBindings then snapshots the bits
 * and adds derived bits for each branch it takes. It writes only the properties whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;
import android.os.Build;

public final class CoinsVipBinding extends ImageToggleBinding {
    /**
     * Maps view ids to binding slots for views that carry no binding tag, so mapBindings can place
     * them at slots 3 to 5.
     */
    public static final SparseIntArray viewIds = new android.util.SparseIntArray();

    public long dirtyFlags = -1L;
    public final android.widget.ProgressBar mboundView2;

    static {
        viewIds.put(com.live.videochat.india.R.id.tv_coins, 3);
        viewIds.put(com.live.videochat.india.R.id.iv_vip, 4);
        viewIds.put(R.id.iv_special, 5);
    }

    public CoinsVipBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root FrameLayout, 2 the ProgressBar held by this class, and 3 to 5
        // are found through viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private CoinsVipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[3]);
        this.secondIcon.setTag(null);

        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) bindings[0];
        frameLayout.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 0x1 checked, 0x2 selected, 0x4 full rebind.
    // The progress bar shows only while selected and not checked.
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        float secondIconAlpha = 0.0f;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checked = this.checked;
        boolean selected = this.selected;

        // Bits 0x20 and 0x40 record which branch of checked was taken. Only 0x20 (checked false)
        // lets the selected-based visibility below be computed.
        if (((dirtyFlags & 0x7L) != 0) && ((dirtyFlags & 0x7L) != 0)) {
            if (checked) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        // Alpha is recomputed when bit 0x2 or 0x4 is set: 0.5 when selected is true, otherwise
        // 1.0.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            secondIconAlpha = selected ? 0.5f : 1.0f;
        }
        // Starts at 0 (View.VISIBLE). It is replaced only when bit 0x20 shows checked is false,
        // giving View.VISIBLE when selected and View.GONE (8) otherwise.
        int selectedVisibility = 0x0;
        if ((dirtyFlags & 0x20L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x20L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            selectedVisibility = selected ? 0x0 : 0x8;
        }
        // Example after invalidateAll (flags 0x4) with checked false and selected true: 0x20 is
        // added and selectedVisibility is 0, so the bar shows. With checked true the result is 8,
        // View.GONE, whatever selected holds.
        int progressVisibility = 0x0;
        if ((dirtyFlags & 0x7L) != 0) {
            progressVisibility = checked ? 0x8 : selectedVisibility;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setAlpha exists from API 11, so on older devices the alpha is left unchanged.
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.secondIcon.setAlpha(secondIconAlpha);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void setSelected(boolean value) {
        // Writes the checked field and dirty bit 0x1, and announces id 22, the id setVariable
        // routes here.
        this.checked = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setChecked(boolean value) {
        // Writes the selected field and dirty bit 0x2, and announces id 27.
        this.selected = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which passes both masks in executeBindings (0x7 and
            // 0x6), so both the alpha and the visibility are rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case 22:
                // The cast to Boolean unboxes, so a null value throws NullPointerException and a
                // value of another type throws ClassCastException.
                setSelected((Boolean) variable);
                break;
            case 27:
                setChecked((Boolean) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
