/*
 * Binds received voice messages into chat rows. convert shows either a still frame or the looping
 * animation, depending on message.read2. It then fetches the audio into a local cache file, and
 * once the path arrives it attaches the play, long-press and avatar listeners. getVoiceAnimation
 * builds one AnimationDrawable per adapter on first use; every row and
 * ReceiverVoicePlayClickListener share it, and stopVoiceAnimation stops it. boundMessages ties
 * each holder to the message it was last bound with, so a fetch that finishes after the row was
 * recycled is dropped.
 */
package app.chat.action;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.util.BillingUtils;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import request.RequestHelper;

import app.chat.message2.ChatComponents;

import app.databinding.AbstractChatItemBinding;

import app.file.FileUtils;

import app.image2.ItemClickListener;

import app.media.cache.MediaCache;

import chat.message.TimedMessage;

import adapter.ItemViewHolder;
import functions.ResultConsumer;

import app.chat.list.SpacedItemAdapter;

/**
 * 语音消息 item
 */
public final class ReceiverVoiceAdapter extends SpacedItemAdapter<TimedMessage, AbstractChatItemBinding> {

    /**
     * Stops the adapter's single shared animation, so every row showing it stops, but puts the
     * still frame back only on the given view.
     */
    public static void stopVoiceAnimation(ReceiverVoiceAdapter adapter, ImageView view) {
        adapter.getVoiceAnimation(view.getContext()).stop();
        view.setImageResource(R.drawable.receiver_voice_anim_3);
    }

    /**
     * Builds the drawable on the first call and caches it in frameAnimation, so later calls ignore
     * the context. Frames from BillingUtils.getReceiveVoiceAnimFrames last 250, 300 and 350 ms,
     * making one loop 900 ms, repeated because it is not one-shot. A null context on the first
     * call caches a drawable with no frames.
     */
    public final AnimationDrawable getVoiceAnimation(Context context) {
        if (frameAnimation == null) {
            AnimationDrawable drawable = new AnimationDrawable();
            if (context != null) {
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getReceiveVoiceAnimFrames()[0]), 250);
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getReceiveVoiceAnimFrames()[1]), 300);
                drawable.addFrame(context.getResources().getDrawable(BillingUtils.getReceiveVoiceAnimFrames()[2]), 350);

            }
            drawable.setOneShot(false);
            frameAnimation = drawable;
        }
        return frameAnimation;
    }

    public ReceiverVoiceAdapter(ItemClickListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.chat_item_receiver_voice;
    }

    @Override
    public final int getItemViewType() {
        return 42;
    }

    public AnimationDrawable frameAnimation;

    private final Map<ItemViewHolder<AbstractChatItemBinding>, TimedMessage> boundMessages = new WeakHashMap<>();

    @Override
    public final void convert(final ItemViewHolder<AbstractChatItemBinding> holder, final TimedMessage message) {
        super.convert(holder, message);
        setAvatarBadge(holder.binding.avatarImage);
        // The row's context must be a VideoChatActivity, since its bindUntilDestroy ties the fetch
        // below to the activity's lifetime.
        VideoChatActivity context = (VideoChatActivity) holder.itemView.getContext();
        if (message != null) {
            if (!message.read2) {
                holder.binding.avatar.setImageResource(R.drawable.receiver_voice_anim_3);
            } else {
                AnimationDrawable drawable = getVoiceAnimation(holder.itemView.getContext());
                if (drawable == null){
                    holder.binding.avatar.setImageResource(R.drawable.receiver_voice_anim_3);
                }else{
                    // start() on an already running animation does nothing, so stopping first
                    // makes it restart from its first frame.
                    if (drawable.isRunning()) {
                        drawable.stop();
                    }
                    holder.binding.avatar.setImageDrawable(drawable);
                    drawable.start();
                }
            }
        }

        MediaCache mediaCache = ChatComponents.getInstance().getRoomManager();
        final String url = message.audioUrl;
        String localPath = mediaCache.audioDir + File.separator + FileUtils.md5String(url) + ".amr";
        // Listeners are bound only once the file is available. On failure none are set here, so a
        // recycled row first drops the ones it holds for the message it showed before.
        holder.binding.container.setOnClickListener(null);
        holder.binding.container.setOnLongClickListener(null);
        // Recorded before subscribing so the success callback can compare against it.
        boundMessages.put(holder, message);
        RequestHelper.subscribe(mediaCache.cachedFetch(url,localPath),
                context.bindUntilDestroy(),
                new ResultConsumer() {
                    @Override
                    public final void accept(Object o) throws Exception {
                        // Identity check: if the holder was rebound to another message while the
                        // fetch ran, this result belongs to the old message and no listeners are
                        // attached.
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        String filePath = (String) o;
                        holder.binding.container.setOnClickListener(new ReceiverVoicePlayClickListener(ReceiverVoiceAdapter.this, message, holder, filePath));
                        holder.binding.container.setOnLongClickListener(new ReceiverVoiceLongClickListener(ReceiverVoiceAdapter.this, message));
                        holder.binding.avatarImage.setOnClickListener(new ReceiverVoiceRetryListener(ReceiverVoiceAdapter.this));
                    }
                },
                new ErrorConsumer());

    }
}
