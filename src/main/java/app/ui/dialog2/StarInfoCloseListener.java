/*
 * Closes a StarInfoDialog on click without calling any StarInfoListener, unlike the other two
 * listeners for that dialog.
 */
package app.ui.dialog2;

import android.view.View;

public class StarInfoCloseListener implements View.OnClickListener {

    public final StarInfoDialog dialog;

    public StarInfoCloseListener(StarInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
