package app.dialog.feedback;

import io.reactivex.disposables.Disposable;

import android.app.Activity;

import app.account.SessionManager;
import app.config.AppConfig;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.dialog.RateEnjoyActivity;

import java.lang.ref.WeakReference;

/**
 * Decides when to show the rating prompt. Once rateShowed is set, this instance never shows the prompt
 * again.
 */
public class RatingManager {

    public WeakReference<VideoChatActivity> activityRef;
    public boolean rateShowed = false;
    public boolean skipRating = false;
    public Disposable ratingTimer;

    /** When the home screen was first entered (ms; 0 until then); the rating delay counts from it. */
    public long firstEnterTime;

    public RatingManager() {

    }

    public void tryShowRating(Activity activity, int totalCall, String source) {
        if (rateShowed || SessionManager.isCurrentUserAnchor()) {
            return;
        }
        VCProto.RatingInfo info = getRatingInfo();
        // Missing rating info or plan 1 opens the enjoy screen directly. Any other plan does
        // nothing here.
        if (info == null || info.plan == 1) {
            // At least two calls are required: a totalCall of 1 or less returns without prompting.
            if (totalCall <= 1) {
                return;
            }
            // rateShowed is set before the screen starts, so a repeated call cannot open a second
            // prompt.
            rateShowed = true;
            AppConfig.getInstance().putBoolean2("rate_showed", true);
            RateEnjoyActivity.startRateEnjoy(activity, source);
        }
    }

    public final VCProto.RatingInfo getRatingInfo() {
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        return mainInfoResponse != null ? mainInfoResponse.ratingInfo : null;
    }

    /**
     * The instance is created when Holder is first loaded.
     */
    public static class Holder {
        public static RatingManager INSTANCE = new RatingManager();
    }
}
