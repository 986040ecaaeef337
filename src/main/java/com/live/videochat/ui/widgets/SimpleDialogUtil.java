/*
 * Builds and immediately shows a dialog from dialog_simple, with body text, a cancel button and an
 * ok button.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.videochat.india.R;

public final class SimpleDialogUtil {

    /**
     * Both runnables must be non-null, or the matching tap throws NullPointerException. Nothing is
     * returned, so only the two buttons or the system can close the dialog.
     */
    public static void show(final Context context, String bodyText, String okText, final Runnable onOk, final Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        ((TextView) view.findViewById(R.id.body)).setText(bodyText);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses first and then runs its runnable, so the runnable runs
                // with the dialog already closed.
                dialog.dismiss();
                onCancel.run();
            }
        });
        TextView ok = (TextView) view.findViewById(R.id.ok);
        // A null okText keeps the label defined in the layout.
        if (okText != null) {
            ok.setText(okText);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onOk.run();
            }
        });

        dialog.show();
    }
}
