/*
 * Handles the server's reply to a text multi-greet request for a TextGreetDialog and keeps the
 * sent text for logging. A failure, or a reply with no recipient jids, logs a failed text result,
 * calls notifyActivityHidden, re-enables the send button and shows an error toast. Otherwise it
 * lowers the cached text greeting count and sends the text to each non-empty jid on the io
 * scheduler. Results are observed on the main thread, and there TextGreetSuccessRunnable, not this
 * class, logs the success.
 */
package app.greet.dialog;

import app.message.rx.NonEmptyStringFilter;
import app.message.rx.ThreadQueryFunction;
import app.message.rx.SafeRunnableAction;
import app.message.rx.RunnableErrorConsumer;
import app.message.rx.EmptyStringConsumer;
import app.analytics3.EventTracker;
import app.account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Arrays;

public class TextGreetCallback implements ApiCallback {
    public final String text;
    public final TextGreetDialog dialog;

    public TextGreetCallback(TextGreetDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onFail(String error) {
        // 埋点
        EventTracker.logGroupMsgSendResult(false, "text", "", "", text);
        dialog.notifyActivityHidden();
        dialog.binding.rightLayout.setEnabled(true);
        Toast.makeText(App.instance, App.instance.getString(R.string.send_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.MultiGreetResponse response = (VCProto.MultiGreetResponse) data;
        // Null or empty jids take the failure path and also dismiss the dialog, whereas onFail
        // leaves it open with the send button enabled.
        if (response.jids != null && response.jids.length > 0) {
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
            if (mainInfoResponse != null && mainInfoResponse.multiGreetInfo != null) {
                // The session's remaining text greetings drop by one, and the response is saved
                // back to the session.
                mainInfoResponse.multiGreetInfo.textGreetTimes--;
                SessionManager.getInstance().setMainInfo(mainInfoResponse);
            }
            // 发送文本消息
            TextGreetSuccessRunnable successRunnable = new TextGreetSuccessRunnable(this);
            // The same runnable is given to both the error consumer and the completion action.
            Observable.fromIterable(Arrays.asList(response.jids)).filter(new NonEmptyStringFilter()).flatMap(new ThreadQueryFunction(text)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyStringConsumer(), new RunnableErrorConsumer(successRunnable), new SafeRunnableAction(successRunnable));
        } else {
            // 埋点
            EventTracker.logGroupMsgSendResult(false, "text", "", "", text);
            dialog.notifyActivityHidden();
            dialog.binding.rightLayout.setEnabled(true);
            Toast.makeText(App.instance, App.instance.getString(R.string.send_fail), Toast.LENGTH_LONG).show();
            dialog.dismissAllowingStateLoss();
        }
    }
}
