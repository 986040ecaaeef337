/*
 * Reusable click handler that closes the dialog it was built with on any click.
 */
package app.dialog.feedback;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框接受者将在点击之后直接消失
 */
public final class DismissOnClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
