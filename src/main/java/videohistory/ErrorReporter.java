/*
 * Reports a failed history load as an analytics event, with the message under the "error" key. A
 * null throwable gets fixed text instead, though getMessage itself may still return null.
 */
package videohistory;

import java.util.Map;

import functions.ResultConsumer;

import app.analytics3.EventTracker;

public final class ErrorReporter implements ResultConsumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        String message = throwable == null ? "throwable == null" : throwable.getMessage();
        Map<String, String> params = EventTracker.newEventParams();
        params.put("error", message);
        EventTracker.getInstance().logEvent("event_video_history_page_error", params);
    }
}
