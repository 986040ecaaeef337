/*
 * Binds an anchor card layout of 28 view slots and drives one view from data: frameContainer is
 * shown when the card is unchecked and hidden when it is checked. setChecked stores the value,
 * sets dirty bit 1, notifies property 39 and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and applies the visibility when bit 1 or bit 4 is set.
 * invalidateAll sets bit 4, so the first pass always applies it. setVariable sends id 39 to
 * setChecked and accepts id 37 without keeping its value.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;

import net.garrimex.R;

public final class AnchorCardBinding2 extends UserCardBinding7 {

    /**
     * Bit 1 means checked changed and bit 4 means a full rebind; any other bits set here are
     * replaced by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AnchorCardBinding2(DataBindingComponent bindingComponent, View view) {
        // 28 slots: slot 0 is the RevealFrameLayout root, and slots 2 to 27 are located by view id
        // through viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, null, viewIndexes));
    }

    private AnchorCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments are positional and out of slot order: the first is slot 13 (anchor_name),
        // the seventh is slot 27 (iv_action). Pairing a slot with the wrong cast throws
        // ClassCastException at inflation; pairing it with the wrong position silently swaps base
        // fields.
        super(bindingComponent, view, (TextView) bindings[13], (FrameLayout) bindings[1], (ConstraintLayout) bindings[2], (FrameLayout) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[6], (StateAnimatorRoundedImageView) bindings[27], (RoundedImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[3], (ImageView) bindings[18], (TextView) bindings[12], (LinearLayout) bindings[14], (ProgressBar) bindings[25], (SwitchBox) bindings[10], (Space) bindings[23], (TextView) bindings[17], (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[26], (TextView) bindings[22], (TextView) bindings[20]);
        // these views are only type-checked, the base binding does not keep them
        LinearLayout blurLayout = (LinearLayout) bindings[8];
        Space firstSpace = (Space) bindings[19];
        LinearLayout talentParent = (LinearLayout) bindings[21];
        // The tag of the bound frame is cleared, as the root's tag is on the next line.
        frameContainer.setTag(null);
        ((RevealFrameLayout) bindings[0]).setTag(null);
        // Keyed tags are stored apart from the plain tag cleared above, so this does not undo that
        // clearing.
        view.setTag(BindingTags.dataBinding, this);
        // Runs after every field is assigned, setting bit 4 and requesting the first rebind.
        invalidateAll();
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
            // Keys mix ids from net.garrimex.R and the app's R, so each id value must be distinct
            // across both.
            viewIndexes.put(R.id.container, 2);
            viewIndexes.put(com.live.videochat.india.R.id.iv_mask, 3);
            viewIndexes.put(com.live.videochat.india.R.id.flag_parent, 4);
            viewIndexes.put(com.live.videochat.india.R.id.fl_flag, 5);
            viewIndexes.put(com.live.videochat.india.R.id.ic_flag, 6);
            viewIndexes.put(com.live.videochat.india.R.id.tv_flag, 7);
            viewIndexes.put(com.live.videochat.india.R.id.cl_blur, 8);
            viewIndexes.put(com.live.videochat.india.R.id.tv_connecting_blur, 9);
            viewIndexes.put(com.live.videochat.india.R.id.sb_connecting_blur, 10);
            viewIndexes.put(com.live.videochat.india.R.id.iv_avatar, 11);
            viewIndexes.put(com.live.videochat.india.R.id.like_count, 12);
            viewIndexes.put(com.live.videochat.india.R.id.anchor_name, 13);
            viewIndexes.put(com.live.videochat.india.R.id.ll_country, 14);
            viewIndexes.put(com.live.videochat.india.R.id.iv_country_flag, 15);
            viewIndexes.put(com.live.videochat.india.R.id.tv_country, 16);
            viewIndexes.put(com.live.videochat.india.R.id.tv_area, 17);
            viewIndexes.put(com.live.videochat.india.R.id.iv_stars, 18);
            viewIndexes.put(com.live.videochat.india.R.id.space_1, 19);
            viewIndexes.put(com.live.videochat.india.R.id.tv_talent_title, 20);
            viewIndexes.put(com.live.videochat.india.R.id.talent_parent, 21);
            viewIndexes.put(com.live.videochat.india.R.id.tv_talent, 22);
            viewIndexes.put(com.live.videochat.india.R.id.space2, 23);
            viewIndexes.put(com.live.videochat.india.R.id.tv_connecting, 24);
            viewIndexes.put(com.live.videochat.india.R.id.progress, 25);
            viewIndexes.put(com.live.videochat.india.R.id.tv_skip, 26);
            viewIndexes.put(com.live.videochat.india.R.id.iv_action, 27);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // mChecked is read after the lock is released; a setChecked that lands now sets bit 1
        // again, so a later pass picks up the new value.
        boolean flag = mChecked;
        int visibility = View.VISIBLE;
        // Mask 5 keeps bits 1 and 4. Example: right after construction the flags are 4, and 4 & 5
        // = 4, so this branch runs.
        long dirty = flags & 5L;
        if (dirty != 0L) {
            if (dirty != 0L) {
                flags |= flag ? 16L : 8L;
            }
            // a checked card hides the frame (View.GONE)
            if (flag) {
                visibility = View.GONE;
            }
        }
        // Only passes triggered by setChecked or invalidateAll touch the frame. Example: checked
        // true gives View.GONE, while false keeps the View.VISIBLE default.
        if ((flags & 5L) != 0L) {
            frameContainer.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 4 is inside mask 5, so
            // the visibility is still applied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 39 is the same id that setChecked notifies. Unboxing the cast throws
        // NullPointerException for null and ClassCastException for a non-Boolean.
        if (39 == variableId) {
            setChecked((Boolean)variable);
            return true;
        }
        // The value for id 37 is unboxed and then discarded. Returning true tells the caller the
        // id was handled.
        if (37 == variableId) {
            ((Integer)variable).intValue();
            return true;
        } else {
            // Any other id is reported as unknown.
            return false;
        }
    }

    @Override
    public final void setChecked(boolean flag) {
        // The field is written before the lock is taken; OR-ing in bit 1 keeps a pending bit 4.
        mChecked = flag;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Listeners are notified before the rebind is requested.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
