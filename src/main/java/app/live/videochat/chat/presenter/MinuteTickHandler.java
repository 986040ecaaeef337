/*
 * Presenter subclass that drives a once-a-minute tick through the timer handler, using message
 * code 2, and makes sure a sent prop's resource gets fetched. start records the start time and
 * ticks at once. Each tick moves the view to the current page when that page is not locked, then
 * schedules the next tick one minute later. release removes any pending tick.
 */
package app.live.videochat.chat.presenter;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import app.ui.binder.CallActionsInterface;
import app.material.download.PropLoader;
import app.wordfilter.gift.GiftResourceManager;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

public class MinuteTickHandler extends VideoChatPresenter {
    public MinuteTickHandler(Context context, CallActionsInterface callActionsInterface) {
        super(context, callActionsInterface);
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // The base class sees every message first; any message other than 2 then returns false.
        if (msg.what != 2) {
            return false;
        }
        // Removes any other pending tick before ticking, so only one delayed message 2 stays
        // queued.
        this.timerHandler.removeMessages(2);
        tickMinute();
        return true;
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public void sendProp(VCProto.VPBProp prop, String from, String to) {
        super.sendProp(prop, from, to);
        // The material check runs after the base send, in both send variants.
        ensureMaterial(prop);
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public void sendPropWithCallback(VCProto.VPBProp prop, String from, String to, String extra) {
        super.sendPropWithCallback(prop, from, to, extra);
        ensureMaterial(prop);
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public void release() {
        super.release();
        this.timerHandler.removeMessages(2);
    }

    @Override // app.live.videochat.chat.presenter.VideoChatPresenter
    public void start() {
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the elapsed
        // time.
        this.startTimeMillis = SystemClock.elapsedRealtime();
        updateTimer();
        tickMinute();
    }

    public void tickMinute() {
        if (this.enabled) {
            int pageNumber = getPageCount();
            if (!isLocked(pageNumber)) {
                this.view.setPosition(pageNumber);
                // The start time is the page number in minutes; for example, page 3 gives 180000
                // ms.
                this.view.setStartTime(TimeUnit.MINUTES.toMillis(pageNumber));
            }
        }
        // Rescheduled even when disabled or locked, so the loop keeps running until release
        // removes message 2.
        this.timerHandler.sendEmptyMessageDelayed(2, TimeUnit.MINUTES.toMillis(1L));
    }

    // Starts preparing the prop's resource when it has one that is not ready yet.
    public final void ensureMaterial(VCProto.VPBProp prop) {
        // Preset props need no download.
        if (GiftResourceManager.isPreset(prop)) {
            return;
        }
        if (!GiftResourceManager.isDownloaded(prop)) {
            PropLoader.getInstance().load(GiftResourceManager.getPropPath(prop));
        }
    }
}
