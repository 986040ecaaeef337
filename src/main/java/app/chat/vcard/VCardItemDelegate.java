/*
 * Binds a profile-card message to a row showing the profile's avatar, name and country name. With
 * no profile, only the base binding and the padding run, so the click listener, image and texts
 * keep whatever they held before. Row position sets the top padding, and the first row gets a
 * larger offset than the others.
 */
package app.chat.vcard;

import com.live.videochat.india.R;
import com.live.videochat.utility.DimenUtils;
import com.live.videochat.utility.ImageLoader;

import app.imageload.ImageOptions;

import app.databinding.RoundedAvatarBinding;

import app.chat.entry.ViewActionListener;

import chat.message.UserProfileMessage;

import country.CountryCodes;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
public final class VCardItemDelegate extends BaseItemAdapter<UserProfileMessage, RoundedAvatarBinding> {
    /**
     * Both paddings are converted from dp to pixels once per delegate; for example, position 0
     * gets the 192 dp value and position 3 gets the 63 dp value.
     */
    public final int firstItemTopPadding = DimenUtils.dpToPxApp(192);
    public final int itemTopPadding = DimenUtils.dpToPxApp(63);

    @Override
    public final int getLayoutResId() {
        return R.layout.item_message_vcard;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    @Override
    public final void convert(ItemViewHolder<RoundedAvatarBinding> holder, UserProfileMessage entity) {
        super.convert(holder, entity);
        RoundedAvatarBinding binding = holder.binding;
        if (entity.profile != null) {
            binding.setClickListener(new ViewActionListener(binding, entity, 1));

            ImageLoader.loadImage(binding.avatarImage, new ImageOptions()
                    .placeholder(R.drawable.bg_conversation_item_icon)
                    .error(R.drawable.bg_conversation_item_icon), entity.profile.getAvatarUrl());

            binding.subtitleText.setText(entity.profile.getName());
            binding.titleText.setText(CountryCodes.getCountryName(entity.profile.getCountryCode()));
        }
        int position = holder.getAdapterPosition();
        binding.getRoot().setPadding(0,
                (position == 0 ? firstItemTopPadding : itemTopPadding), 0, 0);
    }
}
