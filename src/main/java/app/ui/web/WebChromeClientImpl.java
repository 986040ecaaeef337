/*
 * WebChromeClient for WebFragment that shows page JavaScript alerts as native dialogs;
 * onProgressChanged only delegates.
 */
package app.ui.web;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.videochat.india.R;

public final class WebChromeClientImpl extends WebChromeClient {

    public final WebFragment fragment;

    public WebChromeClientImpl(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Non-cancelable, so the JsResult is confirmed through the OK button; returning true tells
        // WebView the app owns the alert and the script waits.
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new JsResultClickListener(result)).show();
        return true;
    }
}
