/*
 * RxJava predicate that ends download polling. On each value it re-queries the download record for
 * its stored id through UpgradeHelper and returns true once the status is outside the set that
 * keeps polling going.
 */
package app.upgrade2;

import com.live.videochat.module.upgrade.UpgradeHelper;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;

import io.reactivex.functions.Predicate;

public final class DownloadDoneTest implements Predicate {
    public final SelfUpgradeDialogActivity activity;
    public final long downloadId;

    public DownloadDoneTest(SelfUpgradeDialogActivity activity, long downloadId) {
        this.activity = activity;
        this.downloadId = downloadId;
    }

    @Override
    public boolean test(Object o) {
        final long downloadId = this.downloadId;
        final SelfUpgradeDialogActivity activity = this.activity;

        boolean done = false;
        final UpdateInfo.DownloadFile downloadStatus = UpgradeHelper.queryDownloadInfo(activity, downloadId);
        if (downloadStatus != null) {
            final int status = downloadStatus.status;
            // Statuses 1, 2 and 4 mean keep polling, and any other status means done. A null
            // record leaves done false, so polling continues.
            if (!(status == 2 || status == 1 || status == 4)) {
                done = true;
            }
        }
        return done;
    }
}
