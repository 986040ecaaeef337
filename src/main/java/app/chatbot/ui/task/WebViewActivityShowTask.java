/*
 * Passes message, along with fixed numeric and empty-string arguments, to
 * WebViewActivity.notifyUiThread; any exception is printed and not rethrown.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.WebViewActivity;

public class WebViewActivityShowTask implements Runnable {
    private final WebViewActivity activity;
    private final String message;

    public WebViewActivityShowTask(WebViewActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            WebViewActivity.notifyUiThread(activity, 0, 90, 620, 853, message, "", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
