/*
 * Implements the anchor API by turning each request into a cold RxJava Observable whose subscribe
 * step passes its emitter to XMPPIQManager.share(), leaving the result to be emitted there.
 * Nothing is sent until a caller subscribes, and each subscription sends a new request. Calls with
 * a typed result are wrapped in ApiCall, and completion-only calls use ObservableFactory over
 * Object. Follow and unfollow take two steps: the IQ may emit a pubsub node id, and when it
 * completes the handler subscribes the current user's bare JID to that node, or unsubscribes it,
 * before completing the outer stream. Errors reach an outer emitter only while it is not disposed.
 */
package co.weldania.xmpp.handlers;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.XMPPManager;

import java.util.List;

import chat.model.KeyValue;
import chat.model.SortOrder;
import chat.model.OptionPicker;
import chat.model.Size;
import chat.model.Presence;
import chat.model.TextValue;
import chat.model.WebIQResult;
import chat.model.PresenceInfo;
import chat.model.TaskCallback;

import app.chat.api.AnchorApi;

import reactive.ObservableFactory;
import reactive.ApiCall;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import co.weldania.xmpp.JidUtils;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.AbstractError;
import org.jivesoftware.smackx.pubsub.PubSubManager;

import io.reactivex.disposables.Disposable;
/**
 * Has no fields, so every call reads XMPPManager.shared() and XMPPIQManager.share() when a caller
 * subscribes, not when the method is called; the connection used is whichever one is current at
 * subscription time.
 */
public class XMPPWebIQHandler implements AnchorApi {

    /**
     * Runs synchronously on the caller's thread, because Smack's node subscribe blocks until the
     * server answers, and it ends the stream itself: completion on success, or error on any
     * exception.
     */
    private void pubSubscribe(String nodeId, ObservableEmitter<Object> emitter) {
        try {
            // Subscribes the connected user's own JID string to the node on the configured pubsub
            // service. Any exception on the way, including while building the JID, is reported
            // through the catch below.
            PubSubManager.getInstance(XMPPManager.shared().getConnection(), JidUtils.toJid(XMPPManager.shared().getPubSubServiceName())).getNode(nodeId).subscribe(XMPPManager.shared().getConnection().getUser().asBareJid().toString());
            // Reached only if the subscribe request returned without throwing, so completion means
            // the server accepted the subscription.
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Only a live emitter is given the error; in RxJava 2 an onError on a disposed emitter
            // would go to the global RxJavaPlugins error handler instead of a subscriber.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    /**
     * Mirrors pubSubscribe with one extra rule: a server answer saying the user is not subscribed
     * ends the stream normally, so repeated unfollows do not fail.
     */
    private void pubUnSubscribe(String nodeId, ObservableEmitter<Object> emitter) {
        try {
            PubSubManager.getInstance(XMPPManager.shared().getConnection(), JidUtils.toJid(XMPPManager.shared().getPubSubServiceName())).getNode(nodeId).unsubscribe(XMPPManager.shared().getConnection().getUser().asBareJid().toString());
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            // Only an XMPPErrorException carries a server error stanza to inspect; every other
            // exception type skips this check and fails the stream.
            if (e instanceof XMPPException.XMPPErrorException) {
                AbstractError xMPPError = ((XMPPException.XMPPErrorException) e).getXMPPError();
                // Not being subscribed any more counts as a successful unsubscribe
                if (xMPPError != null && xMPPError.getExtension("not-subscribed", "http://jabber.org/protocol/pubsub#errors") != null) {
                    emitter.onComplete();
                    // Returning here keeps the error branch below from also signalling onError
                    // after the stream has completed.
                    return;
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }


    @Override
    public ApiCall<List<PresenceInfo>> getAnchorList(SortOrder type, String ip, String language, String packageName, int version) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<PresenceInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PresenceInfo>> emitter) throws Exception {
                XMPPIQManager.share().getAnchorList(type, ip, language, packageName, version, emitter);
            }
        }));
    }


    /**
     * Always sends the status with mode "auto" and no language, which calls a different
     * XMPPIQManager overload than the five-argument version below.
     */
    public ObservableFactory setAnchorStatus(Presence presence, String ip, String packageName, int version) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().setAnchorStatus(presence, ip, "auto", packageName, version, emitter);
            }
        });
    }

    public ApiCall<TaskCallback> setAnchorStatusWithSync(Presence presence, String ip) {
        return setAnchorStatusWithSync(presence, ip, "", "", -1);
    }

    /**
     * Uses the same defaults as the short setAnchorStatusWithSync: empty language and package
     * name, version -1.
     */
    public ApiCall<List<PresenceInfo>> getAnchorList(SortOrder sortOrder, String ip) {
        return getAnchorList(sortOrder, ip, "", "", -1);
    }

    /**
     * Sends mode "auto" like the four-argument form, but also forwards the language.
     */
    public ObservableFactory setAnchorStatus(Presence presence, String ip, String language, String packageName, int version) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().setAnchorStatus(presence, ip, "auto", language, packageName, version, emitter);
            }
        });
    }

    /**
     * Differs from setAnchorStatus in two ways: it sends mode "manual" instead of "auto", and it
     * returns a typed TaskCallback result instead of completion only.
     */
    public ApiCall<TaskCallback> setAnchorStatusWithSync(Presence presence, String ip, String language, String packageName, int version) {

        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<TaskCallback>() {
            @Override
            public void subscribe(ObservableEmitter<TaskCallback> emitter) throws Exception {
                XMPPIQManager.share().setAnchorStatusWithSync(presence, ip, "manual", language, packageName, version, emitter);
            }
        }));
    }

    /**
     * Used only by followSomeone; the String it emits, if any, is taken as the pubsub node id to
     * subscribe to next.
     */
    private ApiCall<String> follow(final String jid, final String packageName, final int version) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> apiEmitter) {
                XMPPIQManager.share().follow(jid, packageName, version, apiEmitter);
            }
        }));
    }

    /**
     * Used only by unFollowSomeone; the String it emits, if any, is taken as the node id to
     * unsubscribe from.
     */
    private ApiCall<String> unFollow(final String jid) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> apiEmitter) {
                XMPPIQManager.share().unFollow(jid, apiEmitter);
            }
        }));
    }

    /**
     * Takes no arguments, and its stream carries no value, only completion or an error.
     */
    @Override
    public ObservableFactory disEnablePush() {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().disEnablePush(emitter);
            }
        });
    }



    /**
     * Forwards the push token together with language, package name and version in a single
     * request.
     */
    @Override
    public ObservableFactory enablePush(String token, String language, String packageName, int version) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().enablePush(token, language, packageName, version, emitter);
            }
        });
    }

    /**
     * The outer stream completes only after both steps finish. For example, if follow emits "n1"
     * and then completes, pubSubscribe("n1") runs and then completes the stream. If follow
     * completes without emitting, the stream completes at once. If follow errors, pubsub is never
     * touched.
     */
    @Override
    public ObservableFactory followSomeone(final String jid, String packageName, int version) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The follow result carries the pubsub node to subscribe to, if any
                follow(jid, packageName, version).subscribe(new Observer<String>() {
                    // Stays null until onNext runs; if several values arrive, only the last one is
                    // used.
                    public String node;

                    @Override
                    public void onComplete() {
                        String nodeContent = node;
                        if (nodeContent != null) {
                            // Runs on whatever thread the follow call completed on, and blocks it
                            // for the pubsub round trip.
                            XMPPWebIQHandler.this.pubSubscribe(nodeContent, emitter);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        node = result;
                    }

                    // The inner Disposable is not kept, so disposing the outer stream does not
                    // dispose the follow call; late inner results are held back from the outer
                    // subscriber only by the emitter's own disposed state and the isDisposed
                    // checks.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
            }
        });
    }

    @Override
    public ApiCall<List<KeyValue>> getAnchorHideType(String ip) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<KeyValue>>() {
            @Override
            public void subscribe(ObservableEmitter<List<KeyValue>> emitter) throws Exception {
                XMPPIQManager.share().getAnchorHideType(ip, emitter);
            }
        }));
    }

    @Override
    public ApiCall<List<PresenceInfo>> getAnchorStatus(List<String> list) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<PresenceInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PresenceInfo>> emitter) throws Exception {
                XMPPIQManager.share().getAnchorStatus(list, emitter);
            }
        }));
    }

    @Override
    public ApiCall<List<AnchorVideoInfo>> getAnchorVideo(String anchorJid) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<AnchorVideoInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AnchorVideoInfo>> emitter) throws Exception {
                XMPPIQManager.share().getAnchorVideo(anchorJid, emitter);
            }
        }));
    }

    @Override
    public ApiCall<List<PresenceInfo>> getExtraAnchors(String ip, String packageName, int version) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<PresenceInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PresenceInfo>> emitter) throws Exception {
                XMPPIQManager.share().getExtraAnchors(ip, packageName, version, emitter);
            }
        }));
    }

    @Override
    public ApiCall<Size> getFollowCount() {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<Size>() {
            @Override
            public void subscribe(ObservableEmitter<Size> emitter) throws Exception {
                XMPPIQManager.share().getFollowCount(emitter);
            }
        }));
    }

    @Override
    public ApiCall<OptionPicker> getFollowerList(int index, int count) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<OptionPicker>() {
            @Override
            public void subscribe(ObservableEmitter<OptionPicker> emitter) throws Exception {
                XMPPIQManager.share().getFollowerList(index, count, emitter);
            }
        }));
    }

    @Override
    public ApiCall<OptionPicker> getFollowingList(int index, int count) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<OptionPicker>() {
            @Override
            public void subscribe(ObservableEmitter<OptionPicker> emitter) throws Exception {
                XMPPIQManager.share().getFollowingList(index, count, emitter);
            }
        }));
    }

    @Override
    public ApiCall<List<TextValue>> getPaidUsers(String ip) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<TextValue>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TextValue>> emitter) throws Exception {
                XMPPIQManager.share().getPaidUsers(ip, emitter);
            }
        }));

    }

    @Override
    public ObservableFactory getQueryReportMonitorIQ() {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().queryReportMonitor(emitter);
            }
        });
    }

    /**
     * Not part of the overridden API; it takes the same address argument as the other queries plus
     * a list passed through unchanged.
     */
    public ApiCall<List<TextValue>> getUserStatus(List<String> list, String ip) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<TextValue>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TextValue>> emitter) throws Exception {
                XMPPIQManager.share().getUserStatus(list, ip, emitter);
            }
        }));

    }

    @Override
    public ApiCall<List<WorkReport>> getWorkReport(String country, String language) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<List<WorkReport>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WorkReport>> emitter) throws Exception {
                XMPPIQManager.share().getWorkReport(country, language, emitter);
            }
        }));
    }

    @Override
    public ApiCall<Boolean> isFollowing(String jid) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                XMPPIQManager.share().getFollowStatus(jid, emitter);
            }
        }));
    }

    @Override
    public ObservableFactory matchCancel(String reason) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().matchCancel(emitter, reason);
            }
        });
    }

    @Override
    public ApiCall<WebIQResult> matchUsers(String lang, String matchType, String targetRegion, List<String> targetTags, int successfulCallCount, int averageCallDuration, int maximumCallDuration, int gems, boolean pFlag, int versionCode, int userGroup, String packageName, int paid, String mediaSource) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<WebIQResult>() {
            @Override
            public void subscribe(ObservableEmitter<WebIQResult> emitter) throws Exception {
                XMPPIQManager.share().matchUsers(lang, matchType, targetRegion, targetTags, successfulCallCount, averageCallDuration, maximumCallDuration, gems, pFlag ? "1" : "0", versionCode, userGroup, packageName, paid, emitter, mediaSource);
            }
        }));
    }

    @Override
    public ApiCall<String> purchaseVideo(String anchorJid, String checkSum) {
        return ApiCall.wrap(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                XMPPIQManager.share().purchaseVideo(anchorJid, checkSum, emitter);
            }
        }));
    }

    @Override
    public ObservableFactory reportMonitor(String peer, String ip, String text, String packageName, int version, String sid, String md5, boolean isTalentShow) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().reportMonitor(peer, ip, text, emitter, packageName, version, sid, md5, isTalentShow);
            }
        });
    }

    @Override
    public ObservableFactory reportYou(String jid, int id, String text) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().reportYou(jid, id, text, emitter);
            }
        });
    }

    @Override
    public ObservableFactory sendAnchorGift(String anchorJid, String giftId, String giftPrice, String source, String sid) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().sendAnchorGift(anchorJid, giftId, giftPrice, source, sid, emitter);
            }
        });
    }

    @Override
    public ObservableFactory sendCallbackReply(String jid, String resource, boolean reply, String reason) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().sendCallbackReply(jid, resource, reply, reason, emitter);
            }
        });
    }

    @Override
    public ObservableFactory setAnchorHideType(String ip, List<KeyValue> hideType) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().setAnchorHideType(ip, hideType, emitter);
            }
        });
    }

    @Override
    public ObservableFactory unFollowSomeone(final String jid) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The unfollow result carries the pubsub node to unsubscribe from, if any
                unFollow(jid).subscribe(new Observer<String>() {
                    // Stays null until onNext runs; a null value at completion means no pubsub
                    // step is taken.
                    public String node;

                    @Override
                    public void onComplete() {
                        String nodeContent = node;
                        if (nodeContent != null) {
                            // Blocks the thread that unFollow completed on until the unsubscribe
                            // request returns.
                            XMPPWebIQHandler.this.pubUnSubscribe(nodeContent, emitter);
                        } else {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        node = result;
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
            }
        });
    }

    @Override
    public ObservableFactory updateAnchorVideo(List<AnchorVideoInfo> anchorVideoInfos) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                XMPPIQManager.share().updateAnchorVideo(anchorVideoInfos, emitter);
            }
        });
    }
}
