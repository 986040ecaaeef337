/*
 * Shows an image with a progress bar and an overlay icon, picks their visibility from the loading
 * and disabled values, and dims the image when disabled. Setters store a value, set its dirty bit,
 * notify the property id and request a rebind. executeBindings then takes and clears the bits
 * under the lock and derives branch bits from the current values. It writes alpha and visibility
 * only when the relevant bits are set. No observable fields are watched, so onFieldChange returns
 * false for every call.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ImageLoadingBinding extends ImageBindingBase  {
    /**
     * Starts with every bit set, so a binding is pending before the constructor's invalidateAll
     * narrows the flags to 0x10.
     */
    public long mDirtyFlags = -1L;

    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;

    public ImageLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ImageLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        // The base class image field is pointed at the same view the base constructor received.
        this.image = this.imageView;
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 falls inside both masks, 0x1a and 0x18, so a full rebind recomputes alpha and
            // both visibilities.
            mDirtyFlags = 0x10L;
        }
        
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variables without a setter here are only checked for their type.
        if (30 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else if (22 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (40 == variableId) {
            VCProto.Material material = (VCProto.Material) variable;
        }
        else if (27 == variableId) {
            setDisabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        // False tells the caller that this layout has no variable with that id.
        return variableSet;
    }


    @Override
    public final void setLoading(boolean loading) {
        ImageLoadingBinding.this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setDisabled(boolean disabled) {
        ImageLoadingBinding.this.disabled = disabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 marks loading as changed, 0x8 disabled, 0x10 everything
        boolean loading = ImageLoadingBinding.this.loading;
        float alpha = 0.0f;
        boolean disabled = ImageLoadingBinding.this.disabled;
        // 0x1a covers loading (0x2), disabled (0x8) and full (0x10). When any of them is set,
        // loading true adds branch bits 0x100 and 0x4000, and loading false adds 0x80 and 0x2000.
        long loadingFlags = dirtyFlags & 0x1aL;
        if (loadingFlags != 0 && loadingFlags != 0) {
            if (loading) {
                dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
            } else {
                dirtyFlags = dirtyFlags | 0x80L | 0x2000L;
            }
        }
        // 0x18 covers disabled and full rebinds, the only cases where alpha is recomputed. For
        // example, setDisabled(true) sets 0x8, so alpha becomes 0.5.
        long disabledFlags = dirtyFlags & 0x18L;
        if (disabledFlags != 0) {
            if (disabledFlags != 0) {
                if (disabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            alpha = disabled ? 0.5f : 1.0f;
        }
        int gone = 8;
        int iconIdleVisibility;
        int progressIdleVisibility;
        if ((dirtyFlags & 0x2080L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (disabled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Example with loading false (bits 0x80 and 0x2000): if disabled is true, the icon
            // gets 8 (gone) and the progress bar 0. If disabled is false, the icon gets 0 and the
            // progress bar 8.
            iconIdleVisibility = (0x2000L & dirtyFlags) != 0 && disabled ? 8 : 0;
            progressIdleVisibility = (0x80L & dirtyFlags) != 0 && !disabled ? 8 : 0;
        } else {
            progressIdleVisibility = 0;
            iconIdleVisibility = 0;
        }
        long visibilityFlags = 0x1aL & dirtyFlags;
        int iconVisibility;
        int progressVisibility;
        if (visibilityFlags != 0) {
            // While loading, the icon is set to 8 and the progress bar to 0.
            iconVisibility = !loading ? iconIdleVisibility : gone;
            progressVisibility = loading ? 0 : progressIdleVisibility;
        } else {
            progressVisibility = 0;
            iconVisibility = 0;
        }
        // Alpha is written only under the 0x18 mask. Outside it, alpha still holds its 0.0f
        // default and must not reach the view. setAlpha needs API level 11.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.SDK_INT >= 11) {
            this.imageView.setAlpha(alpha);
        }
        // Visibility is written under the same 0x1a mask used to compute it, so the 0 defaults
        // from the else branch are never applied.
        if (visibilityFlags != 0) {
            this.iconView.setVisibility(iconVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
    }
}
