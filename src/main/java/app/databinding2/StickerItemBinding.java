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

/**
 * Binding of layout sticker_item: the views its users reach by id and the variables they set
 * (written by views from its callers: CameraActivity).
 * It extends FilterItemBinding, which the mapper builds for this layout, so both casts hold.
 */
public class StickerItemBinding extends FilterItemBinding {
    public final View itemView;
    public final FrameLayout frame;
    public int position;
    public boolean loading;
    public boolean selected;
    public boolean failed;
    public boolean downloaded;
    public boolean downloading;

    public StickerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.itemView = root.findViewById(R.id.item_view);
        this.frame = (FrameLayout) root.findViewById(R.id.frame);
    }

    public static StickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sticker_item, parent, attachToParent);
    }

    public static StickerItemBinding bind(View view) {
        return new StickerItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        getRoot().setSelected(selected);
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
