package app.chatbot.ui.task;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miraro.chatbot.WebViewActivity;

/**
 * Web view client of the help web view, the counterpart of FaqWebViewClient: links open in the
 * same view, each followed url is kept in urlHistory (for handleBack) and the question footer is
 * hidden.
 */
public class WebViewActivityWebViewClient extends WebViewClient {
    private final WebViewActivity activity;

    public WebViewActivityWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (activity.questionFooter.getVisibility() != View.GONE) {
            activity.questionFooter.setVisibility(View.GONE);
        }
        activity.urlHistory.add(url);
        view.loadUrl(url);
        return true;
    }
}
