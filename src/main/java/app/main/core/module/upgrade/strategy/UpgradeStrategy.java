/*
 * Base for upgrade strategies. It holds the context and update info passed at construction plus an
 * optional start listener, which each subclass calls from performUpgrade once its own checks pass.
 */
package app.main.core.module.upgrade.strategy;

import android.content.Context;

import com.live.videochat.module.upgrade.UpdateInfo;

/**
 * 升级策略基类
 */
public abstract class UpgradeStrategy {
    public Context context;
    public UpdateInfo updateInfo;

    /**
     * This may stay null; subclasses check it before calling onStart.
     */
    public Callback listener;

    //升级策略名称
    public abstract String getStrategyName();

    public UpgradeStrategy(Context context, UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
        this.context = context;
    }

    public abstract void performUpgrade();

    public interface Callback {
        //开始升级回调
        void onStart();
    }
}
