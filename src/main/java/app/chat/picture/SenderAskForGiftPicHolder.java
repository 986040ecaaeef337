/*
 * Binds a sent ask-for-gift picture into a chat row with the current user's avatar and send state.
 * If the message already has a resources path, listeners and the thumbnail are set at once.
 * Otherwise the room manager's loadCached result, a thumbnail path and a resources path, is
 * written to the message and shown if the holder still shows this message. That result is also
 * saved to the database through DaoCore. bindListeners wires the bubble tap and long press to the
 * adapter listener, and the avatar tap to entity detail.
 */
package app.chat.picture;

import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.DaoCore;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import request.RequestHelper;
import app.databinding.AbstractAutoReplyMessageBinding;

import app.image2.ItemClickListener;

import app.chat.list.SpacedItemAdapter;

import chat.message.LabelMessage;

import app.chat.message2.ChatComponents;

import adapter.ItemViewHolder;
import functions.ResultConsumer;
import app.util3.ChatUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 发送的图片
 */
public final class SenderAskForGiftPicHolder extends SpacedItemAdapter<LabelMessage, AbstractAutoReplyMessageBinding> {

    /**
     * Holds the last message bound per row holder, compared by identity in the callbacks so a
     * reused holder ignores an older load. Weak keys allow the holders to be collected.
     */
    private final Map<ItemViewHolder<AbstractAutoReplyMessageBinding>, LabelMessage> boundMessages = new WeakHashMap<>();

    public SenderAskForGiftPicHolder(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_send_askfor_gift_pic;
    }

    @Override
    public int getViewType() {
        return 42;
    }

    @Override
    public void convert(final ItemViewHolder<AbstractAutoReplyMessageBinding> holder, final LabelMessage message) {
        super.convert(holder, message);
        holder.binding.setAvatarUrl(ChatUtils.getCurrentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message, listener);
        // The message is recorded before either branch, so both the early return and the async
        // path leave the current message on record.
        boundMessages.put(holder, message);
        // A non-empty resourcesPath means the paths are already known, so the row is finished
        // synchronously and no load is started.
        if (!TextUtils.isEmpty(message.resourcesPath)) {
            bindListeners(holder, message);
            ImageBindingAdapter.sendPicture(holder.binding.bubbleImage, message.thumbnailPath);
            return;
        }
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        RequestHelper.subscribe(ChatComponents.getInstance().getRoomManager().loadCached(message.imageUrl),
                context.bindUntilDestroy(), new ResultConsumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        // A null result, or one with fewer than two entries, is ignored entirely:
                        // no listeners are bound and nothing is saved. Index 0 is the thumbnail
                        // path and index 1 the resources path.
                        if (null != strings && strings.length >= 2) {
                            View view = holder.binding.bubbleImage;
                            // The in-memory paths and the displayed image change only while this
                            // holder still shows this message.
                            if (view != null && view.getContext() != null && boundMessages.get(holder) == message) {
                                message.thumbnailPath = strings[0];
                                message.resourcesPath = strings[1];
                                bindListeners(holder, message);
                                // 设置图片
                                ImageBindingAdapter.sendPicture(holder.binding.bubbleImage, strings[0]);
                            }
                            // 更新数据库中的图片路径
                            if (null != message && null != message.getMessage()) {
                                // The database write happens even when the row has moved on to
                                // another message, so the stored entity gets the paths whatever is
                                // on screen.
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
                        View view = holder.binding.bubbleImage;
                        if (view != null && view.getContext() != null && boundMessages.get(holder) == message) {
                            // On error only the listeners are attached; no image is loaded here.
                            bindListeners(holder, message);
                        }
                    }
                });
    }

    public void bindListeners(ItemViewHolder<AbstractAutoReplyMessageBinding> holder, LabelMessage message) {
        holder.binding.bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClickListener listener = SenderAskForGiftPicHolder.this.listener;
                if (null != listener) {
                    listener.onItemLongClick(message, holder.itemView);
                }
            }
        });
        holder.binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar tap opens entity detail using the clicked view's context.
                openEntityDetail(v.getContext());
            }
        });
        holder.binding.bubbleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ItemClickListener listener = SenderAskForGiftPicHolder.this.listener;
                if (null != listener) {
                    listener.onItemClick(message, v);
                }
                // Returning false leaves the long press unconsumed, so a click can still follow
                // when the press is released.
                return false;
            }
        });
    }
}
