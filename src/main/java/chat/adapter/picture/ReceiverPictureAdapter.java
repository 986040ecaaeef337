/*
 * Binds received gift picture rows. Each bind sets the bubble's visibility flag, shows a
 * placeholder, records the message the holder now shows, and asks the session cache for the
 * picture's local path. The success and failure callbacks both attach the click handlers and load
 * the picture, from the cached path or from the source path. They do this only if the image view
 * still exists and the holder still shows this message. Separately, the bind shows or hides the
 * story tip in the title view from the current message and session setting.
 */
package chat.adapter.picture;

import app.databinding2.BubbleLayoutBinding;
import app.account.SessionManager;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.ChatSessionManager;
import app.chat.message2.MessageParser;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.GiftMessage;
import app.adapter.BindingHolder;
import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class ReceiverPictureAdapter extends BaseMessageHolder<GiftMessage, BubbleLayoutBinding> {

    private final Map<BindingHolder<BubbleLayoutBinding>, GiftMessage> boundMessages = new WeakHashMap<>();

    public ReceiverPictureAdapter(MenuItemActionListener chatEventListener) {
        super(chatEventListener);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_picture;
    }

    @Override
    public void bind(BindingHolder<BubbleLayoutBinding> holder, GiftMessage message) {
        // Captured once for both callbacks; the same flag sets the bubble's visibility and is
        // passed unchanged to receiverPicture.
        boolean isDemand = message.isDemand;
        holder.binding.setVisible(isDemand);
        super.bind(holder, message);

        loadAvatar(holder.binding.avatar);

        // The placeholder replaces any picture a recycled row still shows until the lookup
        // answers.
        holder.binding.image.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());

        // The row's context must be a VideoChatActivity, or this cast throws.
        final VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
        // Recorded before subscribing; the callbacks compare by reference, so an equal but
        // distinct message object also counts as a rebind.
        boundMessages.put(holder, message);

        ImageBindingAdapter.subscribeWithFallback(
                ChatSessionManager.getInstance().getCacheHelper().getCachedPath(message.sourcePath),
                activity.bindToDestroy(), new Consumer<String>() {
                    @Override
                    public void accept(String thumbnailPath) throws Exception {
                        // Skips everything, listeners included, if the view is gone or the row
                        // has been rebound to another message when the result arrives.
                        if (holder.binding.image == null || holder.binding.image.getContext() == null
                                || boundMessages.get(holder) != message)
                            return;

                        // Only the success path stores a thumbnail path; on failure thumbnailPath
                        // keeps its earlier value.
                        message.thumbnailPath = thumbnailPath;

                        // 设置点击事件
                        bindClickListeners(ReceiverPictureAdapter.this, holder, message);

                        // 绑定图片
                        ImageBindingAdapter.receiverPicture(holder.binding.image, thumbnailPath, isDemand);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (holder.binding.image == null || holder.binding.image.getContext() == null
                                || boundMessages.get(holder) != message)
                            return;
                        // 设置点击事件
                        bindClickListeners(ReceiverPictureAdapter.this, holder, message);

                        // 绑定图片
                        ImageBindingAdapter.receiverPicture(holder.binding.image, message.sourcePath, isDemand);
                    }
                });

        // 满足条件时显示提示，否则隐藏
        if (SessionManager.isStoryMsgTipEnabled() && message.lastUpdated == 1 && message.parent instanceof MessageParser) {
            // The tip needs all three conditions: the session setting is on, lastUpdated equals 1,
            // and the parent is a MessageParser, which a null parent never is.
            showAutoStoryTip(holder.binding.title);
        } else {
            // The title is hidden explicitly because a recycled row may still show the tip from an
            // earlier message.
            holder.binding.title.setVisibility(View.GONE);
        }

    }

    /**
     * Called only from the load callbacks, so a row gets these handlers only after the lookup has
     * answered, whether it succeeded or failed.
     */
    public static void bindClickListeners(ReceiverPictureAdapter adapter, final BindingHolder<BubbleLayoutBinding> holder, final GiftMessage message) {
        // 单击图片事件
        holder.binding.image.setOnClickListener(new PictureClickListener(adapter, holder, message));

        // 单击头像事件
        holder.binding.avatar.setOnClickListener(new PictureRetryListener(adapter));

        // 长按菜单事件
        holder.binding.image.setOnLongClickListener(new PictureLongClickListener(adapter, message));
    }

}
