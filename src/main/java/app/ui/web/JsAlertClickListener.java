/*
 * Dialog button listener that confirms the held JavaScript result whichever button was pressed,
 * releasing the waiting page script.
 */
package app.ui.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsAlertClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
