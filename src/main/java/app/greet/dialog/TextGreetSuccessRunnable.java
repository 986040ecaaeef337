/*
 * Finishes a text greeting send on the main thread. It shows a success toast, logs a successful
 * text result with the sent text, calls notifyActivityHidden through TextGreetDialog.refresh,
 * re-enables the send button and dismisses the dialog.
 */
package app.greet.dialog;

import app.analytics3.EventTracker;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class TextGreetSuccessRunnable implements Runnable {
    public final TextGreetCallback callback;

    public TextGreetSuccessRunnable(TextGreetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(App.instance, App.instance.getString(R.string.send_success), Toast.LENGTH_LONG).show();
        // 埋点
        EventTracker.logGroupMsgSendResult(true, "text", "", "", callback.text);
        TextGreetDialog.refresh(callback.dialog);
        callback.dialog.binding.rightLayout.setEnabled(true);
        callback.dialog.dismissAllowingStateLoss();
    }
}
