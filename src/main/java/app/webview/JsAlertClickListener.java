/*
 * Resolves a page's JavaScript alert when its dialog button is pressed, then closes the dialog.
 */
package app.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public JsAlertClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Confirm runs first so the script resumes even if dismissing throws, and that failure is
        // ignored.
        this.result.confirm();
        try {
            dialogInterface.dismiss();
        } catch (Exception unused) {
        }
    }
}
