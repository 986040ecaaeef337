package com.live.videochat.module.live.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.ItemClickListener2;

import java.util.List;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.databinding2.CloudAnchorItemBinding;
import app.live.call.callback.AppUtils;
import app.viewmodel.AnchorItem;
import co.weldania.core.dao.User;

/**
 * One anchor card of the cloud-anchors dialog: width fixed by itemSize, height 1.147 times the
 * width; a tap on the card goes to listener. With the anchor's user loaded it shows the first
 * album photo (else the avatar), name, country, like count (sortKey) and private-chat price; -1
 * means not loaded yet and hides that view.
 */
public final class DiscoveryProgressHolder extends BaseItemAdapter<AnchorItem, CloudAnchorItemBinding> {
    public final int itemSize;
    public final ItemClickListener2 listener;

    public DiscoveryProgressHolder(int itemSize, ItemClickListener2 listener) {
        this.itemSize = itemSize;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cloud_anchor;
    }

    @Override
    public void onBindItem(ItemViewHolder<CloudAnchorItemBinding> holder, final AnchorItem item) {
        super.onBindItem(holder, item);
        CloudAnchorItemBinding binding = holder.binding;
        RecyclerView.LayoutParams rootParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        if (rootParams == null) {
            rootParams = new RecyclerView.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rootParams.width = itemSize;
        }
        binding.rootLayout.setLayoutParams(rootParams);
        RelativeLayout.LayoutParams cardParams = (RelativeLayout.LayoutParams) binding.cardView.getLayoutParams();
        if (cardParams == null) {
            cardParams = new RelativeLayout.LayoutParams(itemSize, (int) (itemSize * 1.147));
        } else {
            cardParams.width = itemSize;
            cardParams.height = (int) (itemSize * 1.147);
        }
        binding.cardView.setLayoutParams(cardParams);
        binding.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });

        User user = item.user;
        if (user == null) {
            return;
        }
        List<String> photos = user.getAlbums();
        String imageUrl = photos != null && photos.size() > 0 ? photos.get(0) : user.getAvatarURL();
        ImageBindingAdapter.loadImageSafely(binding.avatar, imageUrl);
        binding.nameText.setText(String.valueOf(user.getName()));
        binding.flagImage.setImageResource(AppUtils.getCountryFlagRes(user.getCountryCode()));
        binding.countryText.setText(AppUtils.lookupCountryEntry(user.getCountryCode()));
        if (item.sortKey != -1) {
            binding.updatedAtText.setVisibility(View.VISIBLE);
            binding.updatedAtText.setText(String.valueOf(item.sortKey));
        } else {
            binding.updatedAtText.setVisibility(View.GONE);
        }
        if (item.privateChatPrice != -1) {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(App.instance.getString(R.string.video_chat_price, item.privateChatPrice));
        } else {
            binding.priceText.setVisibility(View.GONE);
        }
    }
}
