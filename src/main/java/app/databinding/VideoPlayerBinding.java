/*
 * Binding for a RelativeLayout video player: mapBindings finds the video view, mask, layer,
 * progress bar and HUD by id, four of them go to the base class, and the thumbnail image is looked
 * up separately with findViewById. No variables are bound, so the only rebind state is the dirty
 * flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public final class VideoPlayerBinding extends VideoPlayerBase {
    public long dirtyFlags;

    /**
     * Slots 1 to 5 by id; slot 0 is the root RelativeLayout, hence six slots.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_view, 1);
        viewIds.put(R.id.iv_mask, 2);
        viewIds.put(R.id.layer, 3);
        viewIds.put(R.id.progress_bar, 4);
        viewIds.put(R.id.hud_view, 5);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: mask 2, layer 3, progress bar 4, video view 1.
        super(bindingComponent, root, (ImageView) bindings[2], (FrameLayout) bindings[3],
                (ProgressBar) bindings[4], (ExoVideoView) bindings[1]);
        // Every bit dirty until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        // the video's cover, shown until the player is ready (AnchorVideoFragment, BackgroundImageTarget)
        this.imageView = (ImageView) root.findViewById(R.id.thumbnail);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved from its root view under the dataBinding tag key.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; no view is updated here.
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
