/*
 * Handles the server's reply to an image multi-greet request for a PhotoGreetDialog. A failure, or
 * a reply with no recipient jids, logs a failed image result, calls notifyActivityHidden,
 * re-enables the submit button and shows an error toast. A reply with recipients logs success and
 * lowers the cached photo greeting count. It then sends the image to each recipient and hands one
 * GreetSuccessRunnable to both the error consumer and the completion action.
 */
package app.greet.dialog;

import app.message.rx.StringNoOpConsumer;
import app.message.rx.SafeRunAction;
import app.message.rx.RunOnErrorConsumer;
import app.message.rx.NonEmptyStringPredicate;
import app.message.rx.TextThreadSendFunction;
import app.analytics3.EventTracker;
import app.account.SessionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;

import java.util.Arrays;

public class PhotoGreetCallback implements ApiCallback {
    public final PhotoGreetDialog dialog;

    public PhotoGreetCallback(PhotoGreetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFail(String error) {
        // When no prop is selected, the prop label is logged as Free.
        EventTracker.logGroupMsgSendResult(false, "image", dialog.selectedProp == null ? "Free" : dialog.selectedProp.id, dialog.photoUrl, "");
        dialog.notifyActivityHidden();
        dialog.binding.submitLayout.setEnabled(true);
        Toast.makeText(App.instance, App.instance.getString(R.string.send_fail), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(Object data) {
        VCProto.MultiGreetResponse response = (VCProto.MultiGreetResponse) data;
        // A null or empty jids array follows the failure path and also dismisses the dialog,
        // whereas onFail leaves it open with the button enabled.
        if (response.jids != null && response.jids.length > 0) {
            // 埋点
            EventTracker.logGroupMsgSendResult(true, "image", dialog.selectedProp != null ? dialog.selectedProp.id : "Free", dialog.photoUrl, "");
            VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
            if (mainInfoResponse != null && mainInfoResponse.multiGreetInfo != null) {
                // The session's remaining photo greetings drop by one, and the response is stored
                // back so later reads see the new count.
                mainInfoResponse.multiGreetInfo.photoGreetTimes--;
                SessionManager.getInstance().setMainInfo(mainInfoResponse);
            }
            // 发送图片消息
            GreetSuccessRunnable successRunnable = new GreetSuccessRunnable(this);
            // Empty jids are filtered out. Each remaining jid is sent with the prop id (empty when
            // none, unlike the Free used in logging), the thumbnail and the photo URL. The work
            // runs on the io scheduler and is observed on the main thread, where the runnable's
            // toast and view updates run.
            Observable.fromIterable(Arrays.asList(response.jids)).filter(new NonEmptyStringPredicate()).flatMap(new TextThreadSendFunction(dialog.selectedProp != null ? dialog.selectedProp.id : "", dialog.thumbUrl, dialog.photoUrl)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StringNoOpConsumer(), new RunOnErrorConsumer(successRunnable), new SafeRunAction(successRunnable));
        } else {
            EventTracker.logGroupMsgSendResult(false, "image", dialog.selectedProp != null ? dialog.selectedProp.id : "Free", dialog.photoUrl, "");
            dialog.notifyActivityHidden();
            dialog.binding.submitLayout.setEnabled(true);
            Toast.makeText(App.instance, App.instance.getString(R.string.send_fail), Toast.LENGTH_LONG).show();
            dialog.dismissAllowingStateLoss();
        }
    }
}
