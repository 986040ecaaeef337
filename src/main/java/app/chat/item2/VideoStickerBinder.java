/*
 * Binds a sticker Material into a picker cell. A cell is highlighted when its resolved download
 * URL equals the selected_sticker_path config value, and it shows its download state and either a
 * none icon or the thumbnail loaded by Glide. A tap reports the material and plays a press
 * animation, and each bind reports the download URL and position to the view-change listener.
 */
package app.chat.item2;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.UIHelper;
import com.live.videochat.utility.OnBindViewChangeListener;

import app.config.AppConfig;

import app.databinding.ImageBindingBase;

import app.format.UrlUtils;

import app.download.service.DownloadCache;

import adapter.BaseItemAdapter;

import adapter.ItemViewHolder;
public final class VideoStickerBinder extends BaseItemAdapter<VCProto.Material, ImageBindingBase> {
    public ItemClickListener2<VCProto.Material> itemClickListener;
    public OnBindViewChangeListener viewChangeListener;

    @Override
    public final int getViewType() {
        return 40;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.video_sticker_item;
    }


    public VideoStickerBinder(ItemClickListener2<VCProto.Material> listener, OnBindViewChangeListener viewChangeListener2) {
        this.itemClickListener = listener;
        this.viewChangeListener = viewChangeListener2;
    }

    @Override
    public final void bind(final ItemViewHolder<ImageBindingBase> holder, final VCProto.Material material) {
        super.bind(holder, material);
        ImageBindingBase imageBinding = holder.binding;
        // The stored path is compared with the resolved URL, not the raw downloadUrl. Both
        // branches set a background so a recycled cell never keeps a stale highlight.
        if (TextUtils.equals(UrlUtils.resolveUrl(material.downloadUrl), AppConfig.getInstance().getStringOrDefault("selected_sticker_path"))) {
            imageBinding.getRoot().setBackground(App.instance.getResources().getDrawable(R.drawable.filter_item_selected_bg));
        } else {
            imageBinding.getRoot().setBackground(App.instance.getResources().getDrawable(R.drawable.transparent_bg));
        }
        View root = imageBinding.getRoot();
        String str = material.downloadUrl;
        imageBinding.setDownloadState(DownloadCache.getInstance().getDownloadState(str));
        // The none entry always counts as downloaded, whatever UIHelper reports.
        boolean isDownloaded = UIHelper.hasDownloaded(str) || UrlUtils.isNoneIcon(str);
        imageBinding.setDownloaded(isDownloaded);
        if (UrlUtils.isNoneIcon(material.downloadUrl)) {
            imageBinding.image.setImageResource(R.drawable.ic_none);
        } else {
            // Clearing the image first keeps a recycled cell from showing the previous thumbnail
            // while Glide loads the new one.
            imageBinding.image.setImageResource(0);
            Glide.with(imageBinding.getRoot()).load(material.thumbUrl).into(imageBinding.image);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(material);
                }
                // The press animation plays even when no click listener is set.
                imageBinding.playPressAnimation();
            }
        });
        // The raw downloadUrl, not the resolved one, is reported together with the adapter
        // position.
        if (this.viewChangeListener != null) {
            this.viewChangeListener.onBindViewChangeListener(material.downloadUrl, holder.getAdapterPosition());
        }
    }

}
