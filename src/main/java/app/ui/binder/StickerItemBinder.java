/*
 * Fills one sticker cell. It highlights the cell whose download path matches the saved selected
 * sticker path, dims the cell while its file downloads, and marks it selected when the file is
 * downloaded or isNoneUrl is true. It then shows either the none icon or the remote thumbnail.
 * Taps go to itemClickListener, and each bind ends by passing the download URL and adapter
 * position to bindListener.
 */
package app.ui.binder;

import app.common.chat.util.AppContext;
import app.config.AppConfig;
import app.databinding2.VideoStickerItemBinding;
import app.peldario.material.StickerManager;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.recycler.multitype.BaseItemBinder;
import app.ui.binding.BindingViewHolder;
import app.util.BindViewChangeListener;
import com.live.videochat.utility.ImageLoader;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

public class StickerItemBinder extends BaseItemBinder<VCProto.Material, VideoStickerItemBinding> {

    public OnItemClickListener<VCProto.Material> itemClickListener;
    public BindViewChangeListener bindListener;

    public StickerItemBinder(OnItemClickListener<VCProto.Material> itemClickListener,
                             BindViewChangeListener listener) {
        this.itemClickListener = itemClickListener;
        this.bindListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_sticker_item;
    }

    @Override
    public int getItemType() {
        return 41;
    }

    @Override
    public void bind(BindingViewHolder<VideoStickerItemBinding> holder,
                        final VCProto.Material material) {
        // The item type, 41, also serves as the binding variable id.
        holder.binding.setVariable(41, material);
        holder.binding.executePendingBindings();

        final VideoStickerItemBinding itemBinding = holder.binding;

        // The URL is turned into a path before it is compared with the stored
        // "selected_sticker_path" preference; TextUtils.equals treats two nulls as equal.
        String orgPath = AppContext.toPath(material.downloadUrl);
        if (TextUtils.equals(orgPath, AppConfig.getInstance().getStringPref("selected_sticker_path"))) {
            itemBinding.root.setBackground(App.instance.getResources().getDrawable(R.drawable.filter_item_selected_bg));
        } else {
            itemBinding.root.setBackground(App.instance.getResources().getDrawable(R.drawable.transparent_bg));
        }

        // Dimmed while its file is being downloaded.
        itemBinding.setDisabled(app.download.service.DownloadCache.getInstance().isDownloading(material.downloadUrl));

        // An entry for which isNoneUrl is true is marked selected without any download check.
        boolean downloaded = UIHelper.hasDownloaded(material.downloadUrl) || AppContext.isNoneUrl(material.downloadUrl);
        itemBinding.setSelected(downloaded);

        if (AppContext.isNoneUrl(material.downloadUrl)) {
            itemBinding.thumbnail.setImageResource(R.drawable.ic_none);
        } else {
            // Clears the image left over from the recycled cell, so the old sticker does not show
            // while the new thumbnail loads.
            itemBinding.thumbnail.setImageResource(0);
            ImageLoader.with(itemBinding.root)
                    .load(material.thumbUrl)
                    .into(itemBinding.thumbnail);
        }

        itemBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(material);
                }

                // Applies pending binding changes at once, so any changes the click listener
                // caused show on this cell without waiting for the next frame.
                itemBinding.executePendingBindings();
            }
        });

        // Called after every view is set, with a position that can be -1 when the holder has no
        // adapter position yet.
        if (bindListener != null) {
            bindListener.onBindViewChangeListener(material.downloadUrl, holder.getAdapterPosition());
        }
    }
}
