/*
 * Dialog key listener that keeps a dialog open against the back key: onKey returns true for
 * KEYCODE_BACK, marking it handled so the dialog is not dismissed, and false for any other key, in
 * either mode.
 */
package app.maintenance;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.dialog3.ViolationUserDialog;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
	/**
	 * Shared instances for mode 0 and mode 1; ComingSoonDialog installs the mode-0 one.
	 */
	public static final BackKeyListener INSTANCE_ZERO = new BackKeyListener(0);
	public static final BackKeyListener INSTANCE_ONE = new BackKeyListener(1);

	public final int mode;

	public BackKeyListener(int mode) {
		this.mode = mode;
	}

	// Consumes the back key so the dialog stays open.
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Mode 0 takes the first case; any other value, including 1, takes the default, with the
		// same result.
		switch (this.mode) {
		case 0: {
			int index = ComingSoonDialog.DEFAULT_INDEX;
			return keyCode == KeyEvent.KEYCODE_BACK;
		}
		default: {
			int index = ViolationUserDialog.DEFAULT_VALUE;
			return keyCode == KeyEvent.KEYCODE_BACK;
		}
		}
	}
}
