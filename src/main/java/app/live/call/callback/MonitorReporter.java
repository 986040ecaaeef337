/*
 * Holds the fields of one monitor event and sends them through UserSession's reportMonitor,
 * together with a fixed package string and a fixed number, as a fire-and-forget request.
 */
package app.live.call.callback;

import io.reactivex.functions.Action;

import app.api.defaults.NoOpErrorConsumer;

import app.session.UserSession;

public class MonitorReporter {

    public final String eventType;
    public final String eventName;
    public final String eventJid;
    public final String eventReason;
    public final String eventExtra;
    public final boolean eventSuccess;

    /**
     * The VideoChatManager argument is not stored. Every field is final, so one reporter describes
     * exactly one event.
     */
    public MonitorReporter(VideoChatManager videoChatManager, String eventType, String eventName, String eventJid,
                           String eventReason, String eventExtra, boolean eventSuccess) {

        this.eventType = eventType;
        this.eventName = eventName;
        this.eventJid = eventJid;
        this.eventReason = eventReason;
        this.eventExtra = eventExtra;
        this.eventSuccess = eventSuccess;
    }

    public void report() {
        // The request runs on the io scheduler and finishes on the main thread. Completion and
        // errors both go to empty handlers, so report() returns nothing to callers. Because an
        // error consumer is supplied, failures do not reach RxJava's global error hook.
        UserSession.getInstance().reportMonitor(eventType, eventName, eventJid,
                "com.live.videochat.india", 28, eventReason, eventExtra, eventSuccess)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {}
                }, new NoOpErrorConsumer() {
                    @Override
                    public void accept(Throwable t) {}
                });
    }
}
