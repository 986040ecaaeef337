/*
 * Binds a profile card layout and drives one piece of state: a selected flag that shows or hides
 * the card's content frame. The constructor maps 28 slots, passes 27 views to the base in the
 * order its constructor declares, and schedules a first pass. setSelected, setChecked and
 * setVariable all lead to the visible field plus dirty bit 0x1. When bit 0x1 or the full-rebind
 * bit 0x4 is set, executeBindings turns that flag into a visibility on contentFrame.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import android.view.View;


public class ProfileCardBinding extends ProfileCardBindingBase  {

    /**
     * Slots 0 and 1 are not listed, so the reveal frame and the content frame come from their
     * binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.iv_mask, 3);
        viewIds.put(R.id.flag_parent, 4);
        viewIds.put(R.id.fl_flag, 5);
        viewIds.put(R.id.ic_flag, 6);
        viewIds.put(R.id.tv_flag, 7);
        viewIds.put(R.id.cl_blur, 8);
        viewIds.put(R.id.tv_connecting_blur, 9);
        viewIds.put(R.id.sb_connecting_blur, 10);
        viewIds.put(R.id.iv_avatar, 11);
        viewIds.put(R.id.like_count, 12);
        viewIds.put(R.id.anchor_name, 13);
        viewIds.put(R.id.ll_country, 14);
        viewIds.put(R.id.iv_country_flag, 15);
        viewIds.put(R.id.tv_country, 16);
        viewIds.put(R.id.tv_area, 17);
        viewIds.put(R.id.iv_stars, 18);
        viewIds.put(R.id.space_1, 19);
        viewIds.put(R.id.tv_talent_title, 20);
        viewIds.put(R.id.talent_parent, 21);
        viewIds.put(R.id.tv_talent, 22);
        viewIds.put(R.id.space2, 23);
        viewIds.put(R.id.tv_connecting, 24);
        viewIds.put(R.id.progress, 25);
        viewIds.put(R.id.tv_skip, 26);
        viewIds.put(R.id.iv_action, 27);
    }
    // views
    public final com.live.videochat.ui.widgets.circulareveal.widget.RevealFrameLayout revealFrame;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIds));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[13]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (com.live.videochat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView) bindings[27]
                , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ProgressBar) bindings[25]
                , (com.live.videochat.ui.widgets.SwitchBox) bindings[10]
                , (android.widget.Space) bindings[19]
                , (android.widget.Space) bindings[23]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
        );
        this.contentFrame.setTag(null);
        this.revealFrame = (com.live.videochat.ui.widgets.circulareveal.widget.RevealFrameLayout) bindings[0];
        this.revealFrame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            // The value is unboxed, so passing null for this id throws NullPointerException rather
            // than clearing the flag.
            setSelected(((Boolean) variable).booleanValue());
        }
        else if (38 == variableId) {
            // the index is not bound; the value is only unboxed
            ((Integer) variable).intValue();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        // The flag is stored in the base class field visible and is read later by executeBindings,
        // so the view changes on the next binding pass, not during this call.
        this.visible = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /** The card's checked flag (UserCardBinding7, as module.live's ConnectingFragment sets it) is the selected flag. */
    @Override
    public void setChecked(boolean checked) {
        setSelected(checked);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock lets a setSelected call that arrives
        // mid-pass leave its bit for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        int visibility = 0;
        // Mask 0x5 catches either a selection change or a full rebind. Example: setSelected(true)
        // leaves the flags at 0x1, visible is true and visibility becomes 0x8 (View.GONE); with
        // false it becomes 0x0 (View.VISIBLE).
        if((dirtyFlags&0x5L) != 0) {
            if((dirtyFlags&0x5L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the content frame is gone while the flag is set
                if(visible) {
                        visibility = 0x8;
                }
                else {
                        visibility = 0x0;
                }
        }
        // When neither bit is set, for instance on a pass with nothing pending, the frame is left
        // as it is instead of being reset to the default visibility 0.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentFrame.setVisibility(visibility);
        }
    }
}
