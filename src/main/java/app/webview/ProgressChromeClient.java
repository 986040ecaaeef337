/*
 * Shows page JavaScript alerts as native dialogs and reports loading progress to an optional
 * listener, hiding the indicator once loading completes.
 */
package app.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public final class ProgressChromeClient extends WebChromeClient {
    public ProgressListener progressListener;

    /**
     * Leaves the listener null, so progress updates are ignored.
     */
    public ProgressChromeClient() {
    }

    public ProgressChromeClient(ProgressListener sProgressListener) {
        progressListener = sProgressListener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        final Activity activity = UIHelper.getActivityFromView(view);
        // The dialog can't be cancelled, so only the OK button resolves the JsResult. Returning
        // true tells the WebView the alert is handled here.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new JsAlertClickListener(result))
                .show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressListener listener = this.progressListener;
        if (listener == null) {
            return;
        }
        // At 100 the indicator is hidden and no progress value is sent. At 40 it is shown and
        // onProgress(40) is called.
        if (newProgress == 100) {
            listener.setProgressVisibility(View.GONE);
        } else {
            listener.setProgressVisibility(View.VISIBLE);
            listener.onProgress(newProgress);
        }
    }
}
