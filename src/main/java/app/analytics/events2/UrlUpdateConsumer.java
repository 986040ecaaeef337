/*
 * Receives URL values and writes each non-empty one into the Amplitude client's url field by
 * reflection, so later uploads go there. Null or empty values keep the current URL, and reflection
 * failures are caught.
 */
package app.analytics.events2;

import support.reflect.ReflectionHelper;

import com.amplitude.api.AmplitudeClient;

import io.reactivex.functions.Consumer;
import android.text.TextUtils;
import android.util.Log;

public class UrlUpdateConsumer implements Consumer<String> {

    /**
     * The tracker whose amplitude client is updated on each accept.
     */
    public final AmplitudeTracker tracker;

    public UrlUpdateConsumer(AmplitudeTracker tracker) {

        this.tracker = tracker;
    }

    @Override
    public void accept(String url) throws Exception {
        if (!TextUtils.isEmpty(url)) {
            AmplitudeClient amplitude = tracker.amplitude;
            try {
                ReflectionHelper.findField(amplitude, "url").set(amplitude, url);
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }
}
