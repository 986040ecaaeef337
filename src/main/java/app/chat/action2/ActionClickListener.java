/*
 * Click handler for one popup row: it runs the action at its fixed position against the current
 * thread and the adapter's message, then dismisses the popup.
 */
package app.chat.action2;

import android.view.View;

import app.chat.message2.ChatComponents;

public final class ActionClickListener implements View.OnClickListener {
    public final MessagePopup.MenuAdapter dialog;
    public final int position;

    public ActionClickListener(MessagePopup.MenuAdapter dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.actions.get(position).perform(ChatComponents.getInstance().currentThread, dialog.message);
        dialog.popup.dismiss();
    }
}
