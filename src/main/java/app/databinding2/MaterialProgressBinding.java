/*
 * Binds a material tile whose thumbnail dims when disabled and whose icon and progress views show
 * or hide according to the selected and disabled flags. setSelected and setDisabled store the
 * flag, raise a dirty bit and request a rebind. executeBindings then copies and clears the mask
 * under the lock, derives branch bits from the flags, and writes alpha and visibility only for the
 * outputs whose inputs changed. setVariable routes numeric ids to the same setters, so both paths
 * share one dirty mask.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.protocol.nano.VCProto;

import binding.BindingTags;

public class MaterialProgressBinding extends MaterialImageBinding {

    public final AppCompatImageView icon;
    public final FrameLayout container;
    public final ProgressBar progress;
    public long dirtyFlags = -1;

    public MaterialProgressBinding(final DataBindingComponent bindingComponent, final View root) {
        // No id table is passed, so all four slots come from the layout's binding tags: 0
        // container, 1 thumbnail, 2 icon, 3 progress.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, (android.util.SparseIntArray) null));
    }

    private MaterialProgressBinding(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] boundValues) {
        super(bindingComponent, root, 0, (ImageView) boundValues[1]);
        this.container = (FrameLayout) boundValues[0];
        this.container.setTag(null);
        this.icon = (AppCompatImageView) boundValues[2];
        this.icon.setTag(null);
        this.progress = (ProgressBar) boundValues[3];
        this.progress.setTag(null);

        this.thumbnail.setTag(null);
        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is a bit that every group in executeBindings tests, so a full invalidation
            // recomputes both alpha and visibility.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock means a setter running during this pass raises bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2: selected changed, 0x8: disabled changed, 0x10: everything invalidated
        boolean selected = mSelected;
        float thumbnailAlpha = 0.0f;
        boolean disabled = mDisabled;
        // 0x1a covers the selected, disabled and full-invalidation bits, and any of them means
        // visibility must be recomputed. A selected tile adds 0x100 and 0x4000; an unselected tile
        // adds 0x80 and 0x2000.
        long selectedFlags = (dirtyFlags & 0x1aL);
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                if (selected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Alpha depends only on the disabled flag, so it is recomputed only when 0x8 or 0x10 is
        // set. A selection change alone leaves thumbnailAlpha at 0, and the later alpha write is
        // skipped.
        long disabledFlags = (dirtyFlags & 0x18L);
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
            thumbnailAlpha = disabled ? 0.5f : 1.0f;
        }
        int unselectedIconVisibility;
        int unselectedProgressVisibility;
        // 0x2080 is set only on the not-selected branch, so these values feed the unselected case:
        // disabled hides the icon (8, GONE) and keeps progress visible, while enabled does the
        // reverse.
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
            unselectedIconVisibility = (dirtyFlags & 0x2000L) != 0 && disabled ? 8 : 0;
            unselectedProgressVisibility = (dirtyFlags & 0x80L) != 0 && !disabled ? 8 : 0;
        } else {
            unselectedProgressVisibility = 0;
            unselectedIconVisibility = 0;
        }
        long visibilityFlags = (dirtyFlags & 0x1aL);
        int iconVisibility;
        int progressVisibility;
        if (visibilityFlags != 0) {
            // Worked case after invalidateAll with selected false and disabled true: icon is 8 and
            // progress is 0. With selected true, both are 8 whatever disabled is.
            iconVisibility = !selected ? unselectedIconVisibility : 8;
            progressVisibility = selected ? 8 : unselectedProgressVisibility;
        } else {
            progressVisibility = 0;
            iconVisibility = 0;
        }
        // View.setAlpha needs API level 11, hence the SDK check.
        if ((dirtyFlags & 0x18L) != 0 && ViewDataBinding.SDK_INT >= 0xb) {
            thumbnail.setAlpha(thumbnailAlpha);
        }
        if (visibilityFlags != 0) {
            icon.setVisibility(iconVisibility);
            progress.setVisibility(progressVisibility);
        }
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 23 and 28 go through the setters so their dirty bits and notifications fire; 41
        // stores the material directly without marking anything dirty; any other unlisted id
        // returns false.
        switch (variableId) {
            case 23: {
                setSelected(((boolean) variable));
                return true;
            }
            case 41: {
                this.mMaterial = (VCProto.Material) variable;
                return true;
            }
            case 28: {
                setDisabled(((boolean) variable));
                return true;
            }
            case 31: {
                // the value is unboxed but not stored
                ((Boolean) variable).booleanValue();
                return true;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public void setSelected(final boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 23, the same id setVariable maps to this setter, before
        // scheduling the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setDisabled(final boolean disabled) {
        this.mDisabled = disabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

}
