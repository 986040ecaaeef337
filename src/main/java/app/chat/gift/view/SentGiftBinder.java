/*
 * Binds a sent gift message: it fills the row from the model, sets a fixed sent-gift title from
 * string resources, and loads the gift icon found from the message's prop id.
 */
package app.chat.gift.view;

import app.live.call.callback.AppUtils;
import app.chat.message.model2.GiftChatMessage;
import app.databinding2.TitleTextBinding;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.wordfilter.gift.GiftResourceManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class SentGiftBinder extends ItemBinder<GiftChatMessage, TitleTextBinding> {
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bindItem(BindingHolder<TitleTextBinding> holder, GiftChatMessage model) {
    holder.binding.setVariable(getViewType(), model);
    holder.binding.executePendingBindings();
    holder.binding.setTitle(App.instance.getResources().getString(R.string.user_send_gift));
    // The prop id is first looked up as a prop, and that prop is then mapped to an icon path,
    // which is what the image loader receives.
    String url = GiftResourceManager.getIconPath(AppUtils.findPropById(model.propId));
    ImageBindingAdapter.loadImageSafely(holder.binding.iconView, url);
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_sent_gift_item_view;
  }
}
