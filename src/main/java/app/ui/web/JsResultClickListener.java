/*
 * Confirms the wrapped JsResult when its dialog button is clicked, ignoring which button it was,
 * so the page's alert call returns.
 */
package app.ui.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsResultClickListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
