/*
 * Binds one AnchorItem into a fixed-width recycler card. It first pushes the model into the data
 * binding, then sizes the root and the card from itemWidth and wires the click area to the
 * listener. After that it fills the avatar, name, flag, country, update text and price from the
 * item's user. The width is given once in the constructor and used again on every bind.
 */
package app.call.connect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CloudAnchorItemBinding;
import app.discovery.model.AnchorItem;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.OnItemClickListener;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import co.weldania.core.dao.User;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.List;

public class CloudAnchorItemBinder extends ItemBinder<AnchorItem, CloudAnchorItemBinding> {

    /**
     * Read when the click happens, not when the row is bound, so replacing it later also affects
     * rows already bound; a null listener makes clicks do nothing.
     */
    public OnItemClickListener<AnchorItem> listener;
    /**
     * Width in pixels, applied to both the root layout and the card on each bind; the card height
     * is derived from it.
     */
    public int itemWidth;

    public CloudAnchorItemBinder(int itemWidth, OnItemClickListener<AnchorItem> listener) {
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_item_cloud_anchor;
    }

    @Override
    public int getBindingVariable() {
        // Variable id 0 is what bind passes to setVariable for the model.
        return 0;
    }

    @Override
    public void bind(BindingHolder<CloudAnchorItemBinding> holder, AnchorItem model) {
        ViewDataBinding dataBinding = holder.binding;
        dataBinding.setVariable(getBindingVariable(), model);
        // Runs the pending binding work now, so it is done before the manual view settings that
        // follow.
        dataBinding.executePendingBindings();
        CloudAnchorItemBinding binding = holder.binding;
        // The cast expects the root to sit directly in a RecyclerView; if it has no params yet,
        // new ones are made with wrap-content height.
        RecyclerView.LayoutParams layerParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        if (null == layerParams) {
            layerParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layerParams.width = itemWidth;
        }
        binding.rootLayout.setLayoutParams(layerParams);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) binding.cardView.getLayoutParams();
        if (null == rl) {
            // Card height is 1.147 times the width, truncated: an itemWidth of 200 gives (int)
            // 229.4 = 229.
            rl = new RelativeLayout.LayoutParams(itemWidth, (int)(itemWidth * 1.147));
        } else {
            rl.width = itemWidth;
            rl.height = (int)(itemWidth * 1.147);
        }
        binding.cardView.setLayoutParams(rl);
        binding.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener<AnchorItem> itemListener = CloudAnchorItemBinder.this.listener;
                if (null != itemListener) {
                    itemListener.onItemClick(model);
                }
            }
        });
        User user = model.user;
        // With no user, only sizing and the click are set for this bind; the user views below are
        // left untouched.
        if(null == user) return;
        String avatarUrl;
        List<String> photos = user.getAlbums();
        // The first album photo is preferred; a null or empty album falls back to the avatar URL.
        if (null != photos && photos.size() > 0) {
            avatarUrl = photos.get(0);
        } else {
            avatarUrl = user.getAvatarURL();
        }

        ImageBindingAdapter.loadImageSafely(binding.avatar, avatarUrl);
        binding.nameText.setText(String.valueOf(user.getName()));
        binding.flagImage.setImageResource(AppUtils.getCountryFlagRes(user.getCountryCode()));
        binding.countryText.setText(AppUtils.lookupCountryEntry(user.getCountryCode()));
        // -1 means no value. The view is made visible only when a value exists and is hidden
        // otherwise.
        if (model.updatedAt != -1) {
            binding.updatedAtText.setVisibility(View.VISIBLE);
            binding.updatedAtText.setText(String.valueOf(model.updatedAt));
        } else {
            binding.updatedAtText.setVisibility(View.GONE);
        }
        // The price uses the same -1 rule and is formatted into the video_chat_price string.
        if (model.privateChatPrice != -1) {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(App.instance.getString(R.string.video_chat_price, model.privateChatPrice));
        } else {
            binding.priceText.setVisibility(View.GONE);
        }
    }
}
