/*
 * WebChromeClient that shows JavaScript alerts as a native dialog and forwards page load progress
 * to an optional ProgressCallback.
 */
package app.webview.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

public class CustomWebChromeClient extends WebChromeClient {

    public ProgressCallback progressListener;

    public CustomWebChromeClient(ProgressCallback listener) {
        this.progressListener = listener;
    }

    /**
     * With this constructor progressListener stays null, so progress updates are ignored.
     */
    public CustomWebChromeClient() {
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        Activity activity = UIHelper.getActivityFromView(view);

        // The dialog cannot be cancelled, so the page's alert call waits until OK confirms it.
        new AlertDialog.Builder(activity).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        try {
                            dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                })
                .show();
        // Returning true tells the WebView the alert was handled, so it shows no default dialog.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressListener == null) {
            return;
        }

        // Progress 100 hides the indicator. Any lower value, such as 40, shows it and sets it to
        // 40.
        if (newProgress == 100) {
            progressListener.setProgressVisibility(View.GONE);
        } else {
            progressListener.setProgressVisibility(View.VISIBLE);
            progressListener.setProgress(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);

    }
}
