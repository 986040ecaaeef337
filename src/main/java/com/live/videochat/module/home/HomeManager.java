package com.live.videochat.module.home;

import app.dialog2.FriendRecommendRepository;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide home state: the friend-recommend repository the recommend dialog reads, and the
 * call screens registered as home listeners while they live.
 */
public final class HomeManager {

    /** A screen that home asks whether a VIP chat may start there. */
    public interface HomeListener {
        boolean isVipChatEnabled();
    }

    private static volatile HomeManager instance;

    public static HomeManager getInstance() {
        if (instance == null) {
            synchronized (HomeManager.class) {
                if (instance == null) {
                    instance = new HomeManager();
                }
            }
        }
        return instance;
    }

    public FriendRecommendRepository recommendRepository = new FriendRecommendRepository();

    public final List<HomeListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(HomeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(HomeListener listener) {
        listeners.remove(listener);
    }
}
