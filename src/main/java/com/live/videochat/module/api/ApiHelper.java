/*
 * Wraps the user session's API, blocking, auth and upload services and the ApiProvider requests in
 * RxJava streams, and reports each outcome to an ApiCallback through onSuccess or onFail. Most
 * requests go through handleCompletable or handleObservable, which bind the subscription to the
 * caller's LifecycleTransformer tag when one is given. Follow lists, anchor lists and user lookups
 * turn server responses into app models by loading a User for each jid, converting PresenceInfo
 * entries into RosterPresence and dropping anchors the user has blocked. loginXMPP builds the
 * AuthInfo itself, taking the host and port for the account's domain from XmppServerConfig. Most
 * delivery paths check the callback for null before calling it.
 */
package com.live.videochat.module.api;

import app.session.UserSession;

import app.api.callback.ActivityResponseForwarder;
import app.api.callback.AnchorListMapper;
import app.api.callback.FailureForwarder;
import app.api.callback.FailureForwarderThree;
import app.api.callback.FailureForwarderTwo;
import app.api.callback.LiveAbleSuccessForwarder;
import app.api.callback.LiveAbleSuccessForwarderTwo;
import app.api.callback.PhoneBindingSuccessForwarder;
import app.activeuser.ActiveUserItem;
import app.discovery.model.AnchorGroupList;
import app.discovery.model.AnchorItem;
import app.discovery.model.HotAnchorList;
import app.account.SessionManager;
import app.util.DeviceUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import app.chat.api.AnchorApi;
import chat.model.OptionPicker;
import chat.model.PresenceInfo;
import chat.model.Size;
import chat.model.TextValue;
import chat.model.MessageDraft;
import upload.listener.UploadProgressListener;
import app.chat.model.PresenceState;
import app.chat.model.Statistic;
import app.chat.model.AuthInfo;
import chat.model.KeyValue;
import app.chat.model.RosterPresence;
import chat.model.SortOrder;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.model.AnchorListInfo;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.model.FollowListInfo;
import com.live.videochat.model.UserProfile;
import com.live.videochat.model.VipUser;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApiHelper {
   /**
    * Completion reaches the callback as onSuccess(null) and an error as onFail with its message,
    * through handleCompletable.
    */
   public static void blockUser(LifecycleTransformer requestTag, String jid, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, UserSession.blocking().blockUser(jid), apiCallback);
   }

   /**
    * The reply to the push request is ignored, so only its completion or error is reported, as in
    * blockUser.
    */
   public static void disablePush(LifecycleTransformer requestTag, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, UserSession.api().disEnablePush(), apiCallback);
   }

   /**
    * Loads one user per list item on the io scheduler and delivers each ActiveUserItem to the callback
    * on the main thread. Only per-item results reach the callback, not completion or errors. The
    * returned observer lets the caller dispose the run.
    */
   public static Disposable fetchActiveUserOneByOne(List<Statistic> list, ApiCallback<ActiveUserItem> apiCallback) {
      // apply also returns null for an empty name, but the filter before it already removes such
      // entries, so that branch is not taken for items that pass. The user lookup in map runs on
      // the io scheduler because of subscribeOn.
      Observable observable = Observable.fromIterable(list).filter(item -> !TextUtils.isEmpty(item.name)).map(new Function<Statistic, ActiveUserItem>() {
         @Override
         public ActiveUserItem apply(Statistic item) throws Exception {
            String jid = item.name;
            if (TextUtils.isEmpty(jid)) {
               return null;
            }
            User user = UserSession.core().loadUserFromJid(jid);
            return new ActiveUserItem(jid, item, user);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // onComplete and onError tell the callback nothing. An error ends the stream, so items after
      // the failing one are never delivered.
      DisposableObserver observer = new DisposableObserver<ActiveUserItem>() {
         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable e) {
            e.getMessage();
         }

         @Override
         public void onNext(ActiveUserItem paramMap) {
            String jid = paramMap.jid;
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onSuccess(paramMap);
            }
         }
      };
      // Subscribing starts the work at once. The observer itself is returned as the Disposable, so
      // disposing it stops the remaining lookups.
      observable.subscribe(observer);
      return observer;
   }

   /**
    * Works like fetchActiveUserOneByOne but builds AnchorItem values. Because observeOn uses the
    * io scheduler, onSuccess is called on an io thread, not on the main thread.
    */
   public static Disposable fetchUserOneByOne(List<PresenceInfo> list, ApiCallback<AnchorItem> apiCallback) {
      Observable observable = Observable.fromIterable(list).filter(presence -> !TextUtils.isEmpty(presence.userId)).map(new Function<PresenceInfo, AnchorItem>() {
         @Override
         public AnchorItem apply(PresenceInfo presence) throws Exception {
            String jid = presence.userId;
            if (TextUtils.isEmpty(jid)) {
               return null;
            }
            User user = UserSession.core().loadUserFromJid(jid);
            // The presence is converted by enum name, so a name that PresenceState lacks makes
            // valueOf throw, and the stream ends through onError. A null presence stays null.
            return new AnchorItem(presence.presence == null ? null : PresenceState.valueOf(presence.presence.name()), user, jid, null);
         }
      }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
      DisposableObserver observer = new DisposableObserver<AnchorItem>() {
         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable e) {
            e.getMessage();
         }

         @Override
         public void onNext(AnchorItem anchorItem) {
            String jid = anchorItem.jid;
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onSuccess(anchorItem);
            }
         }
      };
      observable.subscribe(observer);
      return observer;
   }

   /**
    * following == true means the user already follows jid, so the call unfollows; false follows.
    * ignoreElements drops the reply and keeps only completion or error. The same app identifier
    * and number also go to getAnchorList in requestTotalAnchorJids.
    */
   public static Completable getFollowCompletable(boolean following, String jid) {
      if (following) {
         return UserSession.api().unFollowSomeone(jid).ignoreElements();
      }
      return UserSession.api().followSomeone(jid, "com.live.videochat.india", 28).ignoreElements();
   }

   /**
    * true pages through the accounts the user follows and false through the followers; start and
    * count are passed to either request unchanged.
    */
   public static Observable<OptionPicker> getFollowListObservable(boolean following, int start, int count) {
      return following ? UserSession.api().getFollowingList(start, count) : UserSession.api().getFollowerList(start, count);
   }

   /**
    * Emits the profile video of the loaded user, or completes without an item when the user, its
    * profile or the video is missing. No scheduler is set, so the lookup runs on whatever thread
    * subscribes.
    */
   public static Observable<AnchorVideoInfo> getPublicVideo(String jid) {
      return Observable.just(jid).flatMap(new Function<String, ObservableSource<AnchorVideoInfo>>() {
         @Override
         public ObservableSource<AnchorVideoInfo> apply(String userJid) throws Exception {
            User user = UserSession.core().loadUserFromJid(userJid);
            if (user == null) {
               return Observable.empty();
            }
            UserProfile profile = UserProfile.convert(user);
            if (profile == null || profile.getVideo() == null) {
               return Observable.empty();
            }
            return Observable.just(profile.getVideo());
         }
      });
   }

   /**
    * Adapts an Observable to the Completable overload by discarding its items; only completion or
    * an error reaches the callback.
    */
   public static void handleCompletable(LifecycleTransformer requestTag, Observable<?> observable, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, observable.ignoreElements(), apiCallback);
   }

   /**
    * Completion gives onSuccess(null), and an error gives onFail with String.valueOf of its
    * message, so a null message arrives as the text "null". Without a tag the subscription is left
    * to ImageBindingAdapter.subscribeCompletable. With a tag the work runs on io, results arrive
    * on the main thread, and the tag ties the request to the caller's lifecycle.
    */
   public static void handleCompletable(LifecycleTransformer requestTag, Completable completable, ApiCallback<Void> apiCallback) {
      Action onComplete = new Action() {
         @Override
         public void run() throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onSuccess(null);
            }
         }
      };
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            e.getMessage();
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail(String.valueOf(e.getMessage()));
            }
         }
      };
      if (requestTag == null) {
         ImageBindingAdapter.subscribeCompletable(completable, onComplete, onError);
      } else {
         completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(requestTag).subscribe(onComplete, onError);
      }
   }

   /**
    * index is a one-element array used as an in/out cursor. The map writes response.selectedIndex
    * into index[0], so the next requestFollowingAnchors call starts there. Example: index {0} and
    * a response with selectedIndex 20 leave index[0] == 20. Each option yields one AnchorItem even
    * when no User is loaded for its label.
    */
   public static void handleFollowAnchors(Observable<OptionPicker> observable, LifecycleTransformer requestTag, int[] index, ApiCallback<List<AnchorItem>> apiCallback) {
      handleObservable(observable.map(new Function<OptionPicker, List<AnchorItem>>() {
         @Override
         public List<AnchorItem> apply(OptionPicker response) throws Exception {
            // The write happens on the thread that runs the map, before the list reaches the
            // callback.
            index[0] = response.selectedIndex;
            List<OptionPicker.Option> entries = response.options;
            ArrayList<AnchorItem> anchorItems = new ArrayList<>();
            for (OptionPicker.Option entry : entries) {
               User user = UserSession.core().loadUserFromJid(entry.label);
               anchorItems.add(new AnchorItem(null, user));
            }
            return anchorItems;
         }
      }), requestTag, apiCallback);
   }

   /**
    * Unlike handleFollowAnchors, options whose label loads no User are skipped. FollowListInfo
    * also carries selectedIndex and expanded, the same two fields that requestFollowAnchorJids
    * stores as last and hasMore.
    */
   public static void handleFollowList(Observable<OptionPicker> observable, LifecycleTransformer requestTag, ApiCallback<FollowListInfo> apiCallback) {
      handleObservable(observable.map(new Function<OptionPicker, FollowListInfo>() {
         @Override
         public FollowListInfo apply(OptionPicker response) throws Exception {
            List<OptionPicker.Option> list = response.options;
            ArrayList<VipUser> vipUsers = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
               OptionPicker.Option entry = list.get(i);
               User user = UserSession.core().loadUserFromJid(entry.label);
               if (user != null) {
                  vipUsers.add(new VipUser(user, entry.selected));
               }
            }
            return new FollowListInfo(response.selectedIndex, response.expanded, vipUsers);
         }
      }), requestTag, apiCallback);
   }

   /**
    * The subscription and its threading are left to ImageBindingAdapter.subscribeObservable with
    * the given tag. Each emitted item calls onSuccess, a null item becomes onFail("data = null"),
    * and an error becomes onFail with String.valueOf of its message.
    */
   public static <T> void handleObservable(Observable<T> observable, LifecycleTransformer requestTag, ApiCallback<T> apiCallback) {
      ImageBindingAdapter.subscribeObservable(observable, requestTag, new Consumer<T>() {
         @Override
         public void accept(T data) throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 == null) {
               return;
            }
            if (data != null) {
               callback1.onSuccess(data);
            } else {
               callback1.onFail("data = null");
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            e.getMessage();
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail(String.valueOf(e.getMessage()));
            }
         }
      });
   }

   /**
    * Used by filterBlockedAnchors for each entry's jid.
    */
   public static boolean isBlocked(String jid) {
      return UserSession.blocking().isBlocked(jid);
   }

   /**
    * An account of the form "a@b" is split at its first '@': username "a" and domain "b". The host
    * is "b" unless the config maps "b" to another host, and the port is 5222 unless a port is
    * mapped. "a@b@c" gives domain "b@c". Without '@', only the username is set, and domain, host
    * and port keep AuthInfo's defaults. Authentication runs on XMPPManager.LOGIN_POOL, and the
    * callback is called on the main thread.
    */
   public static void loginXMPP(LifecycleTransformer requestTag, String account, String password, ApiCallback<Void> apiCallback) {
      AuthInfo authInfo = new AuthInfo();
      authInfo.type = AuthInfo.AuthType.Username;
      if (account.contains("@")) {
         authInfo.username = account.substring(0, account.indexOf("@"));
         authInfo.domain = account.substring(account.indexOf("@") + 1);
         // Host configured for the domain, else the domain itself
         XmppServerConfig hostConfig = XmppServerConfig.getInstance();
         String hostDomain = authInfo.domain;
         HostMapping hostMapping = hostConfig.mapping;
         authInfo.host = hostMapping != null && hostMapping.hosts.containsKey(hostDomain) ? hostMapping.hosts.get(hostDomain) : hostDomain;
         // Port configured for the domain, else 5222
         XmppServerConfig portConfig = XmppServerConfig.getInstance();
         String portDomain = authInfo.domain;
         HostMapping portMapping = portConfig.mapping;
         // 5222 is the standard XMPP client port.
         int port = 5222;
         if (portMapping != null && portMapping.ports.containsKey(portDomain)) {
            Integer configuredPort = portMapping.ports.get(portDomain);
            // A mapping entry whose value is null keeps the default port.
            if (configuredPort != null) {
               port = configuredPort;
            }
         }
         authInfo.port = port;
      } else {
         authInfo.username = account;
      }
      authInfo.password = password;
      // Callers without an activity (autoLogin) pass no tag: the sign-in is then not bound to a lifecycle.
      Completable signIn = UserSession.auth().authenticate(authInfo).subscribeOn(Schedulers.from(XMPPManager.LOGIN_POOL)).observeOn(AndroidSchedulers.mainThread());
      (requestTag != null ? signIn.compose(requestTag) : signIn).subscribe(new Action() {
         @Override
         public void run() throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onSuccess(null);
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            e.getMessage();
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail(String.valueOf(e.getMessage()));
            }
         }
      });
   }

   /**
    * If building or subscribing to the logout throws at once, the exception is logged and the
    * callback still gets onSuccess, so the caller goes on as though logged out. LoginState.reset()
    * runs in both cases, right after handleCompletable returns, which need not be after the logout
    * has finished.
    */
   public static void logoutXMPP(LifecycleTransformer requestTag, ApiCallback<Void> apiCallback) {
      try {
         handleCompletable(requestTag, UserSession.auth().logout(), apiCallback);
      } catch (Exception e) {
         LogBuilder.appendAndLog(LogBuilder.builder("logoutXMPP Exception "),
               TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage(), "LoginHelper");
         if (apiCallback != null) {
            apiCallback.onSuccess(null);
         }
      }
      LoginState.reset();
   }

   /**
    * The lambda's own parameter is ignored and the captured jid is loaded instead; both hold the
    * same value because the stream starts from just(jid). If no user is loaded, the stream
    * completes without an item.
    */
   public static Observable<UserProfile> queryUser(String jid) {
      return Observable.just(jid).flatMap(new Function<String, ObservableSource<UserProfile>>() {
         @Override
         public ObservableSource<UserProfile> apply(String value) throws Exception {
            User user = UserSession.core().loadUserFromJid(jid);
            if (user != null) {
               return Observable.just(UserProfile.convert(user));
            }
            return Observable.empty();
         }
      });
   }

   /**
    * The tag is optional here. The response goes to ActivityResponseForwarder, and an error
    * reaches onFail as e.toString(), so the exception class is included along with the message,
    * unlike handleObservable.
    */
   @SuppressLint({"CheckResult"})
   public static void requestActivity(LifecycleTransformer requestTag, ApiCallback<VCProto.ActivityResponse> apiCallback) {
      Observable observable = ApiProvider.requestActivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      (requestTag != null ? observable.compose(requestTag) : observable).subscribe(new ActivityResponseForwarder(apiCallback), e -> {
         if (apiCallback != null) {
            apiCallback.onFail(e.toString());
         }
      });
   }

   /**
    * pageKey and pageIndex are sent only when pageKey is non-empty, so a first-page request
    * carries just language and pageSize. The tag is always applied here. The returned Disposable
    * lets the caller cancel the page load.
    */
   @SuppressLint({"CheckResult"})
   public static Disposable requestAnchorListHot(LifecycleTransformer requestTag, String language, String pageKey, int pageIndex, int pageSize, ApiCallback<HotAnchorList> apiCallback) {
      RequestParams params = new RequestParams();
      params.put("language", language);
      if (!TextUtils.isEmpty(pageKey)) {
         params.put("pageKey", pageKey);
         params.put("pageIndex", pageIndex);
      }
      params.put("pageSize", pageSize);
      // Each response is wrapped by the HotAnchorList constructor before it reaches the main
      // thread.
      Observable<HotAnchorList> observable = ApiProvider.requestAnchorListHot(params)
            .map(HotAnchorList::new).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(requestTag);
      return observable.subscribe(apiCallback::onSuccess, new FailureForwarderThree(apiCallback));
   }

   /**
    * Builds the same parameters as requestAnchorListHot. The response is mapped by an
    * AnchorListMapper built from refresh and the caller's list, and errors go to FailureForwarder.
    */
   @SuppressLint({"CheckResult"})
   public static void requestAnchorListNew(LifecycleTransformer requestTag, String language, String pageKey, int pageIndex, int pageSize, ApiCallback<AnchorGroupList> apiCallback, boolean refresh, List<Object> list) {
      RequestParams params = new RequestParams();
      params.put("language", language);
      if (!TextUtils.isEmpty(pageKey)) {
         params.put("pageKey", pageKey);
         params.put("pageIndex", pageIndex);
      }
      params.put("pageSize", pageSize);
      ApiProvider.requestAnchorListNew(params).map((Function<VCProto.AnchorListNewResponse, AnchorGroupList>) new AnchorListMapper(refresh, list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((LifecycleTransformer<AnchorGroupList>) requestTag).subscribe(apiCallback::onSuccess, new FailureForwarder(apiCallback));
   }

   /**
    * Unlike requestFollowAnchorJids, the converted presences reach the consumer as they are, with
    * no callback wrapping and no blocked-anchor filtering.
    */
   public static void requestAnchorStatusByJids(LifecycleTransformer<List<RosterPresence>> requestTag, List<String> jids, Consumer<List<RosterPresence>> consumer) {
      ImageBindingAdapter.subscribeObservable(UserSession.api().getAnchorStatus(jids).map(ApiHelper::toRosterPresences), requestTag, consumer);
   }

   /**
    * The error's message is passed raw, so onFail may receive null, unlike handleObservable, which
    * passes the text "null".
    */
   public static void requestAutoGreetList(LifecycleTransformer requestTag, String userJid, ApiCallback<VCProto.UserAutoGreetResponse> apiCallback) {
      ApiProvider.requestUserAutoGreet(userJid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(requestTag).subscribe(new Consumer<VCProto.UserAutoGreetResponse>() {
         @Override
         public void accept(VCProto.UserAutoGreetResponse userAutoGreetResponse) throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onSuccess(userAutoGreetResponse);
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail(e.getMessage());
            }
         }
      });
   }

   public static void requestBlockList(LifecycleTransformer requestTag, ApiCallback<List<User>> apiCallback) {
      handleObservable(UserSession.blocking().getBlockList(), requestTag, apiCallback);
   }

   /**
    * The empty jid makes requestUser return UserSession.currentUser() instead of looking up a jid.
    */
   public static void requestCurrentUser(LifecycleTransformer requestTag, ApiCallback<User> apiCallback) {
      requestUser(requestTag, "", apiCallback);
   }

   /**
    * Passes the current jid, so the user is loaded through loadUserFromJid rather than taken from
    * the session.
    */
   public static void requestCurrentUserFromServer(LifecycleTransformer requestTag, ApiCallback<User> apiCallback) {
      requestUser(requestTag, SessionManager.getCurrentJid(), apiCallback);
   }

   public static void requestFollow(boolean following, LifecycleTransformer requestTag, String jid, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, getFollowCompletable(following, jid), apiCallback);
   }

   /**
    * Chain: one page of the following list becomes a list of jids (the option labels), those jids
    * are queried for anchor status, the results become RosterPresence entries, blocked or
    * empty-jid anchors are dropped, and the rest is delivered. anchorListInfo is created for each
    * call; its last and hasMore are set in the first map on an io thread and read with the list on
    * the main thread.
    */
   public static void requestFollowAnchorJids(LifecycleTransformer requestTag, int start, int count, ApiCallback<AnchorListInfo> apiCallback) {
      AnchorListInfo anchorListInfo = new AnchorListInfo();
      getFollowListObservable(true, start, count).map(new Function<OptionPicker, List<String>>() {
         @Override
         public List<String> apply(OptionPicker response) throws Exception {
            anchorListInfo.setLast(response.selectedIndex);
            anchorListInfo.setHasMore(response.expanded);
            ArrayList<String> jids = new ArrayList<>();
            List<OptionPicker.Option> entries = response.options;
            for (int i = 0; i < entries.size(); i++) {
               jids.add(entries.get(i).label);
            }
            return jids;
         }
      }).flatMap(new Function<List<String>, Observable<List<RosterPresence>>>() {
         @Override
         public Observable<List<RosterPresence>> apply(List<String> jids) throws Exception {
            return UserSession.api().getAnchorStatus(jids).map(ApiHelper::toRosterPresences);
         }
      }).map(BlockedAnchorFilter.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(requestTag).subscribe(new Consumer<List<RosterPresence>>() {
         @Override
         public void accept(List<RosterPresence> list) throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 == null) {
               return;
            }
            // A null list and any error both give onFail(""), so the caller cannot tell the two
            // failures apart.
            if (list != null) {
               anchorListInfo.setList(list);
               apiCallback.onSuccess(anchorListInfo);
               return;
            }
            callback1.onFail("");
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail("");
            }
         }
      });
   }

   public static void requestFollowCount(LifecycleTransformer requestTag, ApiCallback<Size> apiCallback) {
      handleObservable(UserSession.api().getFollowCount(), requestTag, apiCallback);
   }

   public static void requestFollowList(LifecycleTransformer requestTag, boolean following, int start, int count, ApiCallback<FollowListInfo> apiCallback) {
      handleFollowList(getFollowListObservable(following, start, count), requestTag, apiCallback);
   }

   /**
    * index[0] is read as the start offset; handleFollowAnchors then moves it on to the response's
    * selectedIndex.
    */
   public static void requestFollowingAnchors(LifecycleTransformer requestTag, int[] index, int count, ApiCallback<List<AnchorItem>> apiCallback) {
      handleFollowAnchors(getFollowListObservable(true, index[0], count), requestTag, index, apiCallback);
   }

   /**
    * Sends the same request as requestLiveRoom; only the forwarder that receives the response
    * differs.
    */
   @SuppressLint({"CheckResult"})
   public static void requestLiveEntry(LifecycleTransformer requestTag, ApiCallback<VCProto.LiveAbleResponse> apiCallback) {
      Observable observable = ApiProvider.requestLiveEntry(RequestParams.create()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      (requestTag != null ? observable.compose(requestTag) : observable).subscribe(new LiveAbleSuccessForwarder(apiCallback), e -> {
         if (apiCallback != null) {
            apiCallback.onFail(e.toString());
         }
      });
   }

   /**
    * Shares the live-entry request with requestLiveEntry and passes the response to
    * LiveAbleSuccessForwarderTwo instead.
    */
   @SuppressLint({"CheckResult"})
   public static void requestLiveRoom(LifecycleTransformer requestTag, ApiCallback<VCProto.LiveAbleResponse> apiCallback) {
      Observable observable = ApiProvider.requestLiveEntry(RequestParams.create()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      (requestTag != null ? observable.compose(requestTag) : observable).subscribe(new LiveAbleSuccessForwarderTwo(apiCallback), e -> {
         if (apiCallback != null) {
            apiCallback.onFail(e.toString());
         }
      });
   }

   /**
    * Keyed by the current user id, read when the method is called.
    */
   public static void requestPaidUsers(LifecycleTransformer requestTag, ApiCallback<List<TextValue>> apiCallback) {
      handleObservable(UserSession.api().getPaidUsers(SessionManager.getCurrentUserId()), requestTag, apiCallback);
   }

   /**
    * openId, phone and token are sent as request parameters under those names, and the tag is
    * optional.
    */
   public static void requestPhoneBinding(LifecycleTransformer requestTag, ApiCallback<VCProto.PhoneBindingResponse> apiCallback, String openId, String phone, String token) {
      RequestParams params = RequestParams.create();
      params.put("openId", openId);
      params.put("phone", phone);
      params.put("token", token);
      Observable observable = ApiProvider.requestPhoneBinding(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      (requestTag != null ? observable.compose(requestTag) : observable).subscribe(new PhoneBindingSuccessForwarder(apiCallback), e -> {
         if (apiCallback != null) {
            apiCallback.onFail(e.toString());
         }
      });
   }

   public static void requestPrivateVideos(String jid, LifecycleTransformer requestTag, ApiCallback<List<AnchorVideoInfo>> apiCallback) {
      handleObservable(UserSession.api().getAnchorVideo(jid), requestTag, apiCallback);
   }

   public static void requestProfileList(LifecycleTransformer requestTag, ApiCallback<List<KeyValue>> apiCallback) {
      handleObservable(UserSession.api().getAnchorHideType(SessionManager.getCurrentUserId()), requestTag, apiCallback);
   }

   /**
    * The tag is always applied; errors go to FailureForwarderTwo.
    */
   @SuppressLint({"CheckResult"})
   public static void requestQuickMatch(LifecycleTransformer requestTag, ApiCallback<VCProto.MatchResponse> apiCallback) {
      ApiProvider.requestQuickMatchInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose((LifecycleTransformer<VCProto.MatchResponse>) requestTag).subscribe(apiCallback::onSuccess, new FailureForwarderTwo(apiCallback));
   }

   /**
    * An empty pageKey asks the four-argument overload for the first page.
    */
   public static void requestTotalAnchorJids(LifecycleTransformer requestTag, SortOrder sortOrder, ApiCallback<List<RosterPresence>> apiCallback) {
      requestTotalAnchorJids(requestTag, sortOrder, "", apiCallback);
   }

   /**
    * An empty jid selects the session's current user; any other jid goes through loadUserFromJid.
    * A null user becomes onFail("user = null").
    */
   public static void requestUser(LifecycleTransformer requestTag, String jid, ApiCallback<User> apiCallback) {
      ImageBindingAdapter.subscribeObservable(Observable.just(jid).map(new Function<String, User>() {
         @Override
         public User apply(String userJid) throws Exception {
            if (TextUtils.isEmpty(userJid)) {
               return UserSession.currentUser();
            }
            return UserSession.core().loadUserFromJid(userJid);
         }
      }), requestTag, new Consumer<User>() {
         @Override
         public void accept(User user) throws Exception {
            String message = "requestUser user: " + user;
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               if (user != null) {
                  callback1.onSuccess(user);
               } else {
                  callback1.onFail("user = null");
               }
            }
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable e) throws Exception {
            e.getMessage();
            ApiCallback callback1 = apiCallback;
            if (callback1 != null) {
               callback1.onFail(String.valueOf(e.getMessage()));
            }
         }
      });
   }

   /**
    * The report is keyed by the country and language.
    */
   public static void requestWorkReport(LifecycleTransformer requestTag, ApiCallback<List<WorkReport>> apiCallback) {
      // The country and language are read from the device each time the method runs.
      AnchorApi apiHandler = UserSession.api();
      App app = App.instance;
      // The handler's work-report IQ carries country and language attributes.
      handleObservable(apiHandler.getWorkReport(DeviceUtils.getCountry2(), DeviceUtils.getLanguageCode()), requestTag, apiCallback);
   }

   /**
    * Fire-and-forget: there is no callback. On completion a CallbackReplyAction built from the
    * same four values runs, and errors are only printed.
    */
   public static void sendCallbackReply(String jid, String callbackId, boolean accepted, String reply) {
      ImageBindingAdapter.subscribeCompletable(UserSession.api().sendCallbackReply(jid, callbackId, accepted, reply),
            new CallbackReplyAction(jid, callbackId, accepted, reply), Throwable::printStackTrace);
   }

   public static void unblockUser(LifecycleTransformer requestTag, String jid, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, UserSession.blocking().unblockUser(jid), apiCallback);
   }

   /**
    * The reply to the update is discarded by the Completable overload; only completion or an error
    * is reported.
    */
   public static void updatePrivateVideos(LifecycleTransformer requestTag, List<AnchorVideoInfo> videos, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, updatePrivateVideos(videos), apiCallback);
   }

   /**
    * Stores the list under the current user id, read when the method is called.
    */
   public static void updateProfileList(LifecycleTransformer requestTag, List<KeyValue> list, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, UserSession.api().setAnchorHideType(SessionManager.getCurrentUserId(), list), apiCallback);
   }

   /**
    * The device country is copied into the current user only when the Completable is subscribed,
    * inside handleCompletable.
    */
   public static void updateUser(LifecycleTransformer requestTag, ApiCallback<Void> apiCallback) {
      handleCompletable(requestTag, updateUser(), apiCallback);
   }

   /**
    * The third argument to uploadFile2 is always null here; progress goes to the given listener.
    */
   public static Observable<MessageDraft> uploadFile(File file, UploadProgressListener mediaInfo) {
      return UserSession.upload().uploadFile2(file, mediaInfo, null);
   }

   // The anchor handler answers chat.model.PresenceInfo; the app's lists hold RosterPresence (same enum order)
   public static List<RosterPresence> toRosterPresences(List<PresenceInfo> infos) {
      // The output keeps the input's order, one RosterPresence for each PresenceInfo. An empty
      // input gives an empty list.
      List<RosterPresence> result = new ArrayList<>();
      for (PresenceInfo info : infos) {
         RosterPresence presence = new RosterPresence();
         presence.jid = info.userId;
         presence.statusText = info.statusMessage;
         // Conversion is by enum name, so a name that PresenceState lacks throws and fails the
         // enclosing stream.
         presence.presence = info.presence == null ? null : PresenceState.valueOf(info.presence.name());
         result.add(presence);
      }
      return result;
   }

   // Removes entries whose jid is empty or blocked
   public static List filterBlockedAnchors(List list) throws Exception {
      // Changes the given list in place and returns the same reference; a null list is returned as
      // null. Each element is cast to RosterPresence, so any other type throws ClassCastException.
      if (list != null) {
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            String jid = ((RosterPresence) iterator.next()).jid;
            if (TextUtils.isEmpty(jid) || isBlocked(jid)) {
               iterator.remove();
            }
         }
      }
      return list;
   }

   /**
    * Pages by pageKey and converts the result, but unlike requestFollowAnchorJids it does not drop
    * blocked anchors.
    */
   public static void requestTotalAnchorJids(LifecycleTransformer requestTag, SortOrder sortOrder, String pageKey, ApiCallback<List<RosterPresence>> apiCallback) {
      handleObservable(UserSession.api().getAnchorList(sortOrder, SessionManager.getCurrentUserId(), pageKey, "com.live.videochat.india", 28).map(ApiHelper::toRosterPresences), requestTag, apiCallback);
   }

   public static Completable updatePrivateVideos(List<AnchorVideoInfo> videos) {
      return UserSession.api().updateAnchorVideo(videos).ignoreElements();
   }

   public static Completable updateUser() {
      // Wrapping the country update in Single.create defers it to subscription time, so the
      // country is read then, not when updateUser() is called. When there is no current user, the
      // update is skipped but pushUser still runs.
      return Single.create(new SingleOnSubscribe<Object>() {
         @Override
         public void subscribe(SingleEmitter<Object> emitter) {
            if (UserSession.currentUser() != null) {
               UserSession.currentUser().setDeviceCountry(DeviceInfoCache.get().getDeviceCountry());
            }
            Object value = new Object();
            emitter.onSuccess(value);
         }
      }).flatMapCompletable(new Function<Object, CompletableSource>() {
         @Override
         public CompletableSource apply(Object value) {
            return UserSession.core().pushUser().ignoreElements();
         }
      });
   }

   /**
    * Each MessageDraft the upload emits reaches onSuccess, so the callback may be called more than
    * once.
    */
   public static void uploadFile(File file, LifecycleTransformer requestTag, ApiCallback<MessageDraft> apiCallback, UploadProgressListener mediaInfo) {
      handleObservable(uploadFile(file, mediaInfo), requestTag, apiCallback);
   }

   // ---- small forwards used by the consumers of this package (one callback, one value) ----

   public static void handleLiveAbleResponse(ApiCallback apiCallback, VCProto.LiveAbleResponse response) {
      // This and the forwards below it hand their value straight to deliverValue, which drops it
      // when the callback is null.
      deliverValue(apiCallback, response);
   }

   public static void handleLiveAbleResult(ApiCallback apiCallback, VCProto.LiveAbleResponse response) {
      deliverValue(apiCallback, response);
   }

   public static void handlePhoneBindingResponse(ApiCallback apiCallback, VCProto.PhoneBindingResponse response) {
      deliverValue(apiCallback, response);
   }

   public static void handleActivityResponse(ApiCallback apiCallback, VCProto.ActivityResponse response) {
      deliverValue(apiCallback, response);
   }

   public static void deliverResult(ApiCallback apiCallback, Object value) {
      deliverValue(apiCallback, value);
   }

   /** A null callback drops the value. */
   public static void deliverValue(ApiCallback apiCallback, Object value) {
      if (apiCallback != null) {
         apiCallback.onSuccess(value);
      }
   }

   public static void handleError(ApiCallback apiCallback, Throwable throwable) {
      // Like reportError and reportFailure, this only forwards to handleFailure.
      handleFailure(apiCallback, throwable);
   }

   /** Passes the failure on as text; a null callback drops it. */
   public static void handleFailure(ApiCallback apiCallback, Throwable throwable) {
      if (apiCallback != null) {
         // toString includes the exception class as well as its message.
         apiCallback.onFail(throwable.toString());
      }
   }

   /** Removes, in place, the anchors with an empty jid and those the user has blocked. */
   public static void removeBlockedAnchors(List<RosterPresence> list) {
      if (list == null) {
         return;
      }
      // retainAll keeps each element of list that equals one in kept, in list's original order, so
      // the caller's own list ends up holding only the kept entries, whatever apply returns.
      List<RosterPresence> kept = BlockedAnchorFilter.INSTANCE.apply(list);
      list.retainAll(kept);
   }

   /**
    * Same effect as handleError.
    */
   public static void reportError(ApiCallback apiCallback, Throwable throwable) {
      handleFailure(apiCallback, throwable);
   }

   public static void reportFailure(ApiCallback apiCallback, Throwable throwable) {
      handleFailure(apiCallback, throwable);
   }

   /**
    * Same effect as deliverResult and deliverValue.
    */
   public static void deliverResponse(ApiCallback apiCallback, Object value) {
      deliverValue(apiCallback, value);
   }

    /** ResourceLoadFunction.IDENTITY_MAPPER: the result is passed on unchanged. */
    public static Object mapResult(Object result) {
        return result;
    }
}
