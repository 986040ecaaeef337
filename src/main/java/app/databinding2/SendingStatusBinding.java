/*
 * Binds a frame that holds the send-status views: a progress bar for sending, and images for a
 * failed and a sensitive send. It hands them to SendStatusBaseBinding and keeps the FrameLayout
 * root. Construction maps four slots, tags the root with this binding and requests one rebind,
 * which does nothing but clear the dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class SendingStatusBinding extends SendStatusBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // sending, send_failed and send_sensitive take slots 1 to 3, and slot 0 is the root.
        viewIndexes.put(R.id.sending, 1);
        viewIndexes.put(R.id.send_failed, 2);
        viewIndexes.put(R.id.send_sensitive, 3);
    }

    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;

    public SendingStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private SendingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slot order: send_failed (2) and send_sensitive (3) are the
        // images, and sending (1) is the progress bar.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ContentLoadingProgressBar) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used, and any non-zero value counts as pending.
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
        // Returns true for every id without storing a value.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
