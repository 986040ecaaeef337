/*
 * Binds sent picture rows. It shows the user's avatar and the send state. When the message already
 * has a resource path, it attaches the click handlers at once. Otherwise it asks the cache for a
 * thumbnail and resource path pair. On success, the pair is copied onto the message if the row
 * still shows it and is written to the stored message in either case. On failure, only the click
 * handlers are attached. Because resourcePath stays empty until a lookup succeeds, each later bind
 * of that message repeats the lookup.
 */
package chat.adapter.picture;

import app.databinding2.SendBubbleBaseBinding;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.ChatSessionManager;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model.BaseMessage;
import app.chat.message.model2.GiftMessage;
import app.adapter.BindingHolder;
import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.WeakHashMap;

import co.weldania.core.dao.DaoCore;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class SendPictureAdapter extends BaseMessageHolder<GiftMessage, SendBubbleBaseBinding> {

    private final Map<BindingHolder<SendBubbleBaseBinding>, GiftMessage> boundMessages = new WeakHashMap<>();

    public SendPictureAdapter(MenuItemActionListener chatEventListener) {
        super(chatEventListener);
    }

    @Override
    public int getViewType() {
        return 43;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }

    @Override
    public void bind(final BindingHolder<SendBubbleBaseBinding> holder, final GiftMessage message) {
        super.bind(holder, message);
        // Recorded before the early return and before subscribing, so any callback compares
        // against this bind by reference.
        boundMessages.put(holder, message);

        holder.binding.setAvatarUrl(UserSession.getInstance().getAvatarURL());

        // 消息状态
        holder.binding.sendState.updateMessageState(message, host);

        // A non-empty resourcePath means an earlier lookup succeeded, so the lookup and database
        // write are skipped and the clicks are attached right away.
        if (!TextUtils.isEmpty(message.resourcePath)) {
            // 已经缓存过了路径
            bindPictureClicks(holder, message);

            return;
        }

        // The row's context must be a VideoChatActivity, or this cast throws.
        final VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();

        ImageBindingAdapter.subscribeWithFallback(ChatSessionManager.getInstance().getCacheHelper().getCachedThumbnail(message.sourcePath), activity.bindToDestroy(), new Consumer<String[]>() {
            @Override
            public void accept(String[] thumbnail) throws Exception {
                // Index 0 is the thumbnail path and index 1 the resource path; a null or shorter
                // array ends the callback with no view or database change.
                if (thumbnail == null || thumbnail.length < 2)
                    return;

                // If the view is gone or shows another message, the message fields stay unset, yet
                // the database write below still runs, so the next bind looks the paths up again.
                if (holder.binding.avatarView != null && holder.binding.avatarView.getContext() != null
                        && boundMessages.get(holder) == message) {
                    // 设置缩略图和资源路径
                    message.thumbnailPath = thumbnail[0];
                    // Once this is set, the next bind of the message takes the early-return
                    // branch.
                    message.resourcePath = thumbnail[1];

                    // 设置点击事件
                    bindPictureClicks(holder, message);

                    // 绑定图片
                    ImageBindingAdapter.sendPicture(holder.binding.avatarView, thumbnail[0]);
                }

                // 同步数据到数据库
                updateMessageResourcesPath(message, thumbnail);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the clicks are attached; resourcePath stays empty, so the next
                // bind of this message runs the lookup again.
                if (holder.binding.avatarView == null || holder.binding.avatarView.getContext() == null
                        || boundMessages.get(holder) != message)
                    return;
                // 设置点击事件
                bindPictureClicks(holder, message);
            }
        });
    }

    /**
     * Unlike the receiver rows, the picture click passes holder.itemView without tagging it, and
     * the cover image calls openEntityProfile instead of a host callback.
     */
    public final void bindPictureClicks(final BindingHolder<SendBubbleBaseBinding> holder, final GiftMessage message) {
        // 设置点击事件
        holder.binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (host != null) {
                    host.onMessageClick(message, holder.itemView);
                }
            }
        });
        // 查看个人信息
        holder.binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEntityProfile(view.getContext());
            }
        });

        // 设置长按事件
        holder.binding.avatarView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (host != null) {
                    host.onItemLongClick(message, view);
                }
                // Returning false leaves the long press unconsumed, so Android may still treat the
                // press as a click.
                return false;
            }
        });
    }

    /**
     * Writes both paths onto the message's fetched entity and persists it through
     * DaoCore.updateEntity. Nothing happens when the message or its entity is null. value needs at
     * least two entries, which the success callback checks before calling this.
     */
    private void updateMessageResourcesPath(BaseMessage message, String[] value) {
        if (message != null && message.fetchMessage() != null) {
            message.fetchMessage().setThumbnailResourcesPath(value[0]);
            message.fetchMessage().setResourcesPath(value[1]);
            DaoCore.updateEntity(message.fetchMessage());
        }
    }
}
