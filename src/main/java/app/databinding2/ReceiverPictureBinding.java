/*
 * Binds a received picture row whose single visible variable switches between the status text and
 * the user icon. setVisible, or setBadgeVisible through the parent, stores the value, sets a dirty
 * bit under the lock and requests a rebind. executeBindings snapshots and clears the bits, then
 * sets both visibilities. The constructor ends with invalidateAll, so the first pass applies the
 * initial value of false.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingResources;

public class ReceiverPictureBinding extends PictureBindingBase {

    /**
     * Id-to-slot map for mapBindings; slots 0, 1 and 2 have no id and come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.pic_frame, 4);
        sViewsWithIds.put(R.id.receiver_picture, 5);
    }

    public final FrameLayout mboundView0;
    // bit 0: visible changed, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ReceiverPictureBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReceiverPictureBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The view registered under user_icon sits in slot 3 and becomes userIcon2, while slot 2
        // is passed as userIcon, the view whose visibility this class sets.
        super(bindingComponent, root, 0, (ImageView) objects[2], (FrameLayout) objects[4],
                (MultiLayerImageView) objects[5], (TextView) objects[1], (RoundedImageView) objects[3]);

        userIcon.setTag(null);
        mboundView0 = (FrameLayout) objects[0];
        mboundView0.setTag(null);

        statusText.setTag(null);

        // Lets code holding only the root view find this binding.
        root.setTag(BindingResources.Ids.dataBinding, this);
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
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit alone; it subsumes the visible bit, so pending bits can be
            // overwritten.
            mDirtyFlags = 0x00000002;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isHandled = false;
        switch (variableId) {
            case 29:
                // Unboxes the value, so null throws NullPointerException; any id other than 29
                // returns false.
                setVisible((boolean) variable);
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object value, int fieldId) {
        // Field count is 0, so no observed field triggers a rebind.
        switch (fieldIndex) {

            case 0:
                return false;
        }
        return false;
    }


    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 0 records a visible change, so the next pass reapplies both visibilities.
            mDirtyFlags |= 0x00000001;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean visible = false;
        int viewVISIBLEViewGONE1 = 0;
        int viewVISIBLEViewGONE = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running concurrently re-marks bits
            // for a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        visible = this.visible;

        if ((dirtyFlags & 0x00000003L) != 0) {
            if (visible) {
                dirtyFlags |= 0x00000008L;
                dirtyFlags |= 0x00000020L;
            } else {
                dirtyFlags |= 0x00000004L;
                dirtyFlags |= 0x00000010L;
            }


            // The two results are opposite. visible true gives statusText VISIBLE and userIcon
            // GONE; false gives statusText GONE and userIcon VISIBLE. Exactly one of the two is
            // shown.
            if (visible) {
                viewVISIBLEViewGONE = View.VISIBLE;
            } else {
                viewVISIBLEViewGONE = View.GONE;
            }
            if (visible) {
                viewVISIBLEViewGONE1 = View.GONE;
            } else {
                viewVISIBLEViewGONE1 = View.VISIBLE;
            }
        }


        // Applied whenever bit 0 or bit 1 was set, for example after setVisible(true) leaves flags
        // 1.
        if ((dirtyFlags & 0x00000003L) != 0) {
            this.userIcon.setVisibility(viewVISIBLEViewGONE1);
            this.statusText.setVisibility(viewVISIBLEViewGONE);
        }
    }

}
