/*
 * Binds the calling overlay layout. A static id table tells ViewDataBinding which slot each view
 * found in the inflated tree goes to, and the resulting array is handed to the base class as typed
 * view fields. The layout has no data variables, so the dirty flag only records whether the
 * initial bind has run. The constructor marks everything dirty and requests a rebind, and
 * executeBindings then clears the flag.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class CallingBinding extends LiveRoomOverlayBinding {
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is reserved for the root,
     * so ids start at 1, and the highest, 17, gives the array size of 18 used below.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is reset to 1 by invalidateAll in the constructor. executeBindings then
     * clears it to 0, and hasPendingBindings reports true only while it is nonzero.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_mask, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.user_info_parent, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_age, 6);
        sViewsWithIds.put(R.id.user_sex, 7);
        sViewsWithIds.put(R.id.tv_country, 8);
        sViewsWithIds.put(R.id.tv_awaiting, 9);
        sViewsWithIds.put(R.id.calling_anim, 10);
        sViewsWithIds.put(R.id.iv_tips, 11);
        sViewsWithIds.put(R.id.ic_tips, 12);
        sViewsWithIds.put(R.id.tv_tips, 13);
        sViewsWithIds.put(R.id.iv_hangup, 14);
        sViewsWithIds.put(R.id.view_answer, 15);
        sViewsWithIds.put(R.id.free_tips, 16);
        sViewsWithIds.put(R.id.iv_triangle, 17);
    }

    public CallingBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, CallingBinding.sViewsWithIds));
    }

    private CallingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[10], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[16], (RoundedImageView) bindings[3], (ImageView) bindings[1],
                (ImageView) bindings[14], (View) bindings[2], (ConstraintLayout) bindings[11], (TextView) bindings[6],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[13],
                (ImageView) bindings[7], (LottieAnimationView) bindings[15]);
        this.mDirtyFlags = -1;
        this.constraintFirst.setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key, so code holding
        // only the view can get the binding back.
        root.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and reports every variable id as accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
