/*
 * Keeps one shared list of dismiss listeners, each held at most once, and calls them in the order
 * they were added when notifyDismiss runs; its pageUrl argument is not read. A separate status
 * only changes while RewardCountDownManager reports a countdown in progress, and isReady compares
 * it with 258.
 */
package com.live.videochat.module.billing.util;

import java.util.ArrayList;

public final class DismissNotifier {

    /**
     * Starts at 0, so isReady stays false until setStatus runs during a countdown.
     */
    public int status;


    public interface OnDismissListener {
        void onDismiss();
    }

    public ArrayList listeners = new ArrayList<>();

    public static DismissNotifier instance;


    /**
     * 获取DismissNotifier单例
     *
     * @return DismissNotifier实例
     */
    public static DismissNotifier getInstance() {
        if (instance == null) {
            synchronized (DismissNotifier.class) {
                if (null == instance) {
                    instance = new DismissNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * 添加OnDismissListener监听器
     *
     * @param onDismissListener OnDismissListener监听器
     */
    public final void addListener(OnDismissListener onDismissListener) {
        // contains uses equals, so adding the same listener twice keeps one entry.
        if (!listeners.contains(onDismissListener)) {
            listeners.add(onDismissListener);
        }
    }

    /**
     * 移除OnDismissListener监听器
     *
     * @param onDismissListener OnDismissListener监听器
     */
    public final void removeListener(OnDismissListener onDismissListener) {
        // Removes the first equal entry; an absent listener is ignored.
        int index = listeners.indexOf(onDismissListener);
        if (index != -1) {
            listeners.remove(index);
        }
    }


    /**
     * 通知所有监听器
     */
    public final void notifyDismiss(String pageUrl) {
        if (listeners.isEmpty()) {
            return;
        }

        for (OnDismissListener next : (ArrayList<OnDismissListener>) listeners) {
            next.onDismiss();
        }
    }


    /**
     * 仅在倒计时进行中时更新状态
     *
     * @param status 新状态
     */
    public final void setStatus(int status) {
        if (!RewardCountDownManager.getInstance().isCountingDown()) {
            return;
        }
        this.status = status;
    }


    /**
     * 状态是否为258
     */
    public final boolean isReady() {
        return status == 258;
    }
}
