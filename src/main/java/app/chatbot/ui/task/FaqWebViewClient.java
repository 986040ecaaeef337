/*
 * Intercepts each link followed in the FAQ web view. It hides the question footer, appends the URL
 * to the activity's history, loads the URL in the same view, and installs a chrome client that
 * shows the progress bar below 80 percent and hides it from 80 on.
 */
package app.chatbot.ui.task;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miraro.chatbot.FAQActivity;

public class FaqWebViewClient extends WebViewClient {
  private final FAQActivity activity;

  public FaqWebViewClient(FAQActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if(activity.questionFooter.getVisibility() != View.GONE){
      activity.questionFooter.setVisibility(View.GONE);
    }

    // Every followed URL is appended, including repeats.
    activity.history.add(url);
    view.loadUrl(url);
    // Each followed link installs a new chrome client that replaces any previous one, and unlike
    // FaqChromeClient it does not check detailShown. For example, progress 79 keeps the bar
    // visible and progress 80 hides it.
    view.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView view, int progress) {
            if (80 <= progress) {
              if (View.GONE != activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.GONE);
              }
            } else {
              if (View.VISIBLE != activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
              }
            }
          }
        });

    // Returning true tells the WebView that the load was handled here.
    return true;
  }
}
