package app.chatbot.ui.task;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.miraro.chatbot.FAQActivity;

/**
 * Here we show and hide the progress bar of the website.
 */
public class FaqChromeClient extends WebChromeClient {
  private final FAQActivity activity;

  public FaqChromeClient(FAQActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int progress) {
    if (activity.detailShown) {
      // Progress updates are ignored while this flag is set.
      return;
    }

    // The bar hides from 80 up, so 79 keeps it visible and 80 hides it. Visibility changes only
    // when it differs.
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
}
