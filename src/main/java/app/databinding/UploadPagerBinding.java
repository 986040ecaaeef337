/*
 * Concrete binding for an upload screen with a view pager, back and confirm icons, a title and an
 * upload button, none bound to data. The constructor maps an eight-slot array, passes five views
 * to TitlePagerBaseBinding, registers itself on the root and sets bit 0x1. executeBindings only
 * clears that bit, so the views keep whatever state the calling code gives them. Any variable id
 * is accepted and ignored.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.live.videochat.india.R;

public final class UploadPagerBinding extends TitlePagerBaseBinding {

    /**
     * Slot 0 is the root FrameLayout; ll_container (slot 2) and view_upload (slot 6) are mapped
     * but not passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_confirm, 5);
        sViewsWithIds.put(R.id.view_upload, 6);
        sViewsWithIds.put(R.id.btn_upload, 7);
    }

    public long dirtyFlags = -1;

    public UploadPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UploadPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[5],
                (TextView) bindings[4], (ViewPager) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true even though this layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }
}
