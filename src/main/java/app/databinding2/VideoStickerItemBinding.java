package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;
import com.live.videochat.india.R;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding of layout video_sticker_item: the views its users reach by id and the variables they set
 * (written by views from its callers: StickerItemBinder).
 */
public class VideoStickerItemBinding extends ViewDataBinding {
    public final FrameLayout root;
    public final ImageView thumbnail;
    public boolean disabled;
    public boolean selected;
    public long mDirtyFlags = -1L;

    public VideoStickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) root.findViewById(R.id.root);
        this.thumbnail = (ImageView) root.findViewById(R.id.thumbnail);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    public static VideoStickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.video_sticker_item, parent, attachToParent);
    }

    public static VideoStickerItemBinding bind(View view) {
        return new VideoStickerItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        getRoot().setAlpha(disabled ? 0.5F : 1.0F);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        getRoot().setSelected(selected);
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
