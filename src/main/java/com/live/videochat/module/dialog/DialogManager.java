/*
 * Keeps one shared block dialog for the app, showing it while the session is blocked and tearing
 * it down otherwise. show() builds the dialog lazily and reuses it across calls. dismiss() stops
 * its countdown subscription, closes its window and forgets it, so the next show starts from a new
 * BlockDialog. Listeners can be added and removed and are kept in a plain list.
 */
package com.live.videochat.module.dialog;

import app.dialog.feedback.BlockDialog;
import android.app.Dialog;
import android.content.Context;

import app.account.SessionManager;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class DialogManager {
    public static DialogManager instance;
    public BlockDialog currentDialog;
    public ArrayList listeners = new ArrayList();

    public interface Listener {
        void onDismissed();
    }

    /**
     * The class lock guards the second null check, so two threads that both pass the first check
     * cannot each create an instance.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public final void dismiss() {
        BlockDialog blockDialog = this.currentDialog;
        if (blockDialog != null) {
            Disposable countdown = blockDialog.countdownSubscription;
            // Disposing only while still active keeps a repeated dismiss from touching a finished
            // subscription.
            if (countdown != null && !countdown.isDisposed()) {
                blockDialog.countdownSubscription.dispose();
            }
            Dialog dialog = blockDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                blockDialog.dialog.dismiss();
            }
            this.currentDialog = null;
        }
    }

    public final void show(Context context) {
        if (SessionManager.isBlocked()) {
            if (this.currentDialog == null) {
                this.currentDialog = new BlockDialog(context);
            }
            BlockDialog blockDialog = this.currentDialog;
            // Any exception from show(), such as WindowManager.BadTokenException for a gone
            // window, drops the cached dialog so the next show builds a fresh one. The countdown
            // then does not start.
            try {
                Dialog dialog = blockDialog.dialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                    blockDialog.dialog.show();
                    blockDialog.makeFullScreen();
                }
            } catch (Exception e) {
                dismiss();
            }
        } else {
            // Once the session is no longer blocked, any dialog on screen is closed and released.
            dismiss();
        }
    }

    public final void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}
