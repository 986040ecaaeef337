/*
 * Stand-in for the GarriMex help-desk SDK's FAQ rating helper, which no registry serves: a click
 * on one of its dialog's buttons closes that dialog (the stand-in SDK records no rating).
 */
package net.garrimex.ui.helper;

import android.view.View;

import net.garrimex.core.ui.dialog.AlertDialog;

public final class FaqEvaluateHelper {

    private FaqEvaluateHelper() {
    }

    public static void onButtonClick(AlertDialog dialog, View button) {
        dialog.dismiss();
    }
}
