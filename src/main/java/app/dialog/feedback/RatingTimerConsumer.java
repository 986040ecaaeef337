package app.dialog.feedback;

import io.reactivex.functions.Consumer;

import android.content.Intent;

import app.account.SessionManager;
import app.config.AppConfig;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.display.DisplayPictureActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.VideoPhotoActivity;
import com.live.videochat.module.login.LoginActivity;
import com.live.videochat.module.mine.VideoActivity;
import com.live.videochat.utility.UIHelper;

/**
 * Called on each timer tick. It shows the rating screen once the delay has passed and the top
 * activity allows it.
 */
public class RatingTimerConsumer implements Consumer<Long> {
    public final RatingManager manager;
    public final VCProto.RatingInfo ratingInfo;

    public RatingTimerConsumer(RatingManager manager, VCProto.RatingInfo ratingInfo) {
        this.manager = manager;
        this.ratingInfo = ratingInfo;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        VideoChatActivity topActivity = manager.activityRef != null ? manager.activityRef.get() : null;
        // Prompt only after the configured delay and never over screens where it would interrupt
        long time = System.currentTimeMillis() - manager.firstEnterTime;
        // delayTime is in seconds: 30 requires at least 30000 ms since Home was first entered. Math.abs
        // also lets a clock set back by that much pass.
        boolean canPrompt = Math.abs(time) >= ratingInfo.delayTime * 1000;
        canPrompt = canPrompt && !manager.rateShowed && !SessionManager.isCurrentUserAnchor() && UIHelper.isActivityAlive(topActivity)
                && !(topActivity instanceof LoginActivity)
                && !(topActivity instanceof LiveActivity)
                && !(topActivity instanceof MessageChatActivity)
                && !(topActivity instanceof VideoActivity)
                && !(topActivity instanceof DisplayPictureActivity)
                && !(topActivity instanceof VideoPhotoActivity);
        if (canPrompt) {
            // In sight mode nothing is shown and rateShowed stays false, but the timer below is still
            // disposed.
            if (!SessionManager.isSight()) {
                manager.rateShowed = true;
                AppConfig.getInstance().putBoolean2("rate_showed", true);
                topActivity.startActivity(new Intent(topActivity, RatingActivity.class));
                // Passing 0 and 0 turns off the transition animation.
                topActivity.overridePendingTransition(0, 0);
            }
            // Once the checks pass, further ticks stop, whether or not the screen was shown.
            UIHelper.dispose(manager.ratingTimer);
        }
    }
}
