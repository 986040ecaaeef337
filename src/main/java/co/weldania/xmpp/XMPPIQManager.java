/*
 * Sends the app's own IQ requests over the shared Smack connection and reports each reply as
 * RxJava emitter events: push registration, anchor lists and status, follows, user matching,
 * reports, gifts, anchor videos and call signaling. Most request methods follow one path: check
 * for an authenticated connection, build the IQ, stamp its sender with the cached full JID from
 * initFullJId and its recipient with a service name from XMPPManager, then send it with
 * sendIqWithResponseCallback. A reply of the expected IQ subclass is emitted with onNext, followed
 * by onComplete. A failed send, an exception callback or a missing connection goes through
 * onError, which also forces a reconnect. The two call-signaling senders have no emitter and
 * report outcomes to XMPPCallManager instead, and all requests share the singleton instance and
 * its cached fullFromJid.
 */
package co.weldania.xmpp;

import app.session.UserSession;

import co.weldania.xmpp.SessionState;

import co.weldania.core.dao.DatabaseQueries;
import app.chat.data.ServiceConfig;
import chat.event.ChatEvent;

import chat.model.Attachment;
import chat.model.OptionPicker;
import chat.model.Size;
import chat.model.KeyValue;
import chat.model.Label;
import chat.model.TaskCallback;
import chat.model.Presence;
import chat.model.PresenceInfo;
import chat.model.SortOrder;
import chat.model.TextValue;
import chat.model.WebIQResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import org.joda.time.DateTime;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import co.weldania.xmpp.iq.AnchorIQ;
import co.weldania.xmpp.iq.AnchorVideoIQ;
import co.weldania.xmpp.iq.CallbackReplyIQ;
import co.weldania.xmpp.iq.EnablePushIQ;
import co.weldania.xmpp.iq.FollowCountIQ;
import co.weldania.xmpp.iq.FollowIQ;
import co.weldania.xmpp.iq.FollowQueryIQ;
import co.weldania.xmpp.iq.FollowStatusIQ;
import co.weldania.xmpp.iq.GiftIQ;
import co.weldania.xmpp.iq.MatchExIQ;
import co.weldania.xmpp.iq.MatchIQ;
import co.weldania.xmpp.iq.QueryReportMonitorIQ;
import co.weldania.xmpp.iq.ReportIQ;
import co.weldania.xmpp.iq.ReportMonitorIQ;
import co.weldania.xmpp.iq.UnFollowIQ;
import co.weldania.xmpp.iq.UserIQ;
import co.weldania.xmpp.iq.WorkReportIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.push_notifications.element.DisablePushNotificationsIQ;
import org.jivesoftware.smackx.rsm.packet.RSMSet;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Stateless apart from the cached sender JID, so a single shared instance serves every caller;
 * reply handlers run on Smack's callback threads, not the caller's.
 */
public class XMPPIQManager {
    /**
     * Created eagerly when the class loads; because the field is public and not final, share()
     * still checks for null and recreates it if something cleared it.
     */
    public static XMPPIQManager instance = new XMPPIQManager();

    /**
     * Full JID (bare entity id, a slash, then the XMPPManager resource) stamped as the sender of
     * every outgoing request; filled lazily by initFullJId and then reused.
     */
    public String fullFromJid;

    /**
     * Requires all three conditions: a connection object exists, its socket is connected, and
     * login has finished. A connected but not yet authenticated session counts as disconnected, so
     * requests made during login fail at once through onError instead of being sent.
     */
    private boolean isConnected(){
        AbstractXMPPConnection xmppConnection = XMPPManager.shared().getConnection();
        return xmppConnection != null && xmppConnection.isConnected() && xmppConnection.isAuthenticated();
    }

    /**
     * Builds an unsent outgoing message from the current user with a fresh random UUID as its
     * entity id and the current time as its date; the caller attaches it to a thread.
     */
    private Message newFriendsMessage(User user, int type){
        Message message = new Message();
        // The entity is registered with DaoCore before any field is set, so the setters below
        // update an entity that is already tracked rather than a detached object.
        DaoCore.createEntity(message);
        message.setSender(UserSession.currentUser());
        // Status 2 and delivered 0 are the initial values for these locally created messages;
        // other code reading these fields depends on the same numbers.
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(type);
        return message;
    }

    // Adds a friends message to the thread with the given user, creating the thread first if there is none.
    private void requestFriends(String entityID, int type){
        // Both lookups are local database reads keyed by the same entity id, so the thread and the
        // user are expected to share one identifier.
        co.weldania.core.dao.Thread thread = DatabaseQueries.instance.fetchThread(entityID);
        User user = DatabaseQueries.instance.fetchUser(entityID);
        // With no stored user for the id, nothing is created and no event is published; the
        // request is dropped without notice.
        if (user != null){
            ArrayList<User> users = new ArrayList<>();
            users.add(user);
            if (thread == null){
                // The new thread is created asynchronously; the message is added only inside
                // doOnSuccess, and subscribe is what starts the work, so removing that call would
                // skip both creation and the message.
                UserSession.thread().createThread(user.getEntityID(), users).doOnSuccess(new Consumer<co.weldania.core.dao.Thread>() {
                    @Override
                    public void accept(co.weldania.core.dao.Thread createdThread) throws Exception {
                        // A null thread from a successful creation leaves nothing to attach to, so
                        // no message or event is produced in that case.
                        if (createdThread != null){
                            Message message = newFriendsMessage(user, type);
                            createdThread.addMessage(message);
                            ChatEvent messageEvent = ChatEvent.ofMessage(message.getThread(), message);
                            // The message event is published before the thread event so listeners
                            // see the message before they refresh the new thread's entry.
                            UserSession.events().source().onNext(messageEvent);
                            UserSession.events().source().onNext(ChatEvent.ofThread(createdThread));
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }).subscribe(new Consumer<co.weldania.core.dao.Thread>() {
                    @Override
                    public void accept(co.weldania.core.dao.Thread createdThread) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Creation errors are consumed here so that the subscription does not
                        // raise an unhandled-error; nothing is logged or retried.
                        if (e != null){
                            e.getLocalizedMessage();
                        }
                    }
                });
            }else {
                // With a thread already stored, the message is added synchronously on the calling
                // thread, with no database round trip for creation.
                Message message = newFriendsMessage(user, type);
                thread.addMessage(message);
                ChatEvent messageEvent = ChatEvent.ofMessage(message.getThread(), message);
                UserSession.events().source().onNext(messageEvent);
                // An existing thread raises a details event, whereas a newly created one raises a
                // plain thread event, so listeners can tell an update from an addition.
                UserSession.events().source().onNext(ChatEvent.ofThreadDetails(thread));
            }
        }
    }

    /**
     * Returns the shared instance, creating a new one if the static field was set to null; the
     * check is not synchronized, so two threads racing here could each create one.
     */
    public static XMPPIQManager share(){
        if (instance == null){
            instance = new XMPPIQManager();
        }
        return instance;
    }

    /**
     * Shared failure path of the requests. The error is passed on only while the emitter is not
     * disposed, and a reconnect is always forced
     * afterwards, even when the cause was not a network error.
     */
    public void onError(Throwable e, ObservableEmitter emitter){
        String logString = " error:" + e;
        e.printStackTrace();
        ObservableEmitter createEmitter = emitter;
        if(!createEmitter.isDisposed()){
            createEmitter.onError(e);
        }
        XMPPReconnectionManager.share().forceDoReconnect();
    }

    /**
     * Registers this device for push delivery. The reply's content is ignored: any reply completes
     * the emitter with no onNext, and only send errors, exception callbacks or a missing
     * connection go to onError.
     */
    public void enablePush(String token, String lang, String version, int versionCode, ObservableEmitter callback) throws XmppStringprepException {
        if (isConnected()){
            // newParams seeds the map with the os-type and push-service pairs; the five puts below
            // add the per-call values, overwriting any existing key of the same name.
            HashMap<String,String> pushExt = SessionState.newParams("os-type", "Android", "push-service", "FCM");
            pushExt.put("lang", lang);
            pushExt.put("token", token);
            pushExt.put("os", "android");
            // The version argument is sent under the pkgName key and versionCode, turned into
            // decimal text, under the version key; for example versionCode 42 is sent as "42".
            pushExt.put("pkgName", version);
            pushExt.put("version", String.valueOf(versionCode));
            initFullJId();
            // JidCreate.from can throw XmppStringprepException for a malformed push service name;
            // that exception is declared on the method and reaches the caller directly instead of
            // passing through onError.
            EnablePushIQ enableIq = new EnablePushIQ(JidCreate.from(XMPPManager.shared().getPushServiceName()),
                    "PushNotifications", pushExt);
            enableIq.setFrom(fullFromJid);

            String logString = " enablePush:" + enableIq.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(enableIq, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

                        SessionState.logStanza(packet, SessionState.logPrefix(" enablePush:"));
                        // Completion only; callers waiting for a value from this emitter receive
                        // none.
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {

                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            // Reached when isConnected fails; the emitter gets this Throwable and a reconnect is
            // forced by onError.
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Turns off push delivery at the push service name. Any reply, and also a reply-level
     * exception, completes the emitter; only a failed send or a missing connection reaches onError
     * and the forced reconnect.
     */
    public void disEnablePush(ObservableEmitter callback) throws XmppStringprepException {
        if (isConnected()){
            // Like enablePush, a malformed push service name throws XmppStringprepException
            // straight out of this method.
            IQ disablePush = new DisablePushNotificationsIQ(JidCreate.from(XMPPManager.shared().getPushServiceName()),
                    "PushNotifications");

            SessionState.logPrefix(" disEnablePush:").append(disablePush.toXML(null)).toString();
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(disablePush, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

                        SessionState.logStanza(packet, SessionState.logPrefix(" disEnablePush:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {

                        // An exception reported after sending, such as a timeout, is turned into
                        // normal completion here rather than an error.
                        callback.onComplete();
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Fetches the extra anchor list. The ip, package name and version code go with the request,
     * and the reply's anchor list is emitted once when the reply parses as AnchorIQ.
     */
    public void getExtraAnchors(String ip, String packageName, int versionCode, ObservableEmitter<List<PresenceInfo>> callback){
        if(isConnected()){
            // ExtraAnchorFetch takes neither a presence nor a sort order, so both constructor
            // slots are null.
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.ExtraAnchorFetch, null,null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.get);
            anchorIQ.setIp(ip);
            anchorIQ.setOs("android");
            anchorIQ.setPackageName(packageName);
            anchorIQ.setVersion(versionCode);
            String logString = " getExtraAnchors:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getAnchorList:"));
                        // A reply of another stanza class emits nothing but still completes, so
                        // subscribers must treat a completion without a value as an empty result.
                        if (packet instanceof AnchorIQ){
                            AnchorIQ anchorIQ = (AnchorIQ) packet;
                            callback.onNext(anchorIQ.getAnchorResultInfoList());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Shorter form that passes empty country code and package name and versionCode -1 to the full
     * overload.
     */
    public void getAnchorList(SortOrder sortOrder, String language, ObservableEmitter<List<PresenceInfo>> callback){
        this.getAnchorList(sortOrder, language, "", "", -1, callback);
    }

    /**
     * Requests the anchor list sorted by sortOrder and emits the reply's anchor list. The language
     * argument travels in the IQ's ip field and countryCode in its anchor-language field, so the
     * server reads them under those names.
     */
    public void getAnchorList(SortOrder sortOrder, String language, String countryCode, String packageName, int versionCode, ObservableEmitter<List<PresenceInfo>> callback){
        if(isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.ListFetch,null,sortOrder);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.get);
            // Mapping check: the value passed as language is what setIp receives; the next line
            // puts countryCode into setAnchorLanguage.
            anchorIQ.setIp(language);
            anchorIQ.setAnchorLanguage(countryCode);
            anchorIQ.setOs("android");
            anchorIQ.setPackageName(packageName);
            anchorIQ.setVersion(versionCode);
            String logString = " getAnchorList:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getAnchorList:"));
                        if (packet instanceof AnchorIQ){
                            AnchorIQ anchorIQ = (AnchorIQ) packet;
                            callback.onNext(anchorIQ.getAnchorResultInfoList());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {

                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Shorter form that passes an empty language to the full setAnchorStatus overload.
     */
    public void setAnchorStatus(Presence status, String ip, String sync, String packageName, int versionCode, ObservableEmitter callback){
        this.setAnchorStatus(status, ip, sync, "", packageName, versionCode, callback);
    }

    /**
     * Reports this anchor's presence with an IQ of type set. After a successful reply the local
     * heartbeat is switched to match the new presence, and then the emitter completes with no
     * value.
     */
    public void setAnchorStatus(Presence status, String ip, String sync, String language, String packageName, int versionCode, ObservableEmitter callback){
        if(isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.StatusChange, status,null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.set);
            anchorIQ.setSync(sync);
            anchorIQ.setIp(ip);
            anchorIQ.setAnchorLanguage(language);
            anchorIQ.setOs("android");
            anchorIQ.setPackageName(packageName);
            anchorIQ.setVersion(versionCode);
            String logString = " setAnchorStatus:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" setAnchorStatus:"));
                        // idle and busy start the heartbeat and offline stops it; any other
                        // Presence value leaves it as it was. Because the switch runs only in the
                        // reply handler, a failed request never changes the heartbeat.
                        switch (status){
                            case idle:
                            case busy:
                                AnchorOnlineHeartBeat.share().enableBeat(true);
                                break;

                            case offline:
                                AnchorOnlineHeartBeat.share().enableBeat(false);
                                break;
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Shorter form with empty language and package name and versionCode -1.
     */
    public void setAnchorStatusWithSync(Presence status, String ip, String sync, ObservableEmitter<TaskCallback> callback) {
        this.setAnchorStatusWithSync(status, ip, sync, "", "", -1, callback);
    }

    /**
     * Same status change as setAnchorStatus, with the same heartbeat rules, except that an
     * AnchorIQ reply also produces one onNext before completion.
     */
    public void setAnchorStatusWithSync(Presence status, String ip, String sync, String language, String packageName, int versionCode, ObservableEmitter<TaskCallback> callback){
        if(isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.StatusChange, status,null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.set);
            anchorIQ.setSync(sync);
            anchorIQ.setIp(ip);
            anchorIQ.setAnchorLanguage(language);
            anchorIQ.setOs("android");
            anchorIQ.setPackageName(packageName);
            anchorIQ.setVersion(versionCode);
            String logString = " setAnchorStatusWithSync:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" setAnchorStatusWithSync:"));
                        switch (status){
                            case idle:
                            case busy:
                                AnchorOnlineHeartBeat.share().enableBeat(true);
                                break;

                            case offline:
                                AnchorOnlineHeartBeat.share().enableBeat(false);
                                break;
                        }
                        // onNext fires only for an AnchorIQ reply, and what it emits is a newly
                        // constructed TaskCallback with default contents.
                        if (packet instanceof AnchorIQ){
                            TaskCallback list = new TaskCallback();
                            AnchorIQ resultIq = (AnchorIQ)packet;

                            resultIq.getFeaturedAnchorList();
                            resultIq.getNewestAnchorList();
                            callback.onNext(list);
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);

            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            Throwable t = new Throwable("connection is null");
            onError(t, callback);
        }
    }

    /**
     * Follows the given entity through the follow service. The reply's node is emitted when
     * present, and the emitter then always completes.
     */
    public void follow(String entityID, String packageName, int versionCode, ObservableEmitter<String> callback){
        if(isConnected()){
            // The first constructor argument is null and the target entity id goes second.
            FollowIQ followIQ = new FollowIQ(null,entityID);
            initFullJId();
            followIQ.setFrom(fullFromJid);
            followIQ.setTo(XMPPManager.shared().getFollowServiceName());
            followIQ.setType(IQ.Type.set);

            followIQ.setOs("android");
            followIQ.setPackageName(packageName);
            followIQ.setVersion(versionCode);

            String logString = " follow:" + followIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(followIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" followAnchor:"));
                        // A follow reply without a node, or of another class, completes without
                        // emitting, so callers see completion and no value.
                        if(packet instanceof FollowIQ){
                            FollowIQ followIQ1 = (FollowIQ) packet;
                            if (followIQ1.getNode() != null){
                                callback.onNext(followIQ1.getNode());
                            }
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Unfollows the entity through the follow service. Unlike follow, no os, package or version
     * fields are set on this request.
     */
    public void unFollow(String entityID, ObservableEmitter<String> callback){
        if(isConnected()){
            UnFollowIQ unFollowIQ = new UnFollowIQ(null,entityID);
            initFullJId();
            unFollowIQ.setFrom(fullFromJid);
            unFollowIQ.setTo(XMPPManager.shared().getFollowServiceName());
            unFollowIQ.setType(IQ.Type.set);


            String logString = " unfollow:" + unFollowIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(unFollowIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" UnfollowAnchor:"));
                        // Same emission rule as follow: the node is passed on only when the reply
                        // is an UnFollowIQ with a non-null node.
                        if(packet instanceof UnFollowIQ){
                            UnFollowIQ unfollowIQ1 = (UnFollowIQ) packet;
                            if (unfollowIQ1.getNode() != null){
                                callback.onNext(unfollowIQ1.getNode());
                            }
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Asks the follow service for this user's counts and emits them as a Size when the reply is a
     * FollowCountIQ.
     */
    public void getFollowCount(ObservableEmitter<Size> callback){
        if (isConnected()){
            FollowCountIQ followCountIQ = new FollowCountIQ();
            initFullJId();
            followCountIQ.setFrom(fullFromJid);
            followCountIQ.setTo(XMPPManager.shared().getFollowServiceName());
            followCountIQ.setType(IQ.Type.get);

            String logString = " getFollowCount:" + followCountIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(followCountIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getFollowCount:"));
                        if (packet instanceof FollowCountIQ){
                            FollowCountIQ followCountIQ1 = (FollowCountIQ) packet;
                            // Size takes the number of followings first and followers second.
                            Size intRange = new Size(followCountIQ1.getFollowings(),followCountIQ1.getFollowers());
                            callback.onNext(intRange);
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Asks whether the current user follows fromJid and emits a Boolean.
     */
    public void getFollowStatus(String fromJid, ObservableEmitter<Boolean> callback){
        if (isConnected()){
            FollowStatusIQ followStatusIQ = new FollowStatusIQ(fromJid);
            initFullJId();
            followStatusIQ.setFrom(fullFromJid);
            followStatusIQ.setTo(XMPPManager.shared().getFollowServiceName());
            followStatusIQ.setType(IQ.Type.get);

            String logString = " getFollowStatus:" + followStatusIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(followStatusIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getFollowCount:"));
                        if (packet instanceof FollowStatusIQ){
                            FollowStatusIQ followStatusIQ1 = (FollowStatusIQ) packet;
                            Boolean following = followStatusIQ1.isFollowing();
                            callback.onNext(following);
                        }else {
                            Boolean following = false;
                            callback.onNext(following);
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Requests one page of accounts the user follows. The page number and page size travel in an
     * RSM set; the reply is turned into an OptionPicker whose options are the returned JIDs and
     * whose expanded flag means more pages exist.
     */
    public void getFollowingList(int page, int pageSize, ObservableEmitter<OptionPicker> callback){
        if(isConnected()){
            FollowQueryIQ followQueryIQ = new FollowQueryIQ("following");
            initFullJId();
            followQueryIQ.setFrom(fullFromJid);
            followQueryIQ.setTo(XMPPManager.shared().getFollowServiceName());
            followQueryIQ.setType(IQ.Type.get);
            // pageSize and page are passed positionally together with nulls, -1 and 0 for the RSM
            // fields this request leaves unset.
            RSMSet rsmSet = new RSMSet(null,null,pageSize,page,null,-1,null,0);
            followQueryIQ.setRsmSet(rsmSet);

            String logString = " getFollowingList:" + followQueryIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(followQueryIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getfollowingList:"));
                        // An OptionPicker is emitted for every FollowQueryIQ reply; a reply of
                        // another class emits nothing and only completes.
                        if (packet instanceof FollowQueryIQ){
                            OptionPicker entryCollection = new OptionPicker();
                            FollowQueryIQ followQueryIQ1 = (FollowQueryIQ) packet;
                            if(followQueryIQ1.getRsmSet() != null){
                                entryCollection.options = followQueryIQ1.getJids();
                                // getLast should hold a decimal number. A null or non-numeric
                                // value leaves selectedIndex unset, and the collection is still
                                // emitted. When the reply has no RSM set, an empty collection is
                                // still emitted.
                                try {
                                    entryCollection.selectedIndex = Integer.valueOf(followQueryIQ1.getRsmSet().getLast());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                followQueryIQ1.getRsmSet().getCount();
                                entryCollection.expanded = followQueryIQ1.isHasMore();
                            }
                            callback.onNext(entryCollection);
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Same paging and reply handling as getFollowingList, but the query is built with "follower"
     * so the server returns accounts that follow this user.
     */
    public void getFollowerList(int page, int pageSize, ObservableEmitter<OptionPicker> callback){
        if(isConnected()){
            FollowQueryIQ followQueryIQ = new FollowQueryIQ("follower");
            initFullJId();
            followQueryIQ.setFrom(fullFromJid);
            followQueryIQ.setTo(XMPPManager.shared().getFollowServiceName());
            followQueryIQ.setType(IQ.Type.get);
            RSMSet rsmSet = new RSMSet(null,null,pageSize, page, null, -1, null,0);
            followQueryIQ.setRsmSet(rsmSet);

            String logString = " getFollowerList:" + followQueryIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(followQueryIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getfollowerList:"));
                        if (packet instanceof FollowQueryIQ){
                            OptionPicker entryCollection = new OptionPicker();
                            FollowQueryIQ followQueryIQ1 = (FollowQueryIQ) packet;
                            if(followQueryIQ1.getRsmSet() != null){
                                entryCollection.options = followQueryIQ1.getJids();
                                // getLast should parse as a decimal integer, just as in
                                // getFollowingList. A reply without an RSM set still emits an
                                // empty collection.
                                try {
                                    entryCollection.selectedIndex = Integer.valueOf(followQueryIQ1.getRsmSet().getLast());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                followQueryIQ1.getRsmSet().getCount();
                                entryCollection.expanded = followQueryIQ1.isHasMore();
                            }
                            callback.onNext(entryCollection);
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Starts a user match. The current user's own gender, country code, tags and like and added
     * counts are read from the session and combined with the caller's filters into one MatchExIQ;
     * the reply becomes one WebIQResult that is always emitted before completion.
     */
    public void matchUsers(String myLanguage, final String targetGender, String targetLocation, List<String> excludedJidList,
                           int minAge, int maxAge, int distance, int minMoney, String platform,
                           int minTalkTime, int maxTalkTime,String packageName, int versionCode,
                           ObservableEmitter<WebIQResult> callback, String detectLegal){
        if (isConnected()){
            // The current user is read once and used for every self-describing field below; the
            // method does not check it for null.
            User currentUser = UserSession.currentUser();
            int genderCode = currentUser.getGender();
            // Only gender code 2 maps to "female"; every other code, for example 1, 0 or 3, maps
            // to "male". The first comparison adds nothing, because code 2 already fails "!= 1".
            String gender = genderCode != 1 && genderCode == 2 ? "female" : "male";
            String region = currentUser.getCountryCode();
            List<String> interestList = currentUser.getTags();
            // The argument order matters: the counts come from the current user while the age,
            // distance, money and talk-time bounds come from the caller.
            MatchExIQ matchIQ = new MatchExIQ(
                    gender,
                    region,
                    interestList,
                    targetLocation,
                    excludedJidList,
                    minAge,
                    maxAge,
                    distance,
                    currentUser.getLikeCount(),
                    currentUser.getAddedCount(),
                    minMoney,
                    platform,
                    minTalkTime,
                    maxTalkTime,
                    packageName,
                    versionCode,
                    detectLegal);
            initFullJId();
            matchIQ.setFrom(fullFromJid);
            matchIQ.setTo(XMPPManager.shared().getMatchServiceName());
            // targetGender is the gender being searched for, sent as the match type; myLanguage is
            // sent separately as the user's language.
            matchIQ.setMatchType(targetGender);
            matchIQ.setMyLang(myLanguage);

            String logString = " matchUsers matchIQ:" + matchIQ.toXML(null);
            String packetID = matchIQ.getStanzaId();
            try {

                XMPPManager.shared().getConnection().sendIqWithResponseCallback(matchIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

                        SessionState.logPrefix(" matchUsers packet:").append(packet.toXML(null)).toString();

                        // Starts with WebIQResult's default fields; each branch below overwrites
                        // only the fields it knows about.
                        WebIQResult result = new WebIQResult();
                        if (packet instanceof MatchIQ){
                            MatchIQ re = (MatchIQ)packet;
                            String errorType = re.getErrorType();

                            // A MatchIQ reply without an error type sets nothing here, so unless
                            // the MatchExIQ check below applies, the default result is emitted.
                            if (errorType != null){
                                if (TextUtils.equals(errorType,"paymentRequired")){
                                    result.resultType = WebIQResult.ResultCode.paymentRequired;
                                    if (re.getAction() != null){
                                        try{
                                            // valueOf throws for a name that is not an ActionType
                                            // constant, for example an unexpected server value;
                                            // that is caught and the action is left null while the
                                            // result code stays set.
                                            result.action = WebIQResult.ActionType.valueOf(re.getAction());
                                        } catch (Exception ex){
                                            result.action = null;
                                        }
                                    }
                                    re.getProductId();

                                } else if(TextUtils.equals(errorType,"subscriptionExpired")){
                                    result.resultType = WebIQResult.ResultCode.subscriptionExpired;
                                    if (re.getAction() != null){
                                        try{
                                            result.action = WebIQResult.ActionType.valueOf(re.getAction());
                                        } catch (Exception ex){
                                            result.action = null;
                                        }
                                    }
                                    re.getProductId();

                                } else  {
                                    // Any other non-null error type, including an empty string, is
                                    // reported as unknownType.
                                    result.resultType = WebIQResult.ResultCode.unknownType;
                                }
                            }
                        }
                        // This check is separate from the one above, so a reply that passes both
                        // ends with success, because this block runs second and overwrites the
                        // result code.
                        if(packet instanceof MatchExIQ){
                            MatchExIQ macthExIQ = (MatchExIQ)packet;
                            result.resultType = WebIQResult.ResultCode.success;
                            List<Attachment> items = macthExIQ.getExtraUsers();
                            if(result.items == null){
                                result.items = new ArrayList<>();
                            }
                            // The lists are cleared and refilled so they hold exactly the reply's
                            // extra users and robot users; a null list from the reply would make
                            // addAll throw.
                            result.items.clear();
                            result.items.addAll(items);

                            List<Label> tags = macthExIQ.getRobotUsers();
                            if(result.tags == null){
                                result.tags = new ArrayList<>();
                            }
                            result.tags.clear();
                            result.tags.addAll(tags);
                        }
                        // Exactly one value is emitted for every reply, even a reply of neither
                        // class, so subscribers always receive a result object.
                        callback.onNext(result);
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);

                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Sends a match cancellation built from the flag true and the caller's stanzaId. No IQ type is
     * set here, so whatever type MatchIQ defaults to is used; any reply simply completes the
     * emitter.
     */
    public void matchCancel(ObservableEmitter callback, String stanzaId){
        if (isConnected()){
            MatchIQ matchCancelIQ = new MatchIQ(true, stanzaId);
            initFullJId();
            matchCancelIQ.setFrom(fullFromJid);
            matchCancelIQ.setTo(XMPPManager.shared().getMatchServiceName());

            String logString = " matchCancel matchIQ:" + matchCancelIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(matchCancelIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" matchCancel packet:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Requests the work reports between the from and to values from the help service and emits the
     * parsed list when the reply is a WorkReportIQ.
     */
    public void getWorkReport(String from, String to, ObservableEmitter<List<WorkReport>> callback){
        if(isConnected()){
            WorkReportIQ workReportIQ = new WorkReportIQ(from,to);
            initFullJId();
            workReportIQ.setFrom(fullFromJid);
            // Work reports go to the help service name, not to the anchor or follow services.
            workReportIQ.setTo(XMPPManager.shared().getHelpServiceName());
            workReportIQ.setType(IQ.Type.get);
            String logString = " getWorkReport:" + workReportIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(workReportIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getWorkReport:"));
                        if (packet instanceof  WorkReportIQ){
                            WorkReportIQ workReportIQ1 = (WorkReportIQ)packet;
                            callback.onNext(workReportIQ1.getWorkReportList());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception,callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Sends a call-signaling IQ and routes the reply to XMPPCallManager by the IQ's action. There
     * is no emitter: error replies, failed sends and exception callbacks end the call, subject to
     * shouldCallEnd for the failure paths.
     */
    public void sendCallIqEx(final BaseRtcInfo aIq){
        if (aIq != null){
            String packetXml = aIq.toXML(null).toString();
        }
        isConnected();
        try{
            // The send happens whatever the connection state; if the connection is missing or
            // down, the failure shows up in the catch blocks below.
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aIq,new StanzaListener(){
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {

                    if (packet != null){
                        String packetXml = packet.toXML(null) + "\t" + (packet instanceof  BaseRtcInfo);
                    }
                    if (packet != null){
                        if (packet instanceof BaseRtcInfo){
                            BaseRtcInfo iq = (BaseRtcInfo)packet;
                            SessionState.logPrefix("processStanza:").append(iq.toXML(null)).toString();
                            // An error reply ends the call with "call_type_err"; which key
                            // identifies the call depends on the action.
                            if(iq.getType() == IQ.Type.error){
                                String errorDesc = "call_type_err";
                                // A failed SessionRequest is ended by its stanza id, the same id
                                // the success path uses to find the call before any session id has
                                // arrived.
                                if(iq.getAction().equals("SessionRequest")){
                                    XMPPCallManager.shared().handleCallEnd(iq.getStanzaId(), errorDesc, null);
                                }else if(iq.getAction().equals("Chat")){
                                    // A Chat call is found by mid. It is given a temporary session
                                    // id built from the "tmp-sid-" prefix and its mid through
                                    // SessionState.logPrefix, so handleCallEnd has a sid to end.
                                    Call call = XMPPCallManager.shared().getChatCallByMid(iq.getMid());
                                    if (call != null){
                                        call.setSid(SessionState.logPrefix("tmp-sid-").append(call.getMid()).toString());
                                        XMPPCallManager.shared().handleCallEnd(call.getSid(), errorDesc, null);
                                    }
                                }else {
                                    // For all other actions the session id carried in the reply
                                    // identifies the call.
                                    XMPPCallManager.shared().handleCallEnd(iq.getSid(), errorDesc, null);
                                }
                            }else {
                                // A successful SessionRequest reply carries the server's session
                                // id; it is copied onto the call found by stanza id before
                                // handleCallResponse runs, so later lookups by sid succeed.
                                if(iq.getAction().equals("SessionRequest")){
                                    Call requestCall = XMPPCallManager.shared().getCallById(iq.getStanzaId());
                                    if (requestCall != null){
                                        requestCall.setSid(iq.getSid());
                                        XMPPCallManager.shared().handleCallResponse(iq.getSid());
                                    }
                                }else if(iq.getAction().equals("CallAccept")){
                                    // After CallAccept the ICE server step starts for that
                                    // session.
                                    XMPPCallManager.shared().handleIceServer(iq.getSid());
                                } else if(iq.getAction().equals("Chat")){
                                    // A Chat reply starts the ICE step only when the call still
                                    // exists and has not ended, so a late reply cannot restart a
                                    // finished call.
                                    Call call = XMPPCallManager.shared().getChatCallByMid(iq.getMid());
                                    if(call != null){
                                        if(!call.isCallEnded()){
                                            XMPPCallManager.shared().handleIceServer(iq.getSid());
                                        }
                                    }
                                } else if(iq.getAction().equals("CallCheck")){
                                    // CallCheck triggers an incoming-call step only for a result
                                    // reply; other reply types are ignored.
                                    if(iq.getType() == IQ.Type.result){
                                        XMPPCallManager.shared().handleCallIn(iq.getSid());
                                    }
                                }
                            }
                        }else {
                            // A reply of another class is acted on only when it is an error, and
                            // then the call is ended by the sid of the request that was sent.
                            if (((IQ) packet).getType()==IQ.Type.error){
                                String errorDesc = "call_type_err";
                                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), errorDesc, null);
                            }
                        }
                    }
                }
            }, new ExceptionCallback(){
                @Override
                public void processException(Exception exception) {
                    // Asynchronous failures such as a reply timeout end the call with
                    // "call_exception" unless the action is one that shouldCallEnd exempts.
                    String errType = aIq.getAction();
                    String stackTrace = Log.getStackTraceString(exception);
                    String sid = aIq.getSid();
                    if (shouldCallEnd(aIq.getAction())) {
                        XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", exception.toString());
                    }
                }
            });
        }  catch (SmackException.NotConnectedException e) {
            // Every catch below repeats the same rule: end the call with "call_exception" and the
            // exception text, unless shouldCallEnd exempts the action.
            String stackTrace = Log.getStackTraceString(e);
            if (aIq != null){
                String errorDesc = aIq.getSid() + "\t" + aIq.getAction();
            }
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (InterruptedException e) {
            String stackTrace = Log.getStackTraceString(e);
            if (aIq != null){
                String errorDesc = aIq.getSid() + "\t" + aIq.getAction();
            }
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            String stackTrace = Log.getStackTraceString(e);
            if (aIq != null){
                String errorDesc = aIq.getSid() + "\t" + aIq.getAction();
            }
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        } catch (Exception e) {
            String stackTrace = Log.getStackTraceString(e);
            if (aIq != null){
                String errorDesc = aIq.getSid() + "\t" + aIq.getAction();
            }
            if (shouldCallEnd(aIq.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aIq.getSid(), "call_exception", e.toString());
            }
        }
    }

    /**
     * Decides whether a failed signaling send should end the call. Blur, BlurCancel,
     * SessionHeartbeat and Recognition failures leave the call running; any other action ends it.
     * For example "CallAccept" gives true and "SessionHeartbeat" gives false.
     */
    private boolean shouldCallEnd(String errType) {
        // A null or empty action counts as ending the call, so an IQ without an action still ends
        // the call on failure.
        if (TextUtils.isEmpty(errType)){
            return true;
        }
        switch (errType) {
            case "Blur":
            case "BlurCancel":
            case "SessionHeartbeat":
            case "Recognition": {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * Sends an RTC payload IQ without an emitter or a connection check. An error reply ends the
     * matching call with "rtc_type_err" if it is still active; send failures and exceptions end it
     * with "rtc_exception" unless shouldCallEnd exempts the action.
     */
    public void sendRtcIq(BaseRtcInfo aInfo){
        try{
            aInfo.getmRtcMsgNo();
            String sid = aInfo.getSid();
            String packetId = aInfo.getStanzaId();
            aInfo.getmRtcMsg();
            // Successful replies are ignored; only error replies are acted on in the listener.
            XMPPManager.shared().getConnection().sendIqWithResponseCallback(aInfo,new StanzaListener(){
                @Override
                public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException{

                    if (packet != null && ((IQ)packet).getType() == IQ.Type.error){
                        // Here the call is looked up by the request's session id, unlike
                        // sendCallIqEx, which uses the stanza id or mid for some actions.
                        Call call = XMPPCallManager.shared().getCallById(aInfo.getSid());
                        // The ended-call check keeps an error reply that arrives late from ending
                        // the same call twice.
                        if (call != null && !call.isCallEnded()) {
                            XMPPCallManager.shared().handleCallEnd(call.getSid(), "rtc_type_err", null);

                        }
                    }
                }
            }, new ExceptionCallback(){
                @Override
                public void processException(Exception exception) {
                    String errType = aInfo.getAction();
                    String stackTrace = Log.getStackTraceString(exception);
                    // Uses the same exemption list as sendCallIqEx, so heartbeat and blur updates
                    // that fail do not end the call.
                    if (shouldCallEnd(aInfo.getAction())) {
                        XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", exception.toString());
                    }
                }
            });
        } catch (SmackException.NotConnectedException e) {
            // All four catch blocks apply the same rule with the "rtc_exception" code and the
            // exception text.
            String errType = aInfo.getAction();
            String stackTrace = Log.getStackTraceString(e);
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (InterruptedException e) {
            String errType = aInfo.getAction();
            String stackTrace = Log.getStackTraceString(e);
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch (IllegalArgumentException e) {
            String errType = aInfo.getAction();
            String stackTrace = Log.getStackTraceString(e);
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        } catch(Exception e) {
            String errType = aInfo.getAction();
            String stackTrace = Log.getStackTraceString(e);
            if (shouldCallEnd(aInfo.getAction())) {
                XMPPCallManager.shared().handleCallEnd(aInfo.getSid(), "rtc_exception", e.toString());
            }
        }

    }

    /**
     * Requests the paid-users list for the given entity from the user-list service and emits the
     * reply's user result list.
     */
    public void getPaidUsers(String entityID, ObservableEmitter<List<TextValue>> callback){
        if (isConnected()){
            // Built with the PaidUsersFetch action and a single entity id; getUserStatus below
            // uses the list form of the constructor.
            UserIQ userIQ = new UserIQ(UserIQ.UserActionType.PaidUsersFetch, entityID);
            initFullJId();
            userIQ.setFrom(fullFromJid);
            userIQ.setTo(XMPPManager.shared().getUserListServiceName());
            userIQ.setType(IQ.Type.get);
            String logString = " getPaidUsers:" + userIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(userIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getPaidUsers:"));
                        if (packet instanceof  UserIQ){
                            UserIQ userIQ1 = (UserIQ)packet;
                            callback.onNext(userIQ1.getUserResultInfos());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Asks the user-list service for the status of several entities along with a message, and
     * emits the same kind of result list as getPaidUsers.
     */
    public void getUserStatus(List<String> entityId, String message, ObservableEmitter<List<TextValue>> callback){
        if (isConnected()){
            UserIQ userIQ = new UserIQ(UserIQ.UserActionType.UserStatus, entityId, message);
            initFullJId();
            userIQ.setFrom(fullFromJid);
            userIQ.setTo(XMPPManager.shared().getUserListServiceName());
            userIQ.setType(IQ.Type.get);
            String logString = " getUserStatus:" + userIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(userIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getUserStatus:"));
                        // Emission rule as in the other fetches: a value only for a UserIQ reply,
                        // completion for every reply.
                        if (packet instanceof  UserIQ){
                            UserIQ userIQ1 = (UserIQ)packet;
                            callback.onNext(userIQ1.getUserResultInfos());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e,callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Answers a callback request through the video service with accept or decline and a reason,
     * and completes on any reply.
     */
    public void sendCallbackReply(String to, String jid, boolean reply, String reason, ObservableEmitter callback){
        if (isConnected()){

            CallbackReplyIQ callbackReplyIQ = new CallbackReplyIQ("vhub", "vshow:vhub");
            initFullJId();
            callbackReplyIQ.setFrom(fullFromJid);
            callbackReplyIQ.setTo(XMPPManager.shared().getVideoServiceName());
            // The target is built as to, a slash, then jid; for example "a@host" and "res" give
            // "a@host/res".
            callbackReplyIQ.setTarget(to+"/"+jid);
            // The reply is sent under the current user's entity id read from the session, not
            // under the jid argument.
            callbackReplyIQ.setJid(UserSession.session().getCurrentUserEntityID());
            // The boolean is sent as an integer: true gives 1 and false gives 0.
            int intReply = reply?1:0;
            callbackReplyIQ.setReply(intReply);
            callbackReplyIQ.setReason(reason);
            String logString = " sendCallbackReply:" + callbackReplyIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(callbackReplyIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" sendCallbackReply:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Uploads the anchor's video list to the anchor-video service with the VideoUrlUpload action;
     * any reply completes with no value.
     */
    public void updateAnchorVideo(List<AnchorVideoInfo> videoList, ObservableEmitter callback){
        if (isConnected()){
            AnchorVideoIQ anchorVideoIQ = new AnchorVideoIQ("VideoUrlUpload");
            initFullJId();
            anchorVideoIQ.setFrom(fullFromJid);
            anchorVideoIQ.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            anchorVideoIQ.setType(IQ.Type.set);
            anchorVideoIQ.setVideoInfos(videoList);
            String logString = " updateAnchorVideo:" + anchorVideoIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorVideoIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" uploadAnchorVideo:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Fetches the anchor's hide settings as key-value pairs; from_type travels in the IQ's ip
     * field.
     */
    public void getAnchorHideType(String from_type, ObservableEmitter<List<KeyValue>> callback){
        if (isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.HideGet, null, null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.get);
            anchorIQ.setIp(from_type);
            String logString = " getAnchorHideType:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getAnchorHideType:"));
                        if(packet instanceof AnchorIQ){
                            AnchorIQ anchorIQ = (AnchorIQ) packet;
                            // The hide types are emitted only when the reply parses as AnchorIQ;
                            // other replies just complete.
                            callback.onNext(anchorIQ.getHideTypes());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Stores the given hide settings with an IQ of type set; from_type again travels in the ip
     * field, and any reply completes.
     */
    public void setAnchorHideType(String from_type, List<KeyValue> hideTypes,ObservableEmitter callback){
        if (isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.HideSet, null, null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.set);
            anchorIQ.setHideTypes(hideTypes);
            anchorIQ.setIp(from_type);
            String logString = " setAnchorHideType:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" setAnchorHideType:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Downloads the video list of the given anchor with the VideoUrlDownload action and emits it
     * for an AnchorVideoIQ reply.
     */
    public void getAnchorVideo(String anchor, ObservableEmitter<List<AnchorVideoInfo>> callback){
        if (isConnected()){
            AnchorVideoIQ anchorVideoIQ = new AnchorVideoIQ("VideoUrlDownload");
            initFullJId();
            anchorVideoIQ.setFrom(fullFromJid);
            anchorVideoIQ.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            anchorVideoIQ.setType(IQ.Type.get);
            anchorVideoIQ.setAnchor(anchor);
            String logString = " getAnchorVideo:" + anchorVideoIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorVideoIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getAnchorVideo:"));
                        if(packet instanceof AnchorVideoIQ){
                            AnchorVideoIQ anchorVideoIQ = (AnchorVideoIQ) packet;
                            callback.onNext(anchorVideoIQ.getVideoInfos());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Orders a video for the given jid with a checksum from the caller; the returned video value
     * is emitted only when present, then the emitter completes.
     */
    public void purchaseVideo(String jid, String check, ObservableEmitter<String> callback){
        if (isConnected()){
            AnchorVideoIQ anchorVideoIQ = new AnchorVideoIQ("VideoOrder");
            initFullJId();
            anchorVideoIQ.setFrom(fullFromJid);
            anchorVideoIQ.setTo(XMPPManager.shared().getAnchorVideoServiceName());
            anchorVideoIQ.setType(IQ.Type.set);
            anchorVideoIQ.setJid(jid);
            anchorVideoIQ.setCheckSum(check);
            String logString = " purchaseVideo:" + anchorVideoIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorVideoIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" purchaseVideo:"));
                        if(packet instanceof AnchorVideoIQ){
                            AnchorVideoIQ anchorVideoIQ = (AnchorVideoIQ) packet;
                            // A reply without a video completes with no value, so callers must
                            // treat completion alone as no video returned.
                            if (anchorVideoIQ.getVideo() != null){
                                callback.onNext(anchorVideoIQ.getVideo());
                            }

                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Buys a gift for an anchor through the gift service. Success is a GiftIQ reply that is not of
     * type error; every other reply, including one of another class, is reported through onError,
     * which also forces a reconnect.
     */
    public void sendAnchorGift(String anchor, String giftId, String price,String videoId, String stanzaId, ObservableEmitter callback){
        if (isConnected()){
            GiftIQ giftIQ = new GiftIQ(GiftIQ.ActionType.GiftBuy);
            initFullJId();
            giftIQ.setFrom(fullFromJid);
            giftIQ.setTo(XMPPManager.shared().getGiftServiceName());
            giftIQ.setGiftTo(anchor);
            giftIQ.setGiftId(giftId);
            giftIQ.setGiftPrice(price);
            giftIQ.setType(IQ.Type.set);
            // Package name and version come from ServiceConfig, not from arguments as in the other
            // requests.
            giftIQ.setPackageName(ServiceConfig.packageName);
            giftIQ.setVersionCode(ServiceConfig.resourceId);
            giftIQ.setGiftSource(videoId);
            // The caller's stanzaId is sent as the gift's sid field; it does not replace this IQ's
            // own stanza id.
            giftIQ.setSid(stanzaId);
            String logString = " sendAnchorGift:" + giftIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(giftIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" sendAnchorGift:"));
                        // Starts as true so that any reply not proven successful below is handled
                        // as an error.
                        boolean hasError = true;
                        if(packet instanceof GiftIQ){
                            GiftIQ giftIQ1 = (GiftIQ) packet;
                            if(giftIQ1.getType() == IQ.Type.error){
                                hasError = true;
                            }else {
                                hasError = false;
                                callback.onComplete();
                            }
                        }
                        // Only this branch or the onComplete above runs for a reply, never both,
                        // because hasError is false exactly when onComplete was called.
                        if(hasError){
                            onError(new Throwable("Can not send gift"), callback);
                        }
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Reports another user to the report service with a numeric reason and a description; any
     * reply completes.
     */
    public void reportYou(String reportedJid, int reportReason, String reasonDes, ObservableEmitter callback){
        if (isConnected()){
            ReportIQ reportIQ = new ReportIQ("report", "vshow:report");
            initFullJId();
            reportIQ.setFrom(fullFromJid);
            reportIQ.setTo(XMPPManager.shared().getReportServiceName());
            reportIQ.setType(IQ.Type.set);
            reportIQ.setJid(reportedJid);
            // The numeric report reason is sent through setId, and the text description through
            // setText.
            reportIQ.setId(reportReason);
            reportIQ.setText(reasonDes);
            String logString = " reportYou:" + reportIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(reportIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" reportYou:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Sends a monitor report about a peer. The reason travels in the IQ's ip field, and device and
     * session details go as a JSON string in its extra field.
     */
    public void reportMonitor(String jid, String reason, String reasonDes, ObservableEmitter callback,
                              String version, int versionCode, String sid, String imei, boolean voiceServer){
        if(isConnected()){
            ReportMonitorIQ reportMonitorIQ = new ReportMonitorIQ("report","vshow:report:monitor");
            initFullJId();
            reportMonitorIQ.setFrom(fullFromJid);
            reportMonitorIQ.setTo(XMPPManager.shared().getReportServiceName());
            reportMonitorIQ.setType(IQ.Type.set);
            reportMonitorIQ.setPeer(jid);
            reportMonitorIQ.setIp(reason);
            reportMonitorIQ.setText(reasonDes);
            try {
                // Keys sent: videoType is always "normal" and matchType always empty; the version
                // argument goes under pkgName, versionCode under version, imei under md5, and
                // voiceServer under talentShow.
                JSONObject json = new JSONObject();
                json.put("videoType", "normal");
                json.put("matchType","");
                json.put("sid",sid);
                json.put("os","android");
                json.put("pkgName",version);
                json.put("version",versionCode);
                json.put("md5",imei);
                json.put("talentShow",voiceServer);
                reportMonitorIQ.setExtra(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SessionState.logPrefix(" reportMonitor:").append(reportMonitorIQ.toXML(null)).toString();
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(reportMonitorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" reportMonitor:"));
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Fetches the monitor-report settings and stores them in shared preferences; the emitter
     * completes with no value on every reply.
     */
    public void queryReportMonitor(ObservableEmitter callback){
        if(isConnected()){
            QueryReportMonitorIQ queryReportMonitorIQ = new QueryReportMonitorIQ("query", "vshow:report:monitor");
            initFullJId();
            queryReportMonitorIQ.setFrom(fullFromJid);
            queryReportMonitorIQ.setTo(XMPPManager.shared().getReportServiceName());
            queryReportMonitorIQ.setType(IQ.Type.get);
            String logString = " queryReport:" + queryReportMonitorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(queryReportMonitorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix("response queryReport:"));
                        if (packet instanceof QueryReportMonitorIQ){
                            QueryReportMonitorIQ queryReportMonitorIQ1 = (QueryReportMonitorIQ) packet;
                            try{
                                // The four values are stored as strings under fixed keys; other
                                // code reading these settings must use the same key names.
                                SharedPreferences.Editor editor = PrefsManager.INSTANCE.getPreferences().edit();
                                editor.putString("report_monitor_status",queryReportMonitorIQ1.getStatus());
                                editor.putString("report_monitor_interval",queryReportMonitorIQ1.getInterval());
                                editor.putString("report_monitor_quality", queryReportMonitorIQ1.getQuality());
                                editor.putString("report_monitor_firstframe", queryReportMonitorIQ1.getFirstFrame());
                                // apply writes in the background, so a read right after onComplete
                                // may still see the old values in storage, although the in-memory
                                // preferences are already updated.
                                editor.apply();
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Fetches the presence of the listed anchor JIDs with the StatusFetch action and emits the
     * reply's anchor list.
     */
    public void getAnchorStatus(List<String> jids, ObservableEmitter<List<PresenceInfo>> callback){
        if (isConnected()){
            AnchorIQ anchorIQ = new AnchorIQ(AnchorIQ.ActionType.StatusFetch, null,null);
            initFullJId();
            anchorIQ.setFrom(fullFromJid);
            anchorIQ.setTo(XMPPManager.shared().getAnchorListServiceName());
            anchorIQ.setType(IQ.Type.get);
            anchorIQ.setJids(jids);
            String logString = " getAnchorStatus:" + anchorIQ.toXML(null);
            try {
                XMPPManager.shared().getConnection().sendIqWithResponseCallback(anchorIQ, new StanzaListener() {
                    @Override
                    public void processStanza(Stanza packet) throws SmackException.NotConnectedException, InterruptedException {
                        SessionState.logStanza(packet, SessionState.logPrefix(" getAnchorStatus:"));
                        if(packet instanceof AnchorIQ){
                            AnchorIQ anchorIQ = (AnchorIQ) packet;
                            callback.onNext(anchorIQ.getAnchorResultInfoList());
                        }
                        callback.onComplete();
                    }
                }, new ExceptionCallback() {
                    @Override
                    public void processException(Exception exception) {
                        onError(exception, callback);
                    }
                });
            } catch (SmackException.NotConnectedException e) {
                onError(e, callback);
            } catch (InterruptedException e) {
                onError(e, callback);
            }
        }else {
            onError(new Throwable("connection is null"), callback);
        }
    }

    /**
     * Builds the sender JID only when the field is still null; later calls reuse the stored value
     * even if the session's user id or the XMPPManager resource has changed since.
     */
    public void initFullJId(){
        if (fullFromJid == null){
            // For example entity id "u1@host" with resource "android" gives "u1@host/android".
            fullFromJid = UserSession.session().getCurrentUserEntityID()
                    + "/" + XMPPManager.shared().resource;
        }
    }

    /**
     * Acknowledges a request received from a service by sending an empty result IQ with the same
     * stanza id, so the sender can match it to its request.
     */
    public void sendToServiceEmptyResult(String to, String packetId){
        // When the connection is not authenticated the acknowledgement is skipped without notice.
        if(isConnected()){
            XMPPConnection connection = XMPPManager.shared().getConnection();
            Stanza resultIQ = new EmptyResultIQ();
            // The stanza id must equal the incoming request's id; a different id would leave the
            // service's request without an answer.
            resultIQ.setStanzaId(packetId);
            resultIQ.setTo(to);
            try {
                // Sent without waiting for a reply; send failures are only printed.
                connection.sendStanza(resultIQ);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
