/*
 * Builds the full-screen account-block dialog from the block info in the session's main info. It
 * fills the title and body, wires a help button, and, while the block has time left, starts a
 * once-a-second timer whose ticks redraw the remaining time. BlockDialogManager creates it, shows
 * the AlertDialog and then calls makeFullScreen. On dismiss, the manager disposes
 * countdownSubscription and closes the dialog. The constructor only builds the view and shows
 * nothing by itself.
 */
package app.dialog.feedback;

import androidx.appcompat.app.AlertDialog;

import app.databinding2.AbstractMessageItemBinding;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.garrimex.GarriMexManager;
import app.util.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

/**
 * 封禁账号对话框
 */
public class BlockDialog {

    /**
     * Kept for the string lookup in showCountdown.
     */
    public Context context;
    public AlertDialog dialog;
    public AbstractMessageItemBinding binding;
    /**
     * The running CountdownObserver, or null when no timer was started; BlockDialogManager.dismiss
     * disposes it so ticks stop updating the views of a closed dialog.
     */
    public Disposable countdownSubscription;

    public BlockDialog(Context context) {
        this.context = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (AbstractMessageItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_block, null, false);
        // The empty listener still makes the shadow view clickable, so taps on it are consumed
        // there instead of passing to the views beneath it.
        binding.shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the help tap with the user's jid and two fixed tags, then logs the
                // analytics event; the dialog stays open.
                GarriMexManager.reportHelpClickWithSuffix(SessionManager.getUserJid(), "block_dialog", "block");
                EventTracker.sendEvent("event_user_account_be_frozen_click_contact_zakzak", EventTracker.createEventParams());
            }
        });

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        VCProto.BlockInfo blockInfo = mainInfo != null ? mainInfo.blockInfo : null;
        // With no main info or no block info, the texts and the timer are left as the layout
        // defines them.
        if (blockInfo != null) {
            binding.titleText.setText(blockInfo.title);
            binding.bodyText.setText(blockInfo.content);

            long countdown = blockInfo.countDown;
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
            // Remaining seconds are the server's countdown minus the time elapsed since
            // serverTime, with each millisecond value first divided down to whole seconds.
            // Example: countDown 3600, serverTime T ms and a device clock of T + 60000 ms give
            // 3600 + T/1000 - (T/1000 + 60) = 3540.
            long countDown = countdown + (mainInfoResponse == null ? 0 : mainInfoResponse.serverTime) / 1000  - DeviceUtils.currentUtcMillis() / 1000;
            if (countDown >= 0) {
                // Emits 0, 1, ... countDown - 1, the first at once and then one per second. It
                // ticks on the computation scheduler and delivers on the main thread because
                // showCountdown touches views. With countDown 0 it completes without emitting, so
                // the time text keeps its layout visibility.
                Observable<Long> upTimer = Observable.intervalRange(0, countDown, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                CountdownObserver observer = new CountdownObserver(this, countDown);
                upTimer.subscribe(observer);
                countdownSubscription = observer;
            } else {
                // A negative value reaches showCountdown and hides the time text.
                showCountdown(countDown);
            }
        }
        dialog.setView(binding.getRoot());
    }

    public final void showCountdown(long count) {
        // Zero or less hides the time text; otherwise the seconds become HH:MM:SS with two-digit
        // fields and hours capped at 99. Example: 3725 gives s = 5, then 62 minutes so m = 2 and h
        // = 1, shown as 01:02:05. 400000 seconds has 111 hours and shows 99:06:40, keeping its
        // true minutes and seconds.
        if (count <= 0) {
            binding.timeText.setVisibility(View.GONE);
        } else {
            binding.timeText.setVisibility(View.VISIBLE);

            long secounds = count % 60;
            count = count / 60;

            long minutes = count % 60;
            count = count / 60;

            long hours = count;
            if (hours > 99) {
                hours = 99;
            }

            String hourString = "";
            String minuteString = "";
            String secondString = "";

            if (hours < 10) {
                hourString = "0";
            }
            hourString += hours;

            if (minutes < 10) {
                minuteString = "0";
            }

            minuteString += minutes;

            if (secounds < 10) {
                secondString = "0";
            }
            secondString += secounds;

            String timeText = hourString + ":" + minuteString + ":" + secondString;
            // The formatted time is passed as the format argument of the block_time string
            // resource.
            binding.timeText.setText(context.getString(R.string.block_time, timeText));
        }
    }

    public final void makeFullScreen() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current window attributes so only width and height change, stretches the
        // window to its parent, removes the decor padding and sets a transparent background so the
        // layout fills the screen.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }
}
