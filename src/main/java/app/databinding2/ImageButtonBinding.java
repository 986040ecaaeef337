/*
 * Binds an image button inside a FrameLayout to three values kept in ProgressBaseBinding: position
 * as the image resource, loading as the frame's height mode and progress as the button's size.
 * Each setter stores its value, sets its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views whose mask includes a
 * set bit.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;


/**
 * 图片按钮视图绑定类
 */
public class ImageButtonBinding extends ProgressBaseBinding {

    /**
     * 图片按钮视图
     */
    public final AppCompatImageButton button;

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件
     * @param root             布局根视图
     */
    public ImageButtonBinding(final DataBindingComponent bindingComponent, final View root) {
        // Two slots are found by layout tags alone, the frame at 0 and the button at 1; there are
        // no ids or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    /**
     * 使用从根视图一次映射出的视图
     */
    private ImageButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        this.button = (AppCompatImageButton) bindings[1];
        this.button.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int localFieldId, final Object value) {

        // Variable ids: 64 is position, 32 loading, 62 progress. A null or wrongly typed value
        // fails on the cast or unboxing, and unknown ids return false.
        if (64 == localFieldId) {
            setPosition((Integer) value);
        } else if (32 == localFieldId) {
            setLoading((Boolean) value);
        } else if (62 == localFieldId) {
            setProgress((Integer) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 forces every branch of mRoot to run, because it is part of the masks 0xA, 0xC
            // and 0x9.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    public void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Notifies property listeners with id 64, the same id setVariable uses for position.
        notifyPropertyChanged(64);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copies and clears the bits under the lock, so a setter racing this call sets a bit for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final int position = this.position;
        final boolean loading = this.loading;
        final int progress = this.progress;

        final long loadingMask = dirtyFlags & 0xAL;
        int loadingLayoutHeight = 0;
        if (loadingMask != 0) {
            if (loadingMask != 0) {
                dirtyFlags |= (loading) ? 0x20L : 0x10L;
            }

            // -2 and -1 are LayoutParams WRAP_CONTENT and MATCH_PARENT: loading true gives
            // wrap_content, false gives match_parent.
            loadingLayoutHeight = (loading) ? -2 : -1;
        }

        final long progressMask = dirtyFlags & 0xCL;

        if ((dirtyFlags & 0xAL) != 0) {
            ImageBindingAdapter.setLayoutHeight(this.frameLayout, loadingLayoutHeight);
        }

        // One value drives both sides: progress 48 goes to ImageBindingAdapter.setLayoutHeight and
        // to the layout width, so both receive 48.
        if (progressMask != 0) {
            ImageBindingAdapter.setLayoutHeight(this.button, progress);
            ViewGroup.LayoutParams layoutParams = this.button.getLayoutParams();
            layoutParams.width = progress;
            this.button.setLayoutParams(layoutParams);
        }

        // After construction the 0x8 pass runs all three branches with the defaults: frame value
        // -1 (match_parent), button size 0, image resource 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.button.setImageResource(position);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(32);

        super.requestRebind();
    }

    @Override
    public void setProgress(final int progress) {
        this.progress = progress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(62);

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object binding, final int fieldId) {
        return false;
    }
}
