/*
 * Binds a received sticker message into its row layout and loads the sticker image from the item's
 * imageUrl.
 */
package app.chat.gift.view;

import app.chat.message.model2.CategoryMessageItem;
import app.databinding2.AvatarBinding2;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ReceivedEmojiBinder extends ItemBinder<CategoryMessageItem, AvatarBinding2> {
  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bindItem(BindingHolder<AvatarBinding2> holder, CategoryMessageItem model) {
    // The 0 from getViewType is used as the data-binding variable id; pending bindings run at
    // once, so the row is filled before the image load starts.
    holder.binding.setVariable(getViewType(), model);
    holder.binding.executePendingBindings();
    ImageBindingAdapter.loadImageSafely(holder.binding.image, model.imageUrl);
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_received_emoji_item_view;
  }
}
