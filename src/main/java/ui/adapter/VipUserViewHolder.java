/*
 * Binds a VipUser to a follow-list row: name, avatar, VIP badge, remaining coins and an online
 * indicator. Taps on the row are handled by TagClickListener.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.billing.ui.coin.TagClickListener;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;

import util.CountryFlags;
import app.databinding.AvatarItemBinding2;

import app.adapter.BindingHolder;

public final class VipUserViewHolder extends BindingHolder {
    public String source;

    public VipUserViewHolder(ViewGroup parent, String source) {
        super(parent, R.layout.item_follow);
        this.source = source;
    }

    /**
     * Each optional view is set visible or gone on every bind, so a reused holder never keeps the
     * previous user's state.
     */
    @Override
    public void bind(int position, Object data) {
        VipUser user = (VipUser) data;
        // The name's max width is the screen width less 150dp converted to pixels.
        User info = user.getUser();
        ((AvatarItemBinding2) binding).getRoot().setOnClickListener(new TagClickListener(this, info, 4));
        ((AvatarItemBinding2) binding).statusText.setText(info.getName());
        ((AvatarItemBinding2) binding).statusText.setMaxWidth(DeviceUtils.getScreenWidth() - CountryFlags.dpToPx(150.0F));
        ImageLoader.loadAvatarImage(((AvatarItemBinding2) binding).avatar, info.getAvatarURL());
        ((AvatarItemBinding2) binding).overlayIcon.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        ((AvatarItemBinding2) binding).subtitleText.setVisibility(user.getRetainCoins() >= 0 ? View.VISIBLE : View.GONE);
        // Negative retained coins hide the count, while 0 still shows "0".
        if (user.getRetainCoins() >= 0) {
            ((AvatarItemBinding2) binding).subtitleText.setText(String.valueOf(user.getRetainCoins()));
        }
        // Only status 1 shows the green dot and online label; every other value hides the
        // container.
        if (user.getOnlineStatus() == 1) {
            ((AvatarItemBinding2) binding).infoContainer.setVisibility(View.VISIBLE);
            ((AvatarItemBinding2) binding).badgeIcon.setImageResource(R.drawable.dot_green);
            ((AvatarItemBinding2) binding).nameText.setText(R.string.status_online);
        }
        else {
            ((AvatarItemBinding2) binding).infoContainer.setVisibility(View.GONE);
        }
    }
}
