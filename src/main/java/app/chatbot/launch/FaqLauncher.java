/*
 * Opens FAQActivity from the given activity when the SDK runs this launcher. It passes a fixed
 * show type, optional custom data and any serializable parameters as intent extras. The
 * constructor only stores the values, and all the work happens in execute.
 */
package app.chatbot.launch;

import android.app.Activity;
import android.content.Intent;

import sdk.chat.core.launch.SupportSdk;

import com.miraro.chatbot.FAQActivity;

import java.io.Serializable;
import java.util.Map;

public final class FaqLauncher implements SupportSdk.Launcher {
    public final Activity activity;
    public final boolean hasCustomData;
    public final String customData;
    public final Map<String, Serializable> params;

    public FaqLauncher(Activity activity, boolean hasCustomData, String customData, Map<String, Serializable> params) {
        this.activity = activity;
        this.hasCustomData = hasCustomData;
        this.customData = customData;
        this.params = params;
    }
    @Override
    public void execute() {
        Activity activity = this.activity;
        boolean hasCustomData = this.hasCustomData;
        String customData = this.customData;
        Map<String, Serializable> params = this.params;
        // Any exception, such as a failed activity start, is printed and swallowed, so callers see
        // no failure.
        try {
            Intent intent = new Intent(activity, FAQActivity.class);
            // Extras from params are added after these, so a params key of showType or customData
            // replaces them.
            intent.putExtra("showType", 2);
            if (hasCustomData) intent.putExtra("customData", customData);
            if (params != null && params.size() != 0) {
                for (Map.Entry<String, Serializable> entry: params.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
