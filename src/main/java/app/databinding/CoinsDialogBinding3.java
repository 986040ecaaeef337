/*
 * Binds a coins dialog card and shows or hides its container from one boolean, mToast. setToast
 * stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and, if either bit is set, gives the
 * container VISIBLE or GONE. The public constructor finds the views once through mapBindings and
 * hands them to ProfileCardBinding3.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class CoinsDialogBinding3 extends ProfileCardBinding3 {
    /**
     * Slots 0 and 1, both FrameLayouts, are not listed here; the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_mid, 3);
        sViewsWithIds.put(R.id.coins_parent, 4);
        sViewsWithIds.put(R.id.my_coins, 5);
        sViewsWithIds.put(R.id.tv_coins_num, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
        sViewsWithIds.put(R.id.view_continue, 8);
        sViewsWithIds.put(R.id.tv_continue, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tv_count_down, 11);
    }

    /**
     * Starts with every bit set; the invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CoinsDialogBinding3(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover indices 0 to 11, and tv_count_down takes the highest one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CoinsDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (RoundedImageView) bindings[10],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[11],
                (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[2], (CardView) bindings[8]);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean enableToast = false;
        int containerVISIBLECONTENT2VISIBLE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a later setToast sets bit 0x1 again, so its value is applied on
        // the next pass.
        enableToast = mToast;
        // Mask 0x3 covers bit 0x1 from setToast and bit 0x2 from invalidateAll. For example, after
        // setToast(false) dirtyFlags is 0x1, so the container becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if (enableToast) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                containerVISIBLECONTENT2VISIBLE = enableToast ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerVISIBLECONTENT2VISIBLE);
        }
    }

    @Override
    public void setToast(boolean Toast) {
        this.mToast = Toast;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 59 is the same id that setVariable routes here, so observers of that property hear of
        // the change.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            // A null variable throws when it is unboxed, and any id other than 59 returns false
            // with nothing stored.
            setToast((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        // Sets no dirty bit, so the rebind it asks for leaves the container as it is unless
        // setToast or invalidateAll also ran.
        this.selected = selected;
        requestRebind();
    }
}
