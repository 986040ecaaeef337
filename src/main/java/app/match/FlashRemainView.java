/*
 * A dialog shown during matching that displays the gem balance and a cost message, and can count
 * down to an automatic skip. createView reads the match settings from SessionManager once, which
 * decides whether the countdown appears and sets the message margin. Both buttons run the same
 * steps: dismiss, stop the timer, log an event with targetJid, then call continueListener. show
 * starts a CountdownSubscriber over an RxJava interval, which updates countdownText and clicks
 * skip when the range ends. timerDisposable is shared between show, the buttons and the
 * subscriber.
 */
package app.match;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RemainTimeBinding;
import app.util.DeviceUtils;
import app.account.AccountManager;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.ui.dialog2.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FlashRemainView extends BaseDialog {
    public RemainTimeBinding binding;
    public View.OnClickListener continueListener;
    public int autoHangUpTime;
    public boolean autoHangUp;
    /**
     * Current countdown subscription, null until show first starts one. It is disposed by either
     * button, by show before a restart, and by the subscriber on completion.
     */
    public Disposable timerDisposable;
    public String targetJid;

    public FlashRemainView(Context context) {
        super(context);
    }

    @Override
    public View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (RemainTimeBinding) DataBindingUtil.inflate(inflater, R.layout.remain_time_layout, parent, false);

        VCProto.MatchInfo matchInfo = SessionManager.getMatchInfo();
        // Without match info the countdown stays off, because a time of 0 and a false autoHangUp
        // both fail the later checks.
        autoHangUpTime = matchInfo != null ? matchInfo.autoHangUpTime : 0;
        autoHangUp = matchInfo != null && matchInfo.isAutoHangUp;
        binding.setCountdownVisible(autoHangUp && autoHangUpTime > 0);
        ConstraintLayout.LayoutParams lyParamsDesc = (ConstraintLayout.LayoutParams) binding.messageText.getLayoutParams();
        // This uses the same condition as countdown visibility, so the margin changes together
        // with whether the countdown shows.
        if (autoHangUp && autoHangUpTime > 0) {
            lyParamsDesc.topMargin = DeviceUtils.getDimenPixelSize(60);
        } else {
            lyParamsDesc.topMargin = DeviceUtils.getDimenPixelSize(24);
        }
        binding.messageText.setLayoutParams(lyParamsDesc);
        binding.coinText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance()));

        binding.skipButton.setOnClickListener(view -> {
            dismiss();
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            EventTracker.logKeyValueEvent("event_matching_flash_dialog_skip_click", "target_jid", targetJid);
            if (continueListener != null) {
                continueListener.onClick(view);
            }
        });
        // Continue runs the same steps as skip and differs only in the logged event name.
        binding.continueButton.setOnClickListener(view -> {
            dismiss();
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            EventTracker.logKeyValueEvent("event_matching_flash_dialog_continue_click", "target_jid", targetJid);
            if (continueListener != null) {
                continueListener.onClick(view);
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    /** Shows the dialog and (re)starts its countdown; BaseDialog has no separate bind step. */
    @Override
    public void show() {
        super.show();

        if (autoHangUp && autoHangUpTime > 0) {
            binding.countdownText.setText(String.valueOf(autoHangUpTime));
            // show can run more than once, so an earlier timer is disposed first to keep a
            // single countdown running.
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            // Tick once per second in the background and deliver the ticks on the main thread
            Observable<Long> countdown = Observable.intervalRange(0L, autoHangUpTime, 0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // intervalRange emits autoHangUpTime values starting at 0 with no initial delay. With
            // 10, the text shows 9 down to 0 and completes after the last value.
            CountdownSubscriber subscriber = new CountdownSubscriber(this);
            countdown.subscribe(subscriber);
            // The subscriber is itself the Disposable, so storing it lets the buttons and a later
            // show cancel this countdown.
            timerDisposable = subscriber;
        }
        // The balance is read again on every show, not only when the view is created.
        binding.coinText.setText(String.valueOf(AccountManager.getInstance().getGemsBalance()));
    }

    /**
     * Builds the cost message by formatting cost into a sub-description and placing that in the
     * cost_money template. The first '@' in the result is shown as a coin image, and the
     * sub-description is colored.
     */
    public void setCoinText(int cost) {
        String subDesc = context.getResources().getString(R.string.friend_call_granted_sub_desc, cost);
        String baseDesc = String.format(Locale.US, context.getString(R.string.cost_money), subDesc);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(baseDesc);

        ImageSpan imageSpan = new ImageSpan(context, R.drawable.remain_coins);
        // The formatted text is expected to contain '@', and the image span covers exactly that
        // one character.
        int imageIndex = baseDesc.indexOf("@");
        stringBuilder.setSpan(imageSpan, imageIndex, imageIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // subDesc was formatted into baseDesc, so its first occurrence marks where the colored
        // span starts.
        int start = baseDesc.indexOf(subDesc);
        stringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.log_out)), start, start + subDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(stringBuilder);
    }
}
