/*
 * Binds an incoming voice message row. It shows either a static speaker image or a looping frame
 * animation, depending on the message's finished flag. It fetches the voice file into the local
 * cache, and once the fetched path arrives it attaches the play, long-press and sticker-click
 * listeners. VoicePlayClickListener toggles finished during playback and calls stopVoiceAnimation.
 * That animation is one AnimationDrawable held by this item and shared by every row it binds.
 */
package chat.voice.holder;

import app.common.chat.util.AppContext;
import app.databinding2.StatusBindingBase;
import app.chat.menu.MenuItemActionListener;
import app.chat.binding.BaseMessageHolder;
import app.chat.message.model2.VoiceMessage;
import app.chat.message.ChatSessionManager;
import app.chat.core.message.list.session.cache.FileCacheHelper;
import app.storage.util.FileNameHelper;
import app.adapter.BindingHolder;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;

import io.reactivex.functions.Consumer;

public class ReceiverVoiceItem extends BaseMessageHolder<VoiceMessage, StatusBindingBase> {

    /**
     * Created lazily by getFrameAnimation and then reused, so all rows bound through this item
     * show, start and stop the same drawable instance.
     */
    public AnimationDrawable frameAnimation;

    public ReceiverVoiceItem(MenuItemActionListener host) {
        super(host);
    }

    @Override public int getLayoutResId() {
        return R.layout.chat_item_receiver_voice;
    }

    /**
     * Runs on each bind or rebind of a row, and the animation state is rebuilt from item.finished,
     * so a row scrolled back into view during playback animates again.
     */
    @Override
    public void bindItem(final BindingHolder<StatusBindingBase> holder, VoiceMessage
            item) {
        super.bindItem(holder, item);
        loadAvatar(holder.binding.stickerView);
        // The row's context must be a VideoChatActivity or the cast throws; its bindToDestroy()
        // result is passed to the file subscription below.
        VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();

        if (item != null) {
            // VoicePlayClickListener sets finished to true when playback starts and back to false
            // on completion or error, so true here means this message is playing.
            if (!item.finished) {
                holder.binding.avatarView.setImageResource(R.drawable.receiver_voice_anim_3);
            } else {
                AnimationDrawable anim = getFrameAnimation(holder.itemView.getContext());
                if (anim == null) {
                    holder.binding.avatarView.setImageResource(R.drawable.receiver_voice_anim_3);
                } else {
                    // AnimationDrawable.start() has no effect while already running, so stopping
                    // first makes the animation restart from its first frame.
                    if (anim.isRunning()) {
                        anim.stop();
                    }
                    holder.binding.avatarView.setImageDrawable(anim);
                    anim.start();
                }
            }
        }
        // The click listeners are attached only once the voice file is available locally.
        FileCacheHelper cacheHelper = ChatSessionManager.getInstance().getCacheHelper();
        // The cached copy is stored under receiveVoiceDir as the message file name plus ".amr".
        // A failed fetch clears these listeners, so the bubble and sticker view are left without
        // them, also on a row recycled from another message.
        ImageBindingAdapter.subscribe(cacheHelper.fetchFile(item.voiceFileName,
                cacheHelper.receiveVoiceDir + File.separator
                        + FileNameHelper.fileNameOf(item.voiceFileName) + ".amr"),
                activity.bindToDestroy(),
                new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        ReceiverVoiceItem.this.bindListener(holder, item, s);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        holder.binding.bubble.setOnClickListener(null);
                        holder.binding.bubble.setOnLongClickListener(null);
                        holder.binding.stickerView.setOnClickListener(null);
                    }
                });
    }

    private void bindListener(BindingHolder<StatusBindingBase> holder, VoiceMessage
            item, String fileName) {
        holder.binding.bubble.setOnClickListener(
                new VoicePlayClickListener(this, item, holder, fileName));
        holder.binding.bubble.setOnLongClickListener(
                new VoiceLongClickListener(this, item));
        holder.binding.stickerView.setOnClickListener(new VoiceAnimationClickListener(this));
    }

    /**
     * Builds a three-frame loop of 250, 300 and 350 ms, one cycle every 900 ms, from the receiver
     * frames in AppContext. With a null context the drawable is still created and cached but has
     * no frames, and later calls return that empty drawable.
     */
    public final AnimationDrawable getFrameAnimation(Context context) {
        if (frameAnimation == null) {
            frameAnimation = new AnimationDrawable();
            if (context != null) {
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getReceiverVoiceFrames()[0]),
                        250);
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getReceiverVoiceFrames()[1]),
                        300);
                frameAnimation.addFrame(
                        context.getResources().getDrawable(AppContext.getReceiverVoiceFrames()[2]),
                        350);
            }
            frameAnimation.setOneShot(false);
        }
        return frameAnimation;
    }

    /**
     * Called by the play listener on completion or error: stops the shared animation and restores
     * the static receiver frame, creating the cached animation first if no bind has done so.
     */
    public static void stopVoiceAnimation(ReceiverVoiceItem owner, ImageView imageView) {
        AnimationDrawable anim = owner.getFrameAnimation(imageView.getContext());
        anim.stop();
        imageView.setImageResource(R.drawable.receiver_voice_anim_3);
    }

    @Override public int getItemType() {
        return 43;
    }
}
