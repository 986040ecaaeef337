package app.chatbot.ui.task;

import com.miraro.chatbot.WebViewActivity;

import app.daltelio.util.ChatMqttClient;

/**
 * Goes back to the section list of the help web view (WebViewActivity.handleBack): the sections
 * already loaded are listed, or the FAQ list web page is shown when there are none.
 */
public class WebViewActivitySectionListTask implements Runnable {
    private final WebViewActivity activity;

    public WebViewActivitySectionListTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.applyPaneVisibility(WebViewActivity.PageType.SECTIONLIST);
            if (activity.sections == null || activity.sections.isEmpty()) {
                WebViewActivity.notifyUiThread(activity, 0, 90, 620, 853, ChatMqttClient.getFaqListUrl(), "", 0);
                WebViewActivity.disablePermanentMenuKey(activity);
            } else {
                activity.setAdapterFor(WebViewActivity.PageType.SECTIONLIST);
                activity.navLevel = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
