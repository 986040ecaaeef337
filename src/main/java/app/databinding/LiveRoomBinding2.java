/*
 * Binding for a ConstraintLayout screen whose background image, video view, mask, scroll view,
 * flow image, avatar and guideline are located by id through mapBindings, with five of them handed
 * to the base class constructor. It binds no variables, so its rebind cycle is just invalidateAll
 * raising bit 1, requestRebind scheduling a pass, and executeBindings clearing the bits.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.NoFocusScrollView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public final class LiveRoomBinding2 extends VideoProfileBinding2 {
    public long dirtyFlags;

    public static final SparseIntArray viewIds;

    static {
        // Each id's slot in the mapBindings array; slot 0 is the root ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_bg, 1);
        viewIds.put(R.id.video_view, 2);
        viewIds.put(R.id.iv_mask, 3);
        viewIds.put(R.id.sv, 4);
        viewIds.put(R.id.iv_flow, 5);
        viewIds.put(R.id.iv_avatar, 6);
        viewIds.put(R.id.guideline, 7);
    }

    public LiveRoomBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private LiveRoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-constructor order is avatar 6, background 1, flow 5, scroll view 4, video 2.
        super(bindingComponent, root, (RoundedImageView) bindings[6], (ImageView) bindings[1],
                (ImageView) bindings[5], (NoFocusScrollView) bindings[4], (ExoVideoView) bindings[2]);
        // All bits set until invalidateAll replaces them with 1, so hasPendingBindings is true
        // from construction until the first executeBindings.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the BindingTags.dataBinding key so it can be
        // fetched from the view.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean composing_value = true;
        return composing_value;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
