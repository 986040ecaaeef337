package app.dialog.feedback;

import app.account.SessionManager;

import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 封禁账号后显示封禁对话框
 */
public class BlockDialogManager {

    public static BlockDialogManager instance;

    /**
     * Created lazily, with a second check under the class lock.
     */
    public static BlockDialogManager getInstance() {
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null)
                    instance = new BlockDialogManager();
            }
        }
        return instance;
    }

    /**
     * At most one block dialog exists; it is reused across show() calls from the same screen until
     * dismiss() clears it.
     */
    public BlockDialog blockDialog;
    private Context blockContext;
    public List<Listener> listeners = new ArrayList<>();

    /** Shows the block dialog over the screen while the account is blocked (see show). */
    public void attach(Context context) {
        show(context);
    }

    public void show(Context context) {
        if (SessionManager.isBlocked()) {
            if (blockDialog != null && blockContext != context) {
                try {
                    dismiss();
                } catch (Exception e) {
                    blockDialog = null;
                }
            }
            if (blockDialog == null) {
                // The dialog is rebuilt when show() is called with a different context; calls
                // with the same context reuse the existing dialog.
                blockDialog = new BlockDialog(context);
                blockContext = context;
            }
            try {
                if (blockDialog.dialog != null) {
                    // Not cancelable, so back cannot close it; only dismiss() removes it.
                    blockDialog.dialog.setCancelable(false);
                    blockDialog.dialog.show();
                    blockDialog.makeFullScreen();
                }
            } catch (Exception e) {
                // 显示失败时忽略
            }
        } else {
            // Once the user is no longer blocked, any existing dialog is torn down.
            dismiss();
        }
    }

    public void dismiss() {
        if (blockDialog != null) {
            // The timer is stopped before closing so showCountdown does not keep running on a
            // closed dialog.
            Disposable subscription = blockDialog.countdownSubscription;
            if (subscription != null && !subscription.isDisposed()) {
                blockDialog.countdownSubscription.dispose();
            }
            Dialog dialog = blockDialog.dialog;
            if (dialog != null && dialog.isShowing()) {
                blockDialog.dialog.dismiss();
            }
            // Clearing the field makes the next show() build fresh content.
            blockDialog = null;
            blockContext = null;
        }
    }

    /** Told when the account is found frozen (blocked). */
    public interface Listener {
        void onAccountFrozen();
    }

    public interface DismissListener extends Listener {
        void onClosed();

        @Override
        default void onAccountFrozen() {
            onClosed();
        }
    }


}
