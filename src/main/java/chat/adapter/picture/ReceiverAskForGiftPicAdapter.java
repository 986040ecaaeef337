/*
 * Binds received ask-for-gift picture rows. Each bind shows a placeholder, records the message the
 * holder now shows, and asks the session cache for the picture's local path. The success and
 * failure callbacks both stop if the image view is gone or the holder has moved on to another
 * message. Otherwise they attach the click handlers and load the picture, from the cached path on
 * success or from the source path on failure. The boundMessages map is what lets a late result for
 * a recycled row be dropped.
 */
package chat.adapter.picture;

import app.databinding2.ImageMessageBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.ChatSessionManager;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.AskGiftMessage;
import app.adapter.BindingHolder;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ReceiverAskForGiftPicAdapter extends BaseMessageHolder<AskGiftMessage, ImageMessageBaseBinding> {

    // Latest message bound to each holder, so results for an earlier bind are ignored.
    private final Map<BindingHolder<ImageMessageBaseBinding>, AskGiftMessage> boundMessages = new WeakHashMap<>();

    public ReceiverAskForGiftPicAdapter(MenuItemActionListener itemActionListener) {
        super(itemActionListener);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_askfor_gift_pic;
    }

    @Override
    public void bind(BindingHolder<ImageMessageBaseBinding> holder, AskGiftMessage message) {
        // Captured once so both callbacks use this bind's flag; a paid message is expanded, and
        // its picture is loaded with the last argument false.
        boolean isPaid = message.isPaid;
        holder.binding.setExpanded(isPaid);
        super.bind(holder, message);

        loadAvatar(holder.binding.avatarImage);

        // The placeholder replaces any picture a recycled row still shows until the lookup
        // answers.
        holder.binding.imageLayers.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());

        // The row's context must be a VideoChatActivity, or this cast throws.
        final VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
        // Recorded before subscribing, so any callback sees this bind as the latest.
        boundMessages.put(holder, message);


        ImageBindingAdapter.subscribeWithFallback(
                ChatSessionManager.getInstance().getCacheHelper().getCachedPath(message.sourcePath),
                activity.bindToDestroy(), new Consumer<String>() {
                    @Override
                    public void accept(String thumbnailPath) throws Exception {
                        if (holder.binding.imageLayers == null || holder.binding.imageLayers.getContext() == null)
                            return;
                        // This is a reference comparison, so a distinct but equal message object
                        // also counts as a rebind.
                        if (boundMessages.get(holder) != message)
                            return;

                        // Only the success path stores a thumbnail path; on failure thumbnailPath
                        // keeps its earlier value.
                        message.thumbnailPath = thumbnailPath;

                        // 设置点击事件
                        bindClickListeners(ReceiverAskForGiftPicAdapter.this, holder, message);

                        // 绑定图片
                        ImageBindingAdapter.receiverPicture(holder.binding.imageLayers, thumbnailPath, !isPaid);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (holder.binding.imageLayers == null || holder.binding.imageLayers.getContext() == null)
                            return;
                        if (boundMessages.get(holder) != message)
                            return;
                        // 设置点击
                        bindClickListeners(ReceiverAskForGiftPicAdapter.this, holder, message);

                        // 绑定图片
                        ImageBindingAdapter.receiverPicture(holder.binding.imageLayers, message.sourcePath, !isPaid);
                    }
                });
    }

    /**
     * Called only from the load callbacks, so a row gets these handlers only after the lookup has
     * answered, whether it succeeded or failed.
     */
    public static void bindClickListeners(ReceiverAskForGiftPicAdapter adapter, final BindingHolder<ImageMessageBaseBinding> holder, final AskGiftMessage message) {
        // 单击图片事件
        holder.binding.imageLayers.setOnClickListener(new ItemClickListener(adapter, holder, message));

        // 单击头像事件
        holder.binding.avatarImage.setOnClickListener(new AskForGiftRetryListener(adapter));

        // 长按菜单事件
        holder.binding.imageLayers.setOnLongClickListener(new AskForGiftLongClickListener(adapter, message));
    }

}
