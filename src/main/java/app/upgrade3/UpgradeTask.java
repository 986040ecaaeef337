/*
 * Base for upgrade strategies, sharing public context, update info and an optional listener;
 * constructors set only the first two, and subclasses cast the empty listener interface to
 * ActionCallback.
 */
package app.upgrade3;

import android.content.Context;

import com.live.videochat.module.upgrade.UpdateInfo;

public abstract class UpgradeTask {
    public interface UpgradeListener {
    }

    public Context context;
    public UpdateInfo info;
    public UpgradeListener listener;

    public abstract void execute();

    public abstract String getName();

    public UpgradeTask(Context context, UpdateInfo info) {
        this.info = info;
        this.context = context;
    }
}
