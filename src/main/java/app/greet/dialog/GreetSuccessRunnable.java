/*
 * Finishes an image greeting send: it shows a success toast, calls PhotoGreetDialog.dismissDialog,
 * re-enables the submit button and dismisses the dialog held by the given callback.
 */
package app.greet.dialog;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;

public class GreetSuccessRunnable implements Runnable {
    public final PhotoGreetCallback dialog;

    public GreetSuccessRunnable(PhotoGreetCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        Toast.makeText(App.instance, App.instance.getString(R.string.send_success), Toast.LENGTH_LONG).show();
        PhotoGreetDialog.dismissDialog(dialog.dialog);
        dialog.dialog.binding.submitLayout.setEnabled(true);
        dialog.dialog.dismissAllowingStateLoss();
    }
}
