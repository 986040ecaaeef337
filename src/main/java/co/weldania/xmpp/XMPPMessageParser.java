/*
 * Converts an incoming or server-synced Smack Message into a stored chat message attached to the
 * thread of the other party, running as an RxJava Single. The public parse overloads only choose
 * the target JID and the sync flag, then hand them to a task. The task's subscribe drops unwanted
 * stanzas, finds or creates the thread, and copies the body, date, type and extras into a new
 * message. It then resolves the sender before emitting. A dropped stanza is reported as a response
 * with a null message rather than an error. Sensitive-word checking goes through parseSensitive,
 * and its result can discard the message and raise a DiscardMessage event.
 */
package co.weldania.xmpp;

import android.text.TextUtils;

import app.callback2.EmptyAction;
import app.chat.data.ChatQueries;
import app.chat.data.ServiceConfig;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.xmpp.defines.XMPPDefines;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;


import chat.event.ChatEvent;
import chat.event.EventType;

import java.util.Date;

import co.weldania.xmpp.JidUtils;

import org.jxmpp.jid.BareJid;
import org.jxmpp.jid.Jid;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import mainthread.SchedulerProvider;
import schedulers.SchedulerHolder;

import moderation.MessageFlags;
import app.wordfilter.WordFilterState;
import app.util3.ChatUtils;

import org.joda.time.DateTime;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

public class XMPPMessageParser {

    /**
     * Returns false only when jid equals the help service JID from ServiceConfig, so every other
     * conversation goes through word filtering; TextUtils.equals also treats two nulls as equal.
     */
    private static boolean isNeedFilterSensitive(String jid) {
        boolean needFilter = TextUtils.equals(ServiceConfig.shared.getXmppHelpService(), jid) ? false : true;
        return needFilter;
    }

    /**
     * The sender's bare JID is used as the target, which suits received messages; synced copies of
     * our own sends need the isSentSync overload.
     */
    public static Single<MessageParseResponse> parse(Message message) {
        return XMPPMessageParser.parse(message, message.getFrom().asBareJid().toString());
    }

    /**
     * Runs the word filter only for messages whose extras type is "0", or that have no extras at
     * all, because a missing extras element leaves the default "0". Any other type returns null,
     * so the message stays unflagged. A null body is filtered as the empty string.
     */
    private static MessageFlags parseSensitive(StandardExtensionElement extensionElement, Message message) {
        String type = String.valueOf(0);
        if (extensionElement != null) {
            type = extensionElement.getFirstElement(XMPPDefines.Type).getText();
        }

        if (!String.valueOf(0).equals(type)) {
            return null;
        }

        String body;
        if (message.getBody() != null) {
            body = message.getBody();
        } else {
            body = "";
        }

        MessageFlags sensitiveInfo = null;
        if (extensionElement != null) {
            // Server-supplied flags come from a "sensitive_info" JSON child. Malformed JSON is
            // swallowed and leaves sensitiveInfo null, so WordFilterState.create gets no prior
            // flags.
            for (StandardExtensionElement element : extensionElement.getElements()) {
                if ("sensitive_info".equals(element.getElementName())) {
                    try {
                        sensitiveInfo = new Gson().fromJson(element.getText(), MessageFlags.class);
                    } catch (Exception e) {
                    }
                    continue;
                }

                // A "msg_category" of 1 exempts the message from filtering entirely; non-numeric
                // text counts as category 0 and does not.
                if ("msg_category".equals(element.getElementName())) {
                    int category = 0;
                    try {
                        category = Integer.parseInt(element.getText());
                    } catch (Exception e) {
                    }

                    if (category == 1) {
                        return null;
                    }
                }
            }
        }

        MessageFlags result = WordFilterState.create(body, sensitiveInfo);
        result.body = body;
        return result;
    }

    /**
     * For a synced sent message the conversation partner is the recipient, so the To JID becomes
     * the target; otherwise the sender is.
     */
    public static Single<MessageParseResponse> parse(Message message, boolean isSentSync) {
        return XMPPMessageParser.parse(message, isSentSync ? message.getTo().asBareJid().toString() : message.getFrom().asBareJid().toString(), isSentSync);
    }

    public static Single<MessageParseResponse> parse(Message message, String targetStringJID) {
        return XMPPMessageParser.parse(message, targetStringJID, false);
    }

    /**
     * Building the Single does no work. The task runs when subscribed, on
     * SchedulerHolder.scheduler, and its result is delivered on the scheduler from
     * SchedulerProvider.get().
     */
    public static Single<MessageParseResponse> parse(final Message xmppMessage, final String targetStringJID, final boolean isSentSync) {
        final XMPPMessageParse8Task task = new XMPPMessageParse8Task(xmppMessage, targetStringJID, isSentSync);
        return Single.create(task).subscribeOn(SchedulerHolder.scheduler).observeOn(SchedulerProvider.get());
    }

    /**
     * Turns an incoming XMPP stanza into a chat message of its thread.
     */
    private static class XMPPMessageParse8Task implements SingleOnSubscribe<MessageParseResponse> {

        /**
         * The three inputs are fixed at construction, and each subscription re-runs the whole
         * parse against them.
         */
        private Message xmppMessage;
        private String targetStringJID;
        private boolean isSentSync;

        XMPPMessageParse8Task(Message xmppMessage, String targetStringJID, boolean isSentSync) {
            this.xmppMessage = xmppMessage;
            this.targetStringJID = targetStringJID;
            this.isSentSync = isSentSync;
        }

        /**
         * Each early exit emits a response with a null message and returns, so callers can tell a
         * dropped stanza from a failure. An exception thrown here reaches subscribers as onError
         * through Single.create.
         */
        @Override
        public void subscribe(final SingleEmitter<MessageParseResponse> emitter) throws Exception {

            // 1. filter the message
            if (xmppMessage.getBody() == null && xmppMessage.getType() != Message.Type.normal) {
                // A normal-type stanza with no body is not dropped here and goes on to be stored.
                emitter.onSuccess(new MessageParseResponse(null, false));
                return;
            }

            User currentUser = ChatUtils.getCurrentUser();

            // 2. for a synced sent message the other party is the recipient, otherwise the sender
            Jid from = isSentSync ? xmppMessage.getTo() : xmppMessage.getFrom();
            // targetStringJID, not the stanza's own From or To, decides the thread and the
            // self-checks below; from keeps the stanza JID for the thread-type test.
            Jid targetJID = JidUtils.parseJid(targetStringJID);
            BareJid bareJid = targetJID.asBareJid();
            if (isSentSync) {
                // a synced message must be sent by us to someone else
                if (bareJid.toString().equals(currentUser.getEntityID()) || !xmppMessage.getFrom().asBareJid().toString().equals(currentUser.getEntityID())) {
                    // Rejected when the target is ourselves or when the synced stanza was not sent
                    // from our bare JID, so only our own outgoing copies are kept.
                    emitter.onSuccess(new MessageParseResponse(null, false));
                    return;
                }
            } else {
                // ignore messages from our own jid
                if (bareJid.toString().equals(currentUser.getEntityID())) {
                    emitter.onSuccess(new MessageParseResponse(null, false));
                    return;
                }
            }

            StandardExtensionElement extensionElement = (StandardExtensionElement) xmppMessage.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
            // This check needs an extras element, so stanzas without one pass even before
            // initialization.
            if (!ServiceConfig.shared.initialized && extensionElement != null) {
                String type = extensionElement.getFirstElement(XMPPDefines.Type).getText();
                if (String.valueOf(2).equals(type) || String.valueOf(16).equals(type)) {
                    // while the service config is not initialized, image and video messages are ignored
                    emitter.onSuccess(new MessageParseResponse(null, false));
                    return;
                }
            }

            // messages of the help service skip sensitive word filtering
            MessageFlags sensitiveInfo = XMPPMessageParser.isNeedFilterSensitive(targetStringJID) ? XMPPMessageParser.parseSensitive(extensionElement, xmppMessage) : null;
            // Flag 0 set by the filter means the message is dropped. The discard event carries the
            // target JID and the flags, and a failure while posting it is swallowed so the drop
            // still completes.
            if (sensitiveInfo != null && sensitiveInfo.isFlagSet(0)) {
                // discard the message and report it as an event
                try {
                    ChatEvent discardEvent = new ChatEvent(EventType.DiscardMessage);
                    discardEvent.jid = targetStringJID;
                    discardEvent.sensitiveInfo = sensitiveInfo;
                    ChatUtils.getEvents().source().onNext(discardEvent);
                } catch (Exception e) {
                }
                emitter.onSuccess(new MessageParseResponse(null, false));
                return;
            }

            // 3. make a message object
            co.weldania.core.dao.Thread thread = ChatQueries.placeholder.fetchThreadByEntityId(bareJid.toString());
            boolean threadExist = true;

            if (thread == null) {
                thread = new co.weldania.core.dao.Thread();
                // The entity is created in storage before its fields are set.
                DaoCore.createEntity(thread);
                thread.setEntityID(bareJid.toString());

                // pay help and help service chats get their own thread types, everything else is a regular chat
                if (from.toString().contains(XMPPManager.shared().getPayHelpServiceName()) && !isSentSync) {
                    thread.setType(16);
                } else if (from.toString().contains(XMPPManager.shared().getHelpServiceName()) && !isSentSync) {
                    thread.setType(8);
                } else {
                    thread.setType(2);
                }
                thread.setCreationDate(new Date());
                // For a new thread the creator is the partner. Both the partner, looked up or
                // created by bare JID, and the current user are added, and threadExist false tells
                // the caller the thread is new.
                thread.setCreatorEntityId(bareJid.toString());
                User fromUser = ChatQueries.getOrCreateUser(bareJid.toString());
                thread.addUsers(fromUser, currentUser);
                threadExist = false;
            }

            // The stanza ID doubles as the message entity ID, so a redelivered stanza is
            // recognized here and answered with a null message while keeping the existing-thread
            // flag.
            if (thread.containsMessageWithID(xmppMessage.getStanzaId())) {
                emitter.onSuccess(new MessageParseResponse(null, threadExist));
                return;
            }

            co.weldania.core.dao.Message message = new co.weldania.core.dao.Message();
            message.setEntityID(xmppMessage.getStanzaId());
            message.setTextString(xmppMessage.getBody());

            // Date
            DelayInformation delay = (DelayInformation) xmppMessage.getExtension("delay", "urn:xmpp:delay");
            if (delay != null) {
                message.setDate(new DateTime(delay.getStamp()));
            } else {
                message.setDate(new DateTime());
            }

            // delivered
            message.setDelivered(0);

            // The extras element is fetched again. Its Type child must hold an integer, since a
            // non-numeric value throws and fails the Single; without extras the type is 0.
            extensionElement = (StandardExtensionElement) xmppMessage.getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
            if (extensionElement != null) {
                message.setType(Integer.parseInt(extensionElement.getFirstElement(XMPPDefines.Type).getText()));
            } else {
                message.setType(0);
            }
            // add all extras
            if (extensionElement != null) {
                for (StandardExtensionElement element : extensionElement.getElements()) {
                    // message-pop is stored as a Boolean, true only for "true" in any letter case.
                    // msg_category goes to the category ID, with 0 for unparsable text, and every
                    // other child is stored as raw text under its element name.
                    if ("message-pop".equals(element.getElementName())) {
                        boolean flag = false;
                        try {
                            flag = Boolean.parseBoolean(element.getText());
                        } catch (Exception ignored) {}
                        message.setValueForKey(flag, element.getElementName());
                    } else if ("msg_category".equals(element.getElementName())) {
                        int msgCategory = 0;
                        try {
                            msgCategory = Integer.parseInt(element.getText());
                        } catch (Exception ignored) {}
                        message.setCategoryID(msgCategory);
                    } else {
                        message.setValueForKey(element.getText(), element.getElementName());
                    }
                }
            }

            // For types 2, 3 and 16 the body holds the media URL, so it is copied under the
            // matching URL key; other types keep the body only as text.
            if (message.getType() == 2) {
                message.setValueForKey(xmppMessage.getBody(), "image-url");
            } else if (message.getType() == 3) {
                message.setValueForKey(xmppMessage.getBody(), "audio-url");
            } else if (message.getType() == 16) {
                message.setValueForKey(xmppMessage.getBody(), "video-url");
            }

            // messages synced from the server are marked as read
            if (isSentSync) {
                message.setValueForKey(true, "message-sync-from-Server");
                message.setIsRead(true);
            }

            // every top-level standard extension is kept on the message
            for (ExtensionElement e : xmppMessage.getExtensions()) {
                if (e instanceof StandardExtensionElement) {
                    StandardExtensionElement element = (StandardExtensionElement) e;
                    message.setValueForKey(element.getText(), element.getElementName());
                }
            }

            // keep the sensitive word info on the message for later filtering
            if (sensitiveInfo != null) {
                try {
                    message.setValueForKey(new Gson().toJson(sensitiveInfo), "sensitive_info");
                } catch (Exception e) {}
            }

            // resolve the sender
            String senderBareJID = isSentSync ? xmppMessage.getFrom().asBareJid().toString() : targetStringJID;
            if (isSentSync) {
                from = xmppMessage.getFrom();
            } else {
                // the sender's jid is targetStringJID
                from = targetJID;
            }

            User u = ChatQueries.placeholder.fetchUserByEntityId(senderBareJID);
            // Help-service threads (type 8) and senders already stored with metadata skip the
            // vCard fetch.
            if (thread.getType() == 8 || (u != null && u.getMetadata() != null)) {
                // the stored sender is used as it is
                message.setSender(u);
                thread.addMessageInternalParse(message);
                emitter.onSuccess(new MessageParseResponse(message, threadExist));
            } else {
                final co.weldania.core.dao.Thread finalThread1 = thread;
                final boolean finalThreadExist1 = threadExist;
                // load the sender from its vCard before attaching the message
                XMPPManager.shared().userManager.updateUserFromVCardInternalParse(from).subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User userResult) throws Exception {
                        message.setSender(userResult);
                        finalThread1.addMessageInternalParse(message);
                        emitter.onSuccess(new MessageParseResponse(message, finalThreadExist1));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        message.setSender(u);
                        finalThread1.addMessageInternalParse(message);
                        emitter.onSuccess(new MessageParseResponse(message, finalThreadExist1));
                    }
                }, EmptyAction.onComplete);
            }
        }
    }
}
