/*
 * Binds a frame holding a hint text, a time text and a progress image. It passes them to
 * HintBaseBinding (not ProgressHintBaseBinding) and keeps the FrameLayout root. Construction maps
 * four slots, tags the root with this binding and requests one rebind, which only clears the dirty
 * flag.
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

import binding.BindingTags;

public class ProgressHintBinding extends HintBaseBinding  {

    /**
     * tv_hint, tv_time and iv_progress take slots 1 to 3, and slot 0 is the FrameLayout root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tv_hint, 1);
        viewIndexes.put(R.id.tv_time, 2);
        viewIndexes.put(R.id.iv_progress, 3);
    }

    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public ProgressHintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private ProgressHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iv_progress (slot 3) becomes the image, tv_hint (1) the first text and tv_time (2) the
        // second.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Ends construction with a pending rebind, so hasPendingBindings reports true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields, there is never a change to react to.
        return false;
    }

}
