/*
 * Binds one recommended anchor's vcard into a grid cell: avatar, nickname, country name, age,
 * gender badge and gender background. RecommendDialog registers it for AnchorInfo items, using
 * layout recommend_item_layout and item type 0.
 */
package app.recommend;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

import app.imageload.ImageOptions;

import country.CountryCodes;
import app.databinding.AvatarBaseBinding;

import app.account.SessionManager;

import adapter.ItemViewHolder;
import adapter.BaseItemAdapter;

public final class RecommendAdapter extends BaseItemAdapter<VCProto.AnchorInfo, AvatarBaseBinding> {
    @Override
    public final void bind(ItemViewHolder<AvatarBaseBinding> holder, VCProto.AnchorInfo anchorInfo) {
        // With no vcard every view is reset, so a reused holder shows nothing of what it last showed.
        if (anchorInfo.vcard != null) {
            // A failed image load is swallowed so the text fields below still bind.
            try {
                ImageLoader.loadImage(holder.binding.avatarImage, new ImageOptions().placeholder(R.drawable.avatar).error(R.drawable.avatar), anchorInfo.vcard.avatarUrl);
            } catch (Exception ignored) {
            }
            holder.binding.subtitleText.setText(anchorInfo.vcard.nickName);
            // titleText gets the country name resolved from the code, while subtitleText carries
            // the nickname.
            holder.binding.titleText.setText(CountryCodes.getCountryName(anchorInfo.vcard.countryCode));
            try {
                if (anchorInfo.vcard.dateOfBirth != null) {
                    final VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
                    // Without main info the reference time passed to getAge is 0.
                    final long serverTime = response == null ? 0L : response.serverTime;
                    final int age = TimeUtils.getAge(serverTime, UserProfile.Birthday.parseFormatedString(anchorInfo.vcard.dateOfBirth));
                    holder.binding.detailText.setText(String.valueOf(age));
                } else {
                    // A missing birth date shows 18, and so does any parse or age failure through
                    // the catch below.
                    holder.binding.detailText.setText(String.valueOf(18));
                }
            } catch (Exception e) {
                holder.binding.detailText.setText(String.valueOf(18));
            }
            // Only gender 2 selects the female icon and background; any other value, 0 included,
            // selects the male ones.
            holder.binding.badgeImage.setImageResource(anchorInfo.vcard.gender == 2 ? R.drawable.ic_female_white : R.drawable.ic_male_white);
            holder.binding.divider.setBackgroundResource(anchorInfo.vcard.gender == 2 ? R.drawable.bg_gender_female : R.drawable.bg_gender_male);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.avatar);
            holder.binding.subtitleText.setText(null);
            holder.binding.titleText.setText(null);
            holder.binding.detailText.setText(null);
            holder.binding.badgeImage.setImageDrawable(null);
            holder.binding.divider.setBackgroundResource(0);
        }
    }

    @Override
    public final int getItemType() {
        // A single constant type, since this adapter handles only one kind of item.
        return 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.recommend_item_layout;
    }
}
