/*
 * Binds one followed-user card: the item is cast to VipUser, and its user's name, avatar, VIP
 * badge, coin count and online state fill the view. A tap opens a chat with that user, tagged with
 * the holder's source.
 */
package app.workreport.ui.follow;

import app.databinding2.AbstractUserCardBinding;

import app.util.DeviceUtils;

import app.util2.DpUtils;

import ui.recycler.footer.DataBindingItem;

import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

public class FollowViewHolder extends DataBindingItem<Object, AbstractUserCardBinding> {

  public String source;

  public FollowViewHolder(ViewGroup container, String source) {
    super(container, R.layout.item_follow);
    this.source = source;
  }

  @Override public void bind(int position, Object item) {
    VipUser user = (VipUser) item;
    User chatUser = user.getUser();
    // Set on every bind so a recycled holder opens the chat for the user it now shows.
    binding.getRoot().setOnClickListener(v -> {
      MessageChatActivity.startChatWithRoot(binding.getRoot().getContext(), chatUser.getEntityID(),
          source, UIHelper.getRoot(binding.getRoot().getContext()));
    });
    binding.tvCoins.setText(chatUser.getName());
    // Caps the name width at screen width minus 150 dp; e.g. at 3 pixels per dp on a 1080-pixel
    // screen the cap is 630 pixels.
    binding.tvCoins.setMaxWidth(DeviceUtils.getScreenWidth() - DpUtils.dpToPx(150f));
    ImageBindingAdapter.loadAvatar(binding.ivAvatar, chatUser.getAvatarURL());
    binding.ivOnline.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
    // Visibility is set both ways here and for the online row because a recycled view may still
    // hold the last user's state; a negative coin count hides the field.
    binding.tvJid.setVisibility(user.getRetainCoins() >= 0 ? View.VISIBLE : View.GONE);
    if (user.getRetainCoins() >= 0) {
      binding.tvJid.setText(String.valueOf(user.getRetainCoins()));
    }
    if (user.getOnlineStatus() == 1) {
      binding.llOnline.setVisibility(View.VISIBLE);
      binding.ivIcon.setImageResource(R.drawable.dot_green);
      binding.tvName.setText(R.string.status_online);
    } else {
      binding.llOnline.setVisibility(View.GONE);
    }
  }
}
