/*
 * Turns presence codes and last-seen times into localized status strings, and loads online status
 * for a list of providers. loadOnlineStatuses collects the jids and lets PresenceFunction in mode
 * 0 issue the request. It then hands the response to OnlineStatusMerger and delivers the Boolean
 * on the main thread.
 */
package chat.status;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.live.videochat.App;
import com.live.videochat.india.R;


import app.dialog2.OnlineStatusMerger;

import reactive.ApiCall;

import mainthread.SchedulerProvider;
import io.reactivex.Observable;

import schedulers.SchedulerHolder;
import com.trello.rxlifecycle2.LifecycleTransformer;
public final class PresenceText {
    /**
     * Returns the offline string when timestamp is zero, negative, or not before now.
     */
    public static String formatLastSeen(long timestamp) {
        if (timestamp <= 0) {
            return App.instance.getResources().getString(R.string.status_offline);
        }
        long now = System.currentTimeMillis();
        if (now > timestamp) {
            long minutesDiff = TimeUnit.MILLISECONDS.toMinutes(now - timestamp);

            // Buckets by whole minutes, floored: 3 is just now, 45 gives 45 mins, 90 gives 1 hour,
            // 1441 gives 1 day, 10080 gives 7 days, and 10081 or more gives the long-time text.
            if (minutesDiff <= 5) {
                return App.instance.getResources().getString(R.string.offline_just_now);
            } else if (minutesDiff <= 60) {
                return App.instance.getResources().getString(R.string.offline_mins, minutesDiff);
            } else if (minutesDiff <= TimeUnit.DAYS.toMinutes(1)) {
                return App.instance.getResources().getString(R.string.offline_hours, TimeUnit.MINUTES.toHours(minutesDiff));
            } else if (minutesDiff <= TimeUnit.DAYS.toMinutes(7)) {
                return App.instance.getResources().getString(R.string.offline_days, TimeUnit.MINUTES.toDays(minutesDiff));
            } else {
                return App.instance.getResources().getString(R.string.offline_long_time);
            }

        } else {
            return App.instance.getResources().getString(R.string.status_offline);
        }
    }

    /**
     * The empty branch applies neither bond nor the io and main-thread schedulers.
     */
    public static ApiCall<Boolean> loadOnlineStatuses(List<OnlineStatusProvider> items, LifecycleTransformer<Boolean> bond) {
        if (items.isEmpty()) {
            // Nothing to merge: the same false OnlineStatusMerger gives for an empty list.
            return ApiCall.wrap(Observable.fromCallable(() -> Boolean.FALSE));
        } else {
            // The jids of the items, which PresenceFunction splits into user and anchor jids.
            Observable statusCall = Observable.fromCallable(() -> {
                        List<String> jids = new ArrayList<>();
                        for (OnlineStatusProvider item : items) {
                            jids.add(item.getJid());
                        }
                        return jids;
                    })
                    .flatMap(new PresenceFunction(items, 0));
            // Collecting jids, the request and the merge run on the io scheduler, and only the
            // result reaches the main thread; bond ties the stream to the caller's lifecycle.
            return ApiCall.wrap(statusCall.map(new OnlineStatusMerger(items, 1))
                    .compose(bond)
                    .subscribeOn(SchedulerHolder.io)
                    .observeOn(SchedulerProvider.mainThread()));
        }
    }

    /**
     * Code 0 shows last-seen text from timestamp, 1 shows online, 2 shows busy, and any other code
     * shows offline.
     */
    public static String statusText(PresenceStatus presence) {
        switch (presence.code) {
            case 0:
                return formatLastSeen(presence.timestamp);
            case 1:
                return App.instance.getResources().getString(R.string.status_online);
            case 2:
                return App.instance.getResources().getString(R.string.status_busy);
            default:
                return App.instance.getResources().getString(R.string.status_offline);
        }
    }
}
