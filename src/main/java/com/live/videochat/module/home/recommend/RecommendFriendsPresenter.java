package com.live.videochat.module.home.recommend;

import android.content.Context;
import android.util.Pair;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The recommend-friends load of the home screen: the context the list screen opens from, the
 * last loaded pair, and its subscriptions, released once the load is complete.
 */
public class RecommendFriendsPresenter {
    public Context context;
    public Pair pendingPair;
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    public RecommendFriendsPresenter(Context context) {
        this.context = context;
    }

    /** The load finished (shown or not): its subscriptions are released. */
    public void complete() {
        subscriptions.clear();
    }
}
