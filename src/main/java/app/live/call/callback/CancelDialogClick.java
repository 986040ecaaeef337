package app.live.call.callback;

import android.view.View;

public final class CancelDialogClick implements android.view.View.OnClickListener {
    public final app.live.call.dialog.FirstListConsumer dialog;

    public CancelDialogClick(app.live.call.dialog.FirstListConsumer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses; no event is logged and nothing else runs.
        dialog.dismiss();
    }
}
