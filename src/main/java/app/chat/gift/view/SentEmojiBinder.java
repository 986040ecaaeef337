/*
 * Binds a sent sticker message into its row and loads the sticker image into the icon view.
 */
package app.chat.gift.view;

import app.chat.message.model2.CategoryMessageItem;
import app.databinding2.AvatarImageBinding;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class SentEmojiBinder extends ItemBinder<CategoryMessageItem, AvatarImageBinding> {

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public void bindItem(BindingHolder<AvatarImageBinding> holder, CategoryMessageItem model) {
    // getViewType's value doubles as the binding variable id here; executing pending bindings
    // applies the model to the views within this call instead of on a later frame.
    holder.binding.setVariable(getViewType(), model);
    holder.binding.executePendingBindings();
    ImageBindingAdapter.loadImageSafely(holder.binding.iconView, model.imageUrl);
  }

  @Override
  public int getLayoutId() {
    return R.layout.video_sent_emoji_item_view;
  }
}
