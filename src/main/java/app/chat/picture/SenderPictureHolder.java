/*
 * Binds a sent picture into a chat row with the current user's avatar and send state. If
 * resourcesPath is already set, only listeners are bound and no image is loaded here. Otherwise
 * loadCached is asked for a thumbnail path and a resources path. The pair is applied to the
 * message and view if the holder still shows this message, and is saved to the database through
 * DaoCore. bindListeners routes picture taps and long presses to the adapter listener, and avatar
 * taps to entity detail.
 */
package app.chat.picture;

import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.DaoCore;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;

import request.RequestHelper;
import app.databinding.AutoReplyMessageBaseBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.CountedMessage;

import app.chat.message2.ChatComponents;

import adapter.ItemViewHolder;
import functions.ResultConsumer;
import app.util3.ChatUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 发送的图片
 */
public final class SenderPictureHolder extends SpacedItemAdapter<CountedMessage, AutoReplyMessageBaseBinding> {

    /**
     * Holds the last message bound to each row holder, which the callbacks check by identity to
     * discard loads for a holder that has been reused. Weak keys let holders be collected.
     */
    private final Map<ItemViewHolder<AutoReplyMessageBaseBinding>, CountedMessage> boundMessages = new WeakHashMap<>();

    public SenderPictureHolder(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_picture;
    }

    @Override
    public int getViewType() {
        return 42;
    }

    @Override
    public void convert(final ItemViewHolder<AutoReplyMessageBaseBinding> holder, final CountedMessage message) {
        super.convert(holder, message);
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message, listener);
        // The message is recorded before either branch, so both the early return and the async
        // callbacks see the current message.
        boundMessages.put(holder, message);
        // A non-empty resourcesPath ends binding here with listeners only; the picture view is
        // given no image in this branch.
        if (!TextUtils.isEmpty(message.resourcesPath)) {
            bindListeners(holder, message);
            return;
        }
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        RequestHelper.subscribe(ChatComponents.getInstance().getRoomManager().loadCached(message.imageUrl),
                context.bindUntilDestroy(), new ResultConsumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        // A null result, or one shorter than two entries, is ignored completely:
                        // no listeners and no database write. Index 0 is the thumbnail path and
                        // index 1 the resources path.
                        if (null != strings && strings.length >= 2) {
                            View view = holder.binding.picture;
                            // The message fields and the displayed picture are updated only while
                            // this holder still shows this message.
                            if (view != null && view.getContext() != null && boundMessages.get(holder) == message) {
                                message.thumbnailPath = strings[0];
                                message.resourcesPath = strings[1];
                                bindListeners(holder, message);
                                // 设置图片
                                com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.sendPicture(holder.binding.picture, message.thumbnailPath);
                            }
                            // 更新数据库中的图片路径
                            if (null != message && null != message.getMessage()) {
                                // The database write does not depend on the holder check above, so
                                // the entity is updated even when the row now shows another
                                // message.
                                message.getMessage().setThumbnailResourcesPath(strings[0]);
                                message.getMessage().setResourcesPath(strings[1]);
                                DaoCore.updateEntity(message.getMessage());
                            }
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable e = (Throwable) o;
                        View view = holder.binding.picture;
                        if (view != null && view.getContext() != null && boundMessages.get(holder) == message) {
                            // On error only the listeners are attached; no image is loaded.
                            bindListeners(holder, message);
                        }
                    }
                });
    }

    public void bindListeners(ItemViewHolder<AutoReplyMessageBaseBinding> holder, CountedMessage message) {
        // Taps go to the listener's onItemLongClick with the whole row view, while long presses go
        // to onItemClick with the picture view.
        holder.binding.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClickListener listener = SenderPictureHolder.this.listener;
                if (null != listener) {
                    listener.onItemLongClick(message, holder.itemView);
                }
            }
        });
        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEntityDetail(v.getContext());
            }
        });
        holder.binding.picture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ItemClickListener listener = SenderPictureHolder.this.listener;
                if (null != listener) {
                    listener.onItemClick(message, v);
                }
                // Returning false leaves the long press unconsumed, so a click may still follow on
                // release.
                return false;
            }
        });
    }
}
