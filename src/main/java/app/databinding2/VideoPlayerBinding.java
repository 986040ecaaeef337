/*
 * Binds a video player layout that has no bound expressions. The constructor maps six slots,
 * passes five named views to the base in its parameter order, and schedules one pass.
 * invalidateAll sets bit 0x1, hasPendingBindings is true until executeBindings clears it, and that
 * pass changes no view.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import android.view.View;


public class VideoPlayerBinding extends VideoPlayerBindingBase{

    /**
     * Slot 0, the RelativeLayout root, is filled from its binding tag rather than by id, and the
     * constructor clears that tag after the cast.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.video_view, 1);
        viewIds.put(R.id.iv_mask, 2);
        viewIds.put(R.id.layer, 3);
        viewIds.put(R.id.progress_bar, 4);
        viewIds.put(R.id.hud_view, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TableLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (com.live.videochat.ui.widgets.video.ExoVideoView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            // Returns true for every id and stores nothing.
            boolean variableSet = true;
            return variableSet;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
