/*
 * Binds a photo tile that has a photo image and a play icon inside a FrameLayout root. The views
 * are mapped once, the binding is tagged on the root, and a rebind is requested. A rebind only
 * clears the dirty flag and writes nothing to the views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class PhotoPlayBinding extends IconBaseBinding{

    public PhotoPlayBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root frame, 1 is iv_photo and 2 is iv_play, as listed in
        // sViewsWithIds. The two images go to the base class in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PhotoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
        // batch finished
    }
    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because only invalidateAll sets
        // a flag here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public  final FrameLayout frameLayout;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
    }
}
