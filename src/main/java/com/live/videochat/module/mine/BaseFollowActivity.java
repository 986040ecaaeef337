/*
 * Shared base for the follower and following list screens; subclasses supply the direction, title,
 * empty text and list type. A refresh resets the paging cursor lastId to -1, and load-more keeps
 * it. loadFollowList asks for 20 entries after lastId; onFollowListLoaded replaces or appends the
 * rows and stores the next cursor. loadOnlineStatus looks up presence for a loaded page through
 * one of two endpoints, chosen by whether the current user is an anchor. Its subscriptions are
 * disposed in onDestroy.
 */
package com.live.videochat.module.mine;

import com.trello.rxlifecycle2.LifecycleTransformer;
import app.databinding.AppConstants;
import app.databinding2.RecyclerToolbarBaseBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.mine.dialog.AccountServiceResponseHandler;
import app.mine.dialog.FollowListCallback;
import app.mine.dialog.FollowLoadErrorHandler;
import app.mine.dialog.FollowLoadErrorHandlerAlt;
import app.mine.dialog.OnlineStatusResponseHandler;
import app.workreport.ui.follow.FollowViewHolder;
import ui.recycler.footer.BaseViewHolder;
import ui.recycler.footer.ViewTypeFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.model.FollowListInfo;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public abstract class BaseFollowActivity extends VideoChatActivity<RecyclerToolbarBaseBinding> {

    /**
     * Holds the subscriptions made by loadOnlineStatus. They are disposed before super.onDestroy,
     * so no handler runs after teardown.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * -1 marks a first-page load. Any other value is the cursor from the last response's
     * getLast().
     */
    public int lastId;

    @Override
    public void onDestroy() {
        UIHelper.dispose(disposables);
        super.onDestroy();
    }

    @Override
    public void initViews2() {
        String count = getIntent().getStringExtra("count");
        if (!TextUtils.isEmpty(count)) {
            Map<String, String> params = EventTracker.createEventParams();
            params.put("count", count);
            EventTracker.sendEvent("event_me_followers_page_show", params);
        }
        binding.toolbar.setTbTitle(getTitleRes());
        // The first lambda is refresh: resetting lastId makes onFollowListLoaded replace the list.
        // The second is load-more, which reuses the stored cursor. The factory matches every type,
        // so every row is a FollowViewHolder for getListType().
        binding.recyclerView.init(() -> {
            lastId = -1;
            loadFollowList(this);
        }, () -> loadFollowList(this), null, new ViewTypeFactory() {
            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new FollowViewHolder(parent, getListType()).holder;
            }

            @Override
            public boolean matches(int type, Object data) {
                return true;
            }
        });
        binding.recyclerView.setEmptyText(getEmptyTextRes());
    }

    public static void loadFollowList(BaseFollowActivity activity) {
        // The request is bound to the activity's destroy event, so it ends with the screen.
        LifecycleTransformer tag = activity.bindToDestroy();
        boolean isFollowing = activity.isFollowingList();
        FollowListCallback callback = new FollowListCallback(activity);
        activity.addCallback2(callback);
        // Page size is 20; isFollowing picks which list the server returns.
        ApiHelper.requestFollowList(tag, isFollowing, activity.lastId, 20, callback);
    }

    public void onFollowListLoaded(FollowListInfo info) {

        // Posting to the root view runs the update on the UI thread. For example, after a refresh
        // the response with last = 57 calls setData and sets lastId to 57; the next load-more
        // sends 57 and its rows are appended.
        binding.getRoot().post(() -> {
            binding.recyclerView.setLoadMoreEnabled(info.isHasMore());
            if (lastId == -1) {
                binding.recyclerView.setData(info.getList());
            } else {
                binding.recyclerView.addData(info.getList());
            }
            lastId = info.getLast();
        });
    }

    //获取主播在线状态
    public static void loadOnlineStatus(BaseFollowActivity activity, FollowListInfo info) {
        // Maps the page's users to an array of entity IDs in list order. An empty page still sends
        // a request with an empty array.
        Disposable dis = Observable.just(info.getList())
                .map(list -> {
                    String[] userList = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        userList[i] = list.get(i).getUser().getEntityID();
                    }
                    return userList;
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(userList -> {
                    // Anchors query the account service with action INTEGER_TWO; other users query
                    // the multi online-status API. Both handlers are observed on the io scheduler,
                    // not the main thread.
                    if (SessionManager.isCurrentUserAnchor()) {
                        Disposable disposable = ApiProvider.requestAccountService(RequestParams.create()
                                        .put("targetJid", userList)
                                        .put("action", AppConstants.INTEGER_TWO))
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new AccountServiceResponseHandler(activity, info), new FollowLoadErrorHandlerAlt(activity, info));
                        activity.disposables.add(disposable);
                    } else {
                        Disposable disposable = ApiProvider.requestMultiOnlineStatus(null, userList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new OnlineStatusResponseHandler(activity, info), new FollowLoadErrorHandler(activity, info));
                        activity.disposables.add(disposable);
                    }
                }, e -> {
                });
        // The outer chain is tracked too, and its errors are ignored.
        activity.disposables.add(dis);
    }

    public abstract boolean isFollowingList();

    public abstract int getTitleRes();

    public abstract int getEmptyTextRes();

    public abstract String getListType();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }
}
