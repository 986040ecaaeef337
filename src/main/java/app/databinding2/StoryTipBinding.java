/*
 * Toggles the story title's visibility from a boolean. setVisible (or setVariable with id 29)
 * stores the flag and sets dirty bit 0, invalidateAll sets bit 1, and each requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, maps the flag to VISIBLE or GONE
 * and applies it to storyTitle. No other view is touched by that pass.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class StoryTipBinding extends BubbleLayoutBinding  {

    /**
     * Slots 2 to 6 come from these ids and slots 0 and 1 from the layout's other bound views, so
     * mapBindings is asked for 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.pic_frame, 4);
        sViewsWithIds.put(R.id.receiver_picture, 5);
        sViewsWithIds.put(R.id.story_tip, 6);
    }
    public final ConstraintLayout mboundView0;

    public StoryTipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StoryTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (MultiLayerImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (RoundedImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storyTitle.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            // The cast unboxes, so a null argument throws NullPointerException and a non-Boolean
            // argument throws ClassCastException.
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. Bit 1 alone passes every 0x3 test, so a dropped bit 0 loses
        // nothing.
        mDirtyFlags = 0x2L;
    }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVisible starts false, so the first pass after construction (bit 1 only) hides the title
        // with GONE until setVisible(true) is called.
        boolean visible = mVisible;
        int visibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch in bit 3 (true) or bit 2 (false) of the local copy
                // only; mDirtyFlags is not changed.
                if(visible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.storyTitle.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }
    // bit 0: visible changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
