/*
 * Concrete binding over ImageToggleBinding that turns two booleans, leftSelected and
 * rightSelected, into the center image's alpha and the progress bar's visibility. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits, derives extra bits from the current values, and writes only the views whose
 * inputs changed. It makes the progress bar visible only when leftSelected is false and
 * rightSelected is true, and sets the image to half alpha while rightSelected is true.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class LoadingOverlayBinding extends ImageToggleBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids fill slots 3 to 5; slots 0 to 2 are not listed, slot 0 becoming the root and slot 2
        // the progress bar.
        viewIds.put(R.id.tv_coins, 3);
        viewIds.put(R.id.iv_vip, 4);
        viewIds.put(R.id.iv_special, 5);
    }
    public final FrameLayout root;
    public final ProgressBar progress;

    public LoadingOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3]);
        this.centerImage.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 alone makes executeBindings apply both the alpha and the
                // progress visibility from the current values.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 23 :
                // Unboxing throws NullPointerException for null and ClassCastException for a
                // non-Boolean value.
                setLeftSelected((boolean) variable);
                return true;
            case 28 :
                setRightSelected((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLeftSelected(boolean leftSelected) {
        this.leftSelected = leftSelected;
        synchronized(this) {
            // Bit 0x1 triggers the progress update but not the alpha, which reacts only to 0x2 or
            // 0x4.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setRightSelected(boolean rightSelected) {
        this.rightSelected = rightSelected;
        synchronized(this) {
            // Bit 0x2 triggers both the alpha and the progress update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldType) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean leftSelected = this.leftSelected;
        // This starting value never reaches the view, because setAlpha runs only under the same
        // 0x6 test that reassigns alpha.
        float alpha = 0.0f;
        boolean rightSelected = this.rightSelected;
        // Any dirty bit in 0x7 records which way leftSelected points: 0x40 when true, 0x20 when
        // false.
        long bothChanged = flags & 0x7L;
        if (bothChanged != 0 && bothChanged != 0) {
                if (leftSelected) {
                        flags |= 0x40L;
                }
                else {
                        flags |= 0x20L;
                }
        }
        long rightChanged = flags & 0x6L;
        if (rightChanged != 0) {
                if (rightChanged != 0) {
                        if (rightSelected) {
                                flags |= 0x10L;
                        }
                        else {
                                flags |= 0x8L;
                        }
                }
                if ((flags & 0x20L) != 0) {
                        if (rightSelected) {
                                flags |= 0x100L;
                        }
                        else {
                                flags |= 0x80L;
                        }
                }
                // Only a change of rightSelected or a full rebind reaches here; rightSelected true
                // gives 0.5f and false gives 1.0f.
                alpha = rightSelected ? 0.5f : 1.0f;
        }
        int hidden = android.view.View.GONE;
        int rightVisibility;
        // 0x20 is set when leftSelected is false; then the progress follows rightSelected.
        if ((flags & 0x20L) != 0) {
                if ((flags & 0x6L) != 0) {
                        if (rightSelected) {
                                flags |= 0x10L;
                        }
                        else {
                                flags |= 0x8L;
                        }
                }
                if ((0x20L & flags) != 0) {
                        if (rightSelected) {
                                flags |= 0x100L;
                        }
                        else {
                                flags |= 0x80L;
                        }
                }
                if (!rightSelected) {
                        rightVisibility = android.view.View.GONE;
                }
                else {
                        rightVisibility = android.view.View.VISIBLE;
                }
        }
        else {
                rightVisibility = android.view.View.VISIBLE;
        }
        long anyChanged = 0x7L & flags;
        // Worked cases with a dirty bit: leftSelected true gives GONE; leftSelected false with
        // rightSelected false gives GONE through the 0x20 branch; leftSelected false with
        // rightSelected true gives VISIBLE.
        int progressVisibility = anyChanged != 0 ? (!leftSelected ? rightVisibility : hidden) : android.view.View.VISIBLE;
        // API level 11 is where View.setAlpha became available.
        if ((flags & 0x6L) != 0 && ViewDataBinding.SDK_INT >= 11) {
            this.centerImage.setAlpha(alpha);
        }
        // Visibility is written only when some bit in 0x7 was dirty, so a pass with no changes
        // leaves the progress bar alone.
        if (anyChanged != 0) {
            this.progress.setVisibility(progressVisibility);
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftSelected
        flag 1 (0x2L): rightSelected
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
