/*
 * Releases the WebActivityPage it was built with each time DialogManager reports that its dialog
 * was dismissed.
 */
package app.chat.entry;

import com.live.videochat.module.dialog.DialogManager;

public final class DialogKeyListener implements DialogManager.Listener {
    public final WebActivityPage owner;

    @Override // com.live.videochat.module.dialog.DialogManager.Listener
    public final void onDismissed() {
        this.owner.release();
    }

    public DialogKeyListener(WebActivityPage webActivityPage) {
        this.owner = webActivityPage;
    }
}
