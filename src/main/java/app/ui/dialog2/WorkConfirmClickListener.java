/*
 * Confirms work for a StarInfoDialog through the API. A click disables the dialog's textFourth
 * view and sends the request bound to the hosting activity. Either callback re-enables the view,
 * logs the result and shows a toast. Only success also notifies the StarInfoListener and dismisses
 * the dialog.
 */
package app.ui.dialog2;

import app.analytics.events.AnalyticsLogger;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class WorkConfirmClickListener implements View.OnClickListener {

    public final StarInfoDialog dialog;
    public final StarInfoDialog.StarInfoListener listener;

    public WorkConfirmClickListener(StarInfoDialog dialog, StarInfoDialog.StarInfoListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The view stays disabled until a callback arrives, so repeated taps cannot send
        // overlapping requests.
        dialog.binding.textFourth.setEnabled(false);

        // dialog.context must be a VideoChatActivity; otherwise the cast throws before any request
        // is sent, and the view stays disabled.
        ApiProvider.requestConfirmWork(((VideoChatActivity) dialog.context).bindToDestroy(),
                new ApiCallback() {
                    @Override
                    public void onFail(String msg) {
                        AnalyticsLogger.logResultEvent("event_me_work_info_confirm", false);

                        dialog.binding.textFourth.setEnabled(true);
                        Toast.makeText(dialog.context, R.string.confirm_fail, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The result must be a ConfirmWorkResponse; the cast runs first, so
                        // another type throws before logging or re-enabling.
                        VCProto.ConfirmWorkResponse response = (VCProto.ConfirmWorkResponse) o;

                        AnalyticsLogger.logResultEvent("event_me_work_info_confirm", true);

                        dialog.binding.textFourth.setEnabled(true);
                        Toast.makeText(dialog.context, R.string.confirm_success, Toast.LENGTH_SHORT).show();

                        if (listener != null) {
                            listener.onConfirm();
                        }
                        dialog.dismiss();
                    }
                });
    }
}
