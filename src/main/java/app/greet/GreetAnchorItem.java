/*
 * Binds one AnchorPayload into a greet-list row whose holder wraps a LanguageItemBaseBinding. Both
 * bindViewHolder overloads cast the item and route into bind. bind pushes the payload into the
 * binding and records the binding and payload in public fields. It then shows either a placeholder
 * row when the anchor has no user, or that user's photo, online status, country name and flag.
 * Every bind, including one with a null item, ends by forcing the row height to the three-column
 * photo height.
 */
package app.greet;

import app.databinding2.LanguageItemBaseBinding;
import app.discovery.model.AnchorPayload;
import app.core.base.module.util.CountryUtil;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.module.discovery.adapter.UserSizeProvider;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class GreetAnchorItem extends ItemBinder {

    @Override
    public int getLayoutId() {
        return R.layout.item_greet_anchor_info;
    }

    @Override
    public int getItemSpan() {
        // bind passes this value as the data-binding variable id, so the payload is set under id
        // 0.
        return 0;
    }

    /**
     * These two fields hold the binding and payload of the most recent bind call; each bind
     * overwrites them, so they reflect only the last row bound.
     */
    public LanguageItemBaseBinding binding;

    public AnchorPayload userItem;

    @Override
    public BindingHolder<LanguageItemBaseBinding> createTypedViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createTypedViewHolder(inflater, parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return super.createTypedViewHolder(inflater, parent);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bind((BindingHolder<LanguageItemBaseBinding>) holder, (AnchorPayload) item);
    }

    @Override
    public void bindViewHolder(BindingHolder holder, Object item) {
        bind(holder, (AnchorPayload) item);
    }

    public void bind(BindingHolder<LanguageItemBaseBinding> holder, AnchorPayload item) {
        // executePendingBindings applies the new variable at once, before the views are changed
        // directly below.
        holder.binding.setVariable(getItemSpan(), item);
        holder.binding.executePendingBindings();
        binding = holder.binding;
        userItem = item;
        if (item != null) {
            User peer = item.anchor.user;
            // With no user, the badge and right block are removed, and the left block keeps its
            // space but is hidden. The avatar is loaded with a null URL.
            if (peer == null) {
                binding.badge.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.GONE);
                binding.leftLayout.setVisibility(View.INVISIBLE);
                ImageBindingAdapter.loadAnchorBackground((ImageView) binding.avatar, (String) null);
            } else {
                binding.badge.setVisibility(View.VISIBLE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.leftLayout.setVisibility(View.VISIBLE);
                binding.setUser(peer);
                binding.setHeadModel(userItem.anchor);
                String imageUrl = null;
                // The first album entry is preferred, then the avatar URL; with neither, the URL
                // stays null.
                if (peer.getAlbums() != null && !peer.getAlbums().isEmpty()) {
                    imageUrl = peer.getAlbums().get(0);
                } else if (peer.getAvatarURL() != null) {
                    imageUrl = peer.getAvatarURL();
                }
                ImageBindingAdapter.loadAnchorBackground(binding.avatar, imageUrl);
                // Status is always shown as online with a green dot; the caption gets the country
                // name looked up from the country code, and the arrow view gets the matching flag
                // drawable.
                binding.icon.setImageResource(R.drawable.dot_green);
                binding.label.setText(R.string.status_online);
                String country = peer.getCountryCode();
                binding.caption.setText(CountryUtil.lookupCountryEntry(country));
                binding.arrow.setImageResource(CountryUtil.getCountryFlagRes(peer.getCountryCode()));
            }
        }

        View view = holder.itemView;

        if (view != null) {
            // The height is set only when the view already has layout params, and setLayoutParams
            // is called again so the new height takes effect.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = UserSizeProvider.computerUserItemPhotoHeightWith3Span();
                view.setLayoutParams(layoutParams);
            }
        }
    }
}
