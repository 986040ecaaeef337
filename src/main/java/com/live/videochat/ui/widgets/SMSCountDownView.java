/*
 * Shows a reward-message hint with a countdown against a fixed five-minute window.
 * setRewardSmsStatus() takes the remaining seconds and shows the matching hint. If time remains,
 * it ticks once per second to update a time label and a shrinking bar image, then switches to the
 * timeout hint. Every hint shown also sends an analytics event carrying the id stored by
 * setTargetJid(). The running countdown is held in a CompositeDisposable that is cleared on each
 * new status and on detach.
 */
package com.live.videochat.ui.widgets;

import support.binding.BindingInflater;

import app.databinding2.HintBaseBinding;
import app.analytics3.EventTracker;
import app.account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import mainthread.SchedulerProvider;
import io.reactivex.observers.DisposableObserver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SMSCountDownView extends FrameLayout {
    /**
     * Length of the full window in seconds (300); each remaining time is measured against it.
     */
    public static final int MAX_TIME = 5 * 60;

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public int mScreenWidth;
    public HintBaseBinding mBinding;
    public String mTargetJid;

    public SMSCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public SMSCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SMSCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScreenWidth = UIHelper.getScreenWidth(context);
        mBinding = (HintBaseBinding) BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.view_sms_count_down, this, true);
        setVisibility(GONE);
    }

    private void showHint(boolean isTimeOut, boolean isReplyFirstTime, int incomeDetail, CountDownListener listener) {
        if (listener != null) {
            // The listener receives true while time remains and false once the time has run out.
            listener.setInputDivideVisable(!isTimeOut);
        }
        String type;
        if (isTimeOut) {
            type = "timeout";
        } else if (isReplyFirstTime) {
            type = "user_first_reply";
        } else {
            type = "other_round_reply";
        }
        String targetId = mTargetJid;
        Map<String, String> properties = EventTracker.createEventParams();
        properties.put("type", type);
        properties.put("star_jid", SessionManager.getUserJid());
        properties.put("target_jid", targetId);
        EventTracker.sendEvent("event_message_reward_sms_bottom_state_show", properties);

        mBinding.secondText.setVisibility(isTimeOut ? GONE : VISIBLE);
        mBinding.image.setVisibility(isTimeOut ? GONE : VISIBLE);
        if (isTimeOut) {
            mBinding.firstText.setText(getContext().getString(R.string.reward_sms_hint_timeout));
        } else if (isReplyFirstTime) {
            mBinding.firstText.setText(getContext().getString(R.string.reward_sms_hint_time_in_1, incomeDetail));
        } else {
            mBinding.firstText.setText(getContext().getString(R.string.reward_sms_hint_time_in_2, incomeDetail));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposes the countdown so no tick touches the views after detach; clear() keeps the
        // container usable if a new status is set later.
        mCompositeDisposable.clear();
        super.onDetachedFromWindow();
    }

    public void setRewardSmsStatus(VCProto.RewardSMSStatus status, CountDownListener listener) {
        int remainTime = status.expireTime;
        int incomeDetail = SessionManager.getRewardIncome(status.level);

        // Cancels any earlier countdown so two timers cannot update the same views.
        mCompositeDisposable.clear();
        showHint(remainTime == 0, status.level == 1, incomeDetail, listener);

        if (remainTime == 0) return;

        final int finalRemainTime = remainTime;
        // Emits 0 to remainTime - 1, the first at once and then one per second, and delivers each
        // value on the main thread, where the views are changed.
        Observable<Long> countDown = Observable
                .intervalRange(0, remainTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<Long> subscriber = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long number) {
                // Elapsed seconds in the window are number + (300 - remainTime) + 1, and each side
                // gets elapsed * screenWidth / 2 / 300 + 1 of padding, so the image narrows from
                // both ends. For remainTime 120 and a screen width of 1080, the first tick gives
                // elapsed 181, padding 326 and the label 01:59. The last tick gives elapsed 300,
                // padding 541 and 00:00.
                int padding = (int) ((number + (MAX_TIME - finalRemainTime) + 1) * mScreenWidth / 2 / MAX_TIME) + 1;
                mBinding.image.setPadding(padding, 0, padding, 0);

                long currentTime = number + (MAX_TIME - finalRemainTime) + 1;

                int currentMinute = (int) (MAX_TIME - currentTime) / 60;
                int currentSecond = (int) (MAX_TIME - currentTime) % 60;

                String currentMinuteStr = (currentMinute < 10 ? "0" : "") + currentMinute;
                String currentSecondStr = (currentSecond < 10 ? "0" : "") + currentSecond;

                String currentTimeStr = currentMinuteStr + ":" + currentSecondStr;
                mBinding.secondText.setText(getContext().getString(R.string.reward_sms_count_down, currentTimeStr));
            }

            @Override
            public void onComplete() {
                // Runs after the last tick and swaps in the timeout hint, which hides the time
                // label and the image.
                showHint(true, status.level == 1, incomeDetail, listener);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        countDown.subscribe(subscriber);
        mCompositeDisposable.add(subscriber);
    }

    public void setTargetJid(String targetJid) {
        this.mTargetJid = targetJid;
    }

    public interface CountDownListener {
        /**
         * A no-op default, so implementers override it only if they need it.
         */
        default void setInputDivideVisable(boolean visible) {
        }
    }
}
