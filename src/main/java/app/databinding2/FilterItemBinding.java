/*
 * Binds one filter item cell from six variables: checked, dimmed, locked, vip, highlighted and a
 * VCProto.Material. Each setter stores its value, sets one bit in dirtyFlags (1 checked, 2 dimmed,
 * 4 locked, 8 vip, 16 material, 32 highlighted, 64 invalidateAll) and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then tests masks that combine a
 * variable's bit with 64. Higher bits are set locally during the pass to record which branch was
 * taken, and later steps test them to derive visibilities. The thumbnail is loaded with Glide
 * unless the hosting activity is destroyed.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import app.ui.ImageHelper;
import com.live.videochat.support.mvvm.utility.ImageSize;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.util.ActivityUtils;
import binding.support.BindingTagKeys;

public class FilterItemBinding extends FilterItemBindingBase {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 64.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout itemLayout;
    public final AppCompatImageView labelView;
    public final AppCompatImageView overlayView;
    public final ProgressBar progressBar;
    public final AppCompatImageView thumbView;

    public FilterItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are five views, all found through binding tags because no id map is passed. Each
        // tag is cleared after its view is taken.
        Object[] objArrMapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null);
        this.itemLayout = (FrameLayout) objArrMapBindings[0];
        this.itemLayout.setTag((Object) null);
        this.thumbView = (AppCompatImageView) objArrMapBindings[1];
        this.thumbView.setTag((Object) null);
        this.overlayView = (AppCompatImageView) objArrMapBindings[2];
        this.overlayView.setTag((Object) null);
        this.labelView = (AppCompatImageView) objArrMapBindings[3];
        this.labelView.setTag((Object) null);
        this.progressBar = (ProgressBar) objArrMapBindings[4];
        this.progressBar.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding tag key.
        view.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so one pass after this updates all
            // views.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Routes each variable id to its setter, and unknown ids return false. Every id except the
        // Material one unboxes a Boolean, so a null value there throws NullPointerException.
        if (31 == variableId) {
            setChecked((Boolean) value);
        } else if (28 == variableId) {
            setDimmed((Boolean) value);
        } else if (23 == variableId) {
            setLocked(((Boolean) value).booleanValue());
        } else if (48 == variableId) {
            setVip((Boolean) value);
        } else if (41 == variableId) {
            setMaterial((VCProto.Material) value);
        } else {
            if (24 != variableId) {
                return false;
            }
            setHighlighted(((Boolean) value).booleanValue());
        }
        return true;
    }

    public void setMaterial(VCProto.Material material) {
        this.material = material;
        synchronized (this) {
            // Together with bit 64, this forms mask 0x50, which reloads the thumbnail.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setVip(boolean vip) {
        this.vip = vip;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean checkedValue = this.checked;
        float thumbAlpha = 0.0F;
        boolean dimmedValue = this.dimmed;
        boolean lockedValue = this.locked;
        boolean vipValue = this.vip;
        VCProto.Material materialValue = this.material;
        boolean highlightedValue = this.highlighted;
        // Mask 0x41 (checked or full refresh) chooses the selected or transparent background
        // drawable for itemLayout.
        long checkedDirty = dirty & 0x41L;
        Drawable background;
        if (checkedDirty != 0L) {
            if (checkedDirty != 0L) {
                dirty |= checkedValue ? 1048576L : 524288L;
            }
            FrameLayout layout;
            int backgroundRes;
            if (checkedValue) {
                layout = this.itemLayout;
                backgroundRes = R.drawable.filter_item_selected_bg;
            } else {
                layout = this.itemLayout;
                backgroundRes = R.drawable.transparent_bg;
            }
            background = ViewDataBinding.getDrawableFromResource(layout, backgroundRes);
        } else {
            background = null;
        }
        // Mask 0x42 (dimmed or full refresh) sets the thumbnail alpha to 0.5 when dimmed and 1.0
        // otherwise.
        long dimmedDirty = dirty & 0x42L;
        if (dimmedDirty != 0L) {
            if (dimmedDirty != 0L) {
                if (dimmedValue) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
            if ((dirty & 0x20000L) != 0L) {
                if (dimmedValue) {
                    dirty |= 0x1000L;
                } else {
                    dirty |= 0x800L;
                }
            }
            if ((dirty & 0x200000L) != 0L) {
                if (dimmedValue) {
                    dirty |= 0x1000000L;
                } else {
                    dirty |= 0x800000L;
                }
            }
            thumbAlpha = dimmedValue ? 0.5F : 1.0F;
        }
        // Mask 0x46 covers locked, dimmed and full refresh, because the overlay and progress bar
        // depend on both values. 0x40000 and 0x400000 mark locked; 0x20000 and 0x200000 mark
        // unlocked.
        long lockedDirty = dirty & 0x46L;
        if (lockedDirty != 0L && lockedDirty != 0L) {
            if (lockedValue) {
                dirty = dirty | 0x40000L | 0x400000L;
            } else {
                dirty = dirty | 0x20000L | 0x200000L;
            }
        }
        // Mask 0x48 (vip or full refresh) chooses the VIP sticker when vip is true. Otherwise
        // labelRes stays 0, and it is not applied in that case.
        long vipDirty = dirty & 0x48L;
        int labelRes;
        if (vipDirty != 0L) {
            if (vipDirty != 0L) {
                if (vipValue) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
            if ((dirty & 0x2000L) != 0L) {
                if (vipValue) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            labelRes = vipValue ? R.drawable.ic_sticker_vip : R.drawable.lable_sound;
        } else {
            labelRes = 0;
        }
        // The URL is read only when mask 0x50 is dirty; a null material gives a null URL.
        String thumbUrl = (dirty & 0x50L) != 0L && materialValue != null ? materialValue.thumbUrl : null;
        // Mask 0x68 covers vip, highlighted and full refresh, because the label visibility depends
        // on both. 0x2000 marks not highlighted.
        long highlightedDirty = dirty & 0x68L;
        if (highlightedDirty != 0L && highlightedDirty != 0L) {
            if (highlightedValue) {
                dirty |= 0x4000L;
            } else {
                dirty |= 0x2000L;
            }
        }
        // 8 is View.GONE.
        int hiddenVisibility = 8;
        int unlockedOverlayVisibility;
        int unlockedProgressVisibility;
        // Runs only in the unlocked case, when 0x20000 or 0x200000 was set above. The overlay
        // hides when dimmed, and the progress bar hides when not dimmed.
        if ((dirty & 0x220000L) != 0L) {
            if ((dirty & 0x42L) != 0L) {
                if (dimmedValue) {
                    dirty |= 0x400L;
                } else {
                    dirty |= 0x200L;
                }
            }
            if ((dirty & 0x20000L) != 0L) {
                if (dimmedValue) {
                    dirty |= 0x1000L;
                } else {
                    dirty |= 0x800L;
                }
            }
            if ((dirty & 0x200000L) != 0L) {
                if (dimmedValue) {
                    dirty |= 0x1000000L;
                } else {
                    dirty |= 0x800000L;
                }
            }
            unlockedOverlayVisibility = (dirty & 0x20000L) != 0L && dimmedValue ? 8 : 0;
            unlockedProgressVisibility = (dirty & 0x200000L) != 0L && !dimmedValue ? 8 : 0;
        } else {
            unlockedProgressVisibility = 0;
            unlockedOverlayVisibility = 0;
        }
        int labelVisibility;
        // When the item is not highlighted, the label shows only for VIP items. For example, vip
        // false and highlighted false give GONE.
        if ((dirty & 0x2000L) != 0L) {
            if ((dirty & 0x48L) != 0L) {
                if (vipValue) {
                    dirty |= 0x100L;
                } else {
                    dirty |= 0x80L;
                }
            }
            if ((dirty & 0x2000L) != 0L) {
                if (vipValue) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            if (!vipValue) {
                labelVisibility = 8;
            } else {
                labelVisibility = 0;
            }
        } else {
            labelVisibility = 0;
        }
        long highlightedChanged = dirty & 0x68L;
        // Highlighted forces the label to be visible. When mask 0x68 is clean, this value is not
        // applied.
        if (highlightedChanged == 0L || highlightedValue) {
            labelVisibility = 0;
        }
        long lockedChanged = dirty & 0x46L;
        int progressBarVisibility;
        int overlayVisibility;
        // Locked hides both the overlay and the progress bar; unlocked uses the values computed
        // above. Example: locked false and dimmed true give overlay GONE and progress bar VISIBLE.
        if (lockedChanged != 0L) {
            progressBarVisibility = !lockedValue ? unlockedProgressVisibility : hiddenVisibility;
            overlayVisibility = lockedValue ? 8 : unlockedOverlayVisibility;
        } else {
            overlayVisibility = 0;
            progressBarVisibility = 0;
        }
        if ((0x41L & dirty) != 0L) {
            this.itemLayout.setBackground(background);
        }
        // View.setAlpha needs API 11, hence the SDK_INT check.
        if ((dirty & 0x42L) != 0L && ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.thumbView.setAlpha(thumbAlpha);
        }
        if ((dirty & 0x50L) != 0L) {
            ImageView view = this.thumbView;
            Drawable placeholder = ViewDataBinding.getDrawableFromResource(view, R.drawable.ic_sticker_placeholder);
            ImageSize size = ImageSize.createAtLeastSize(ImageHelper.getFilterItemSize());
            Context context = view.getContext();
            boolean isFragmentActivity = context instanceof FragmentActivity;
            // Skip loading into a view whose activity is already gone
            boolean canLoad = true;
            boolean destroyed;
            // A context that is neither a FragmentActivity nor an Activity leaves canLoad true, so
            // the image is loaded.
            if (isFragmentActivity) {
                destroyed = ActivityUtils.isDestroyed((FragmentActivity) context);
                canLoad = !destroyed;
            } else if (context instanceof Activity) {
                destroyed = ActivityUtils.isDestroyed((Activity) context);
                canLoad = !destroyed;
            }
            if (canLoad) {
                // The placeholder is shown while the request loads.
                BaseRequestOptions options = new RequestOptions();
                if (placeholder != null) {
                    options = (RequestOptions) options.placeholder(placeholder);
                }
                // The downsampler is added only when size is non-null; disk caching uses Glide's
                // AUTOMATIC strategy.
                RequestOptions loadOptions = (RequestOptions) (size != null
                        ? (RequestOptions) options.downsample(size.getDownsampler()) : options)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(view.getContext()).load((Object) thumbUrl).apply(loadOptions).into(view);
            } else {
                // With a destroyed activity, the view only gets the placeholder drawable.
                view.setImageDrawable(placeholder);
            }
        }
        // Mask 0x46 also fires on a dimmed change, so both views are refreshed together.
        if (lockedChanged != 0L) {
            this.overlayView.setVisibility(overlayVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // A vip or highlighted change re-evaluates the label visibility.
        if (highlightedChanged != 0L) {
            this.labelView.setVisibility(labelVisibility);
        }
        // The label image changes only with vip or a full refresh.
        if ((dirty & 0x48L) != 0L) {
            this.labelView.setImageResource(labelRes);
        }
    }
}
