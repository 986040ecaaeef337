/*
 * Stand-in for the GarriMex help-desk SDK's alert dialog, which no registry serves: a plain
 * dialog; the help-desk stand-in never opens one.
 */
package net.garrimex.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }
}
