/*
 * Binds a video list item made of a photo and a play icon, with no variables to apply. The
 * constructor maps the two images into slots 1 and 2, with the root frame in slot 0, passes the
 * images to the base class and queues a first bind. executeBindings only clears the dirty flags,
 * which keeps hasPendingBindings false until the next invalidateAll.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class VideoItemBinding extends ImagePairBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts at -1 so a bind is pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.iv_photo, 1);
        VIEW_IDS.put(R.id.iv_play, 2);
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root frame at 0 plus the photo and play ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);
        ((FrameLayout) bindings[0])
                .setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        // Every variable id is reported as handled, although none is stored.
        boolean variableHandled = true;
        return variableHandled;
    }
}
