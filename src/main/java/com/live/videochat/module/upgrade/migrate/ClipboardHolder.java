/*
 * Looks up the system clipboard service once from the given context so the migrate view model can
 * put text on it.
 */
package com.live.videochat.module.upgrade.migrate;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHolder {
    public ClipboardManager clipboardManager;

    public ClipboardHolder(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

}
