/*
 * Binds received video messages into chat rows and loads the thumbnail asynchronously. convert
 * shows the muted badge and a placeholder, records the message for the holder, and fetches
 * message.thumbnailUrl through the room manager. On success it stores the fetched path in
 * message.thumbnailPath and shows that file; on failure it shows the remote URL instead. In both
 * cases bindClickListeners then attaches the picture and avatar listeners, but only if the holder
 * is still bound to the same message.
 */
package app.chat.video;

import android.view.View;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import request.RequestHelper;

import app.chat.message2.ChatComponents;

import app.databinding.AvatarCardBinding;

import app.image2.ItemClickListener;

import chat.message.MuteMessage;

import adapter.ItemViewHolder;
import functions.ResultConsumer;

import app.chat.list.SpacedItemAdapter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 接收的视频消息 item
 */
public final class ReceiverVideoAdapter extends SpacedItemAdapter<MuteMessage, AvatarCardBinding> {
    // The message each row currently shows, so a late fetch result for an earlier message is skipped.
    private final Map<ItemViewHolder, MuteMessage> boundMessages = new WeakHashMap<>();

    public ReceiverVideoAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_receiver_video;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    /**
     * Used by both fetch callbacks. A picture click goes to ReceiverVideoItemClickListener, a
     * picture long press to ReceiverVideoLongClickListener, and a roundedImage click to
     * ReceiverVideoRetryListener.
     */
    public static  void bindClickListeners(ReceiverVideoAdapter adapter, ItemViewHolder holder, MuteMessage message) {
        ((AvatarCardBinding) holder.binding).multiLayerImage.setOnClickListener(new ReceiverVideoItemClickListener(adapter, holder, message));
        ((AvatarCardBinding) holder.binding).roundedImage.setOnClickListener(new ReceiverVideoRetryListener(adapter));
        ((AvatarCardBinding) holder.binding).multiLayerImage.setOnLongClickListener(new ReceiverVideoLongClickListener(adapter,message));
    }

    @Override
    public final void convert(ItemViewHolder<AvatarCardBinding> holder, final MuteMessage message) {
        // Read once at bind time, and both callbacks draw the picture with this value.
        final boolean muted = message.muted;
        holder.binding.setBadgeVisible(muted);
        super.convert(holder, message);
        setAvatarBadge(holder.binding.roundedImage);
        // The placeholder goes in first, so a recycled row stops showing the previous message's
        // thumbnail while the fetch runs.
        holder.binding.multiLayerImage.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        // Put before subscribing so both callbacks see this message as the current one.
        boundMessages.put(holder, message);
        RequestHelper.subscribe(
                ChatComponents.getInstance().getRoomManager().fetch(message.thumbnailUrl),
                context.bindUntilDestroy(),
                new ResultConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        String path = (String) o;
                        View view = holder.binding.multiLayerImage;
                        // The result may arrive after the row is gone or reused. Skip it then.
                        if (view == null || view.getContext() == null || boundMessages.get(holder) != message) {
                            return;
                        }
                        MuteMessage localMessage = message;
                        // Stores the fetched path on the message object itself, which is the one
                        // the click listeners then receive.
                        localMessage.thumbnailPath = path;
                        bindClickListeners(ReceiverVideoAdapter.this, holder, localMessage);
                        ImageBindingAdapter.receiverPicture(holder.binding.multiLayerImage, path, muted);
                    }
                },
                new ResultConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        Throwable throwable = (Throwable) o;
                        View view = holder.binding.multiLayerImage;
                        if (view == null || view.getContext() == null || boundMessages.get(holder) != message) {
                            return;
                        }
                        bindClickListeners(ReceiverVideoAdapter.this, holder, message);
                        // Fallback: the picture loads from thumbnailUrl, and the listeners are
                        // still bound so the row stays interactive.
                        ImageBindingAdapter.receiverPicture(holder.binding.multiLayerImage, message.thumbnailUrl, muted);
                    }
                });
    }
}
