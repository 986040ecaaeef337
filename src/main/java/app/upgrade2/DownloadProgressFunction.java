/*
 * RxJava mapping run on each poll tick. It ignores its input, queries DownloadManager for the
 * stored download id and returns the downloaded share as a Float.
 */
package app.upgrade2;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

import java.util.Objects;

import io.reactivex.functions.Function;

public final class DownloadProgressFunction implements Function {
    public final SelfUpgradeDialogActivity activity;
    public final long downloadId;

    public DownloadProgressFunction(SelfUpgradeDialogActivity activity, long downloadId) {
        this.activity = activity;
        this.downloadId = downloadId;
    }

    @Override
    public Object apply(Object o) {
        final long downloadId = this.downloadId;
        final SelfUpgradeDialogActivity activity = this.activity;

        // Fails fast with a NullPointerException if no activity was given, before any query runs.
        Objects.requireNonNull(activity);

        float progress = 0.0F;
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = null;
        // The slots hold bytes so far, total bytes and status. -1 marks a size that was not read,
        // so a missing row leaves progress at 0.
        final int[] bundle = new int[]{-1, -1, 0};
        try {
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            if (manager != null) {
                // A null manager or no matching row leaves the defaults in place. Any exception is
                // ignored, and the cursor is closed in finally either way.
                c = manager.query(query);
            }
            if (c != null && c.moveToFirst()) {
                //已经下载文件大小
                bundle[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载文件的总大小
                bundle[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bundle[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }

        } catch (Exception ignore) {
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Progress is computed only once some bytes have arrived and the total is not -1. For
        // example, 512 of 2048 bytes gives 0.25.
        if (bundle[1] >= 0 && bundle[0] > 0) {
            progress = (float) bundle[0] / bundle[1];
        }
        return progress;
    }


}
