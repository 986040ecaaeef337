/*
 * Dismiss listener that passes a dialog's dismissal on to its target, with the action chosen by
 * the kind fixed at construction.
 */
package app.dialog2;

import android.content.DialogInterface;

import com.live.videochat.module.home.ProfileEditCallbacks;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kinds 0 and 1 both dismiss a ProfileEditCallbacks target, and any other kind finishes a
        // SelfUpgradeDialogActivity, so the target's type must match the kind or the cast fails.
        switch (kind) {
        case 0: ((ProfileEditCallbacks) target).dismiss(); return;
        case 1: ((ProfileEditCallbacks) target).dismiss(); return;
        default: {
            SelfUpgradeDialogActivity self = (SelfUpgradeDialogActivity) target;
            self.finish();
            return;
        }
        }
    }

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
