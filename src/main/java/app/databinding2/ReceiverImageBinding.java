/*
 * Binds a received image message row whose one variable, expanded, controls the visibility of
 * rootLayout. Setting the variable stores it, marks a dirty bit under the object's lock and
 * requests a rebind. executeBindings later takes and clears the bits and applies the visibility.
 * invalidateAll, called at the end of construction, forces the first pass.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingResources;

public class ReceiverImageBinding extends ImageMessageBaseBinding {

    /**
     * Maps layout view ids to their slots in the array built by mapBindings; slots 0 and 1 have no
     * entry and are located through binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.pic_frame, 3);
        sViewsWithIds.put(R.id.receiver_picture, 4);
    }

    public final FrameLayout mboundView0;
    // bit 0: expanded changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ReceiverImageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReceiverImageBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (LinearLayout) objects[1], (FrameLayout) objects[3],
                (MultiLayerImageView) objects[4], (RoundedImageView) objects[2]);

        rootLayout.setTag(null);
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag(null);

        // Storing the binding on the root under this tag lets it be looked up from the view later.
        root.setTag(BindingResources.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit already covers the expanded bit, so
            // pending bits can be replaced.
            mDirtyFlags = 0x00000002;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        switch (variableId) {
            case 30:
                // The cast unboxes a Boolean, so a null value throws NullPointerException; ids
                // other than 30 return false to tell the caller the variable is not handled here.
                setExpanded((boolean) variable);
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        // No observable fields are tracked (field count 0), so no field change asks for a rebind.
        switch (fieldIndex) {

            case 0:
                return false;
        }
        return false;
    }


    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0 marks only the expanded change; listeners of property 30 are notified before
            // the rebind is queued.
            mDirtyFlags |= 0x00000001;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean expanded = false;
        int viewVISIBLEViewGONE = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits that the next pass applies, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        expanded = this.expanded;

        // Mask 3 covers an expanded change or a full rebind. For example, setExpanded(true) leaves
        // flags 1, so rootLayout becomes GONE, and false makes it VISIBLE.
        if ((dirtyFlags & 0x00000003L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x00000008L;
            } else {
                dirtyFlags |= 0x00000004L;
            }


            if (expanded) {
                viewVISIBLEViewGONE = View.GONE;
            } else {
                viewVISIBLEViewGONE = View.VISIBLE;
            }
        }


        if ((dirtyFlags & 0x00000003L) != 0) {
            this.rootLayout.setVisibility(viewVISIBLEViewGONE);
        }
    }

}
