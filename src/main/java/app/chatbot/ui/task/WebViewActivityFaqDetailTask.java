package app.chatbot.ui.task;

import android.text.TextUtils;
import android.view.View;

import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.db.model.Faq;

import app.daltelio.util.ChatMqttClient;

/**
 * Shows one FAQ in the help web view (back from a followed link, WebViewActivity.handleBack): its
 * stored content with the helpful/unhelpful footer, or its web page when no content is stored.
 */
public class WebViewActivityFaqDetailTask implements Runnable {
    private final WebViewActivity activity;
    private final Faq faq;

    public WebViewActivityFaqDetailTask(WebViewActivity activity, Faq faq) {
        this.activity = activity;
        this.faq = faq;
    }

    @Override
    public void run() {
        try {
            activity.applyPaneVisibility(WebViewActivity.PageType.FAQDETAIL);
            if (faq == null || TextUtils.isEmpty(faq.content)) {
                if (activity.questionFooter.getVisibility() != View.GONE) {
                    activity.questionFooter.setVisibility(View.GONE);
                }
                String url = ChatMqttClient.getFaqUrl(faq == null ? null : faq.faqId);
                WebViewActivity.notifyUiThread(activity, 0, 90, 620, 853, url, "", 0);
                WebViewActivity.disablePermanentMenuKey(activity);
            } else {
                activity.currentFaq = faq;
                WebViewActivity.configureWebView(activity);
                activity.webView.loadDataWithBaseURL(null, faq.content, "text/html", "utf-8", null);
                WebViewActivity.updateQuestionFooter(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
