/*
 * Parses a notify extension element from an incoming stanza and, while parsing, turns it into
 * local chat state. Its item child carries a jid and may carry a response. An accept response
 * posts a ContactAccept event and records a type 8 message for the locally known user. A jid with
 * no response counts as an incoming request: parse bumps the current user's added count, then
 * addFriendsRequest loads the sender asynchronously and records a type 7 message. Both paths reuse
 * the thread found for the jid or create one through the chat manager, then post message and
 * thread events on the session event bus.
 */
package co.weldania.xmpp.iq;

import app.session.UserSession;

import chat.event.ChatEvent;

import chat.event.EventType;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import android.text.TextUtils;

import co.weldania.core.dao.DatabaseQueries;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;

import java.util.ArrayList;
import java.util.UUID;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class FriendsMessage extends ExtensionElementProvider<FriendsMessageElement> {
    @Override
    public FriendsMessageElement parse(XmlPullParser pullParser, int i) throws Exception {
        // Only the notify element is handled; for any other element name the provider returns null
        // without moving the parser.
        if (TextUtils.equals(pullParser.getName(), FriendsMessageElement.ELEMENT_NOTIFY)) {
            FriendsMessageElement element = new FriendsMessageElement();
            // Walks from the element's start tag until the parser is back at the starting depth i,
            // which happens on the element's own end tag. For <notify><item/></notify> starting at
            // depth 1 the steps are notify start (1), item start (2, attributes read), item end
            // (2), notify end (1), where the loop stops with the parser on the closing tag.
            do {
                if (pullParser.getEventType() == XmlPullParser.START_TAG)
                    if (TextUtils.equals(pullParser.getName(), FriendsMessageElement.ITEM)) {
                        // With several item children each one overwrites these fields, so the last
                        // item's attributes win; a missing attribute is stored as null.
                        element.setAsk(pullParser.getAttributeValue(null,FriendsMessageElement.ATTRIBUTE_ASK));
                        element.setJid(pullParser.getAttributeValue(null,FriendsMessageElement.ATTRIBUTE_JID));
                        element.setResponse(pullParser.getAttributeValue(null,FriendsMessageElement.ATTRIBUTE_RESPONSE));
                    }
                pullParser.next();
            } while (pullParser.getDepth() != i);
            new StringBuilder("jdoe fme:").append(element.toXML(null)).toString();
            // A present response marks a reply to a request; without one, a jid alone marks a
            // request from someone else. An element with neither attribute is returned with no
            // side effects.
            if (element.getResponse() != null) {
                // This JidCreate call is outside any try, so an invalid jid makes parse itself
                // throw XmppStringprepException.
                String jid = JidCreate.from(element.getJid()).toString();
                if (TextUtils.equals(element.getResponse(), FriendsMessageElement.ACCEPT)) {
                    // Only the local database is consulted here, so an accept from a user that was
                    // never stored yields null.
                    User user = getUserFromJid(jid);
                    // The event is posted even when no user was found, carrying null; only the
                    // message recording below needs a user.
                    UserSession.getEventBus().source().onNext(new ChatEvent(EventType.ContactAccept, null, null, user));
                    if (user != null) {
                        responseFriends(jid,user, 8);
                    }
                } else if (TextUtils.equals(element.getResponse(), FriendsMessageElement.REJECT)) {

                }
            } else if (element.getJid() != null) {
                // getCurrentUser is dereferenced directly, so a session user must exist before a
                // request arrives.
                User user1 = UserSession.getCurrentUser();
                user1.setAddedCount(user1.getAddedCount() + 1);
                //添加请求
                String jid = JidCreate.from(element.getJid()).toString();
                // The thread is looked up here during parsing and handed to the asynchronous load,
                // whose callback chooses between reusing it and creating one.
                Thread threadByEntityId = DatabaseQueries.instance.getThreadByEntityId(jid);
                // Exceptions raised while starting the load are printed and swallowed, so parse
                // still returns the element.
                try {
                    addFriendsRequest(element.getJid(), threadByEntityId);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
            return element;
        }
        return null;
    }

    /**
     * Posts a FriendsRequest event and records a type 7 message from the loaded user in the given
     * thread, creating the thread first when none was passed. All of this runs inside the load's
     * callback rather than directly in parse.
     */
    private void addFriendsRequest(String jid, final Thread thread) throws XmppStringprepException {
        XMPPManager.shared().userManager.loadUserFromJid(JidCreate.from(jid)).subscribe(new BiConsumer<User, Throwable>() {
            @Override
            public void accept(User loaded, Throwable throwable) throws Exception {
                // A load error is only printed; the callback goes on with the fallback below.
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                // A failed load falls back to the stored user of jid, as GiftMessage does.
                final User user = loaded != null ? loaded : DatabaseQueries.instance.getOrCreateEntity(User.class, jid);
                if (user == null) {
                    return;
                }
                // createThread takes its participants as a list, which here holds only the sender.
                ArrayList<User> arrayList = new ArrayList<>();
                arrayList.add(user);
                UserSession.getEventBus().source().onNext(new ChatEvent(EventType.FriendsRequest, null, null, user));
                // A new thread is announced with ofThread and an existing one with
                // ofThreadDetails; in both cases the message is added and its event posted first.
                if (thread == null) {
                    UserSession.getChatManager().createThread(user.getEntityID(),
                            arrayList).doOnSuccess(new Consumer<Thread>() {
                        @Override
                        public void accept(Thread thread1) throws Exception {
                            if (thread1 != null) {
                                Message message = newFriendsMessage(user, 7);
                                thread1.addMessage(message);
                                ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
                                UserSession.getEventBus().source().onNext(threadMessageAdded);
                                UserSession.getEventBus().source().onNext(ChatEvent.ofThread(thread1));
                            }
                        }
                    }).doOnError(new Consumer<Throwable>() {
                        // This handler does nothing; a createThread failure is printed by the
                        // error consumer passed to subscribe.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }).subscribe(new Consumer<Thread>() {
                        // subscribe is what starts createThread; the success work already ran in
                        // doOnSuccess, so this consumer is empty.
                        @Override
                        public void accept(Thread thread) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null) {
                                throwable.printStackTrace();
                            }
                        }
                    });
                } else {
                    Message message = newFriendsMessage(user, 7);
                    thread.addMessage(message);
                    ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
                    UserSession.getEventBus().source().onNext(threadMessageAdded);
                    UserSession.getEventBus().source().onNext(ChatEvent.ofThreadDetails(thread));
                }
            }
        });
    }

    /**
     * Reads only the local store, with no network load, unlike the request path.
     */
    private User getUserFromJid(String userJid) {
        return DatabaseQueries.instance.getUser(userJid);
    }

    /**
     * Records a reply message of the given type in the thread for jid, creating the thread through
     * the chat manager when none exists. It follows the same steps as the request path but takes
     * the user directly instead of loading it. A null user makes it do nothing.
     */
    private void responseFriends(String jid,User user,int type) {
        Thread thread = DatabaseQueries.instance.getThreadByEntityId(jid);
        ArrayList<User> arrayList = null;
        if (user != null) {
            arrayList = new ArrayList<>();
            arrayList.add(user);
            if (thread == null) {
                UserSession.getChatManager().createThread(user.getEntityID(),
                        arrayList).doOnSuccess(new Consumer<Thread>() {
                    @Override
                    public void accept(Thread thread1) throws Exception {
                        if (thread1 != null) {
                            Message message = newFriendsMessage(user, type);
                            thread1.addMessage(message);
                            ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
                            UserSession.getEventBus().source().onNext(threadMessageAdded);
                            UserSession.getEventBus().source().onNext(ChatEvent.ofThread(thread1));
                        }
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }).subscribe(new Consumer<Thread>() {
                    @Override
                    public void accept(Thread thread) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    }
                });
            } else {
                Message message = newFriendsMessage(user, type);
                thread.addMessage(message);
                ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
                UserSession.getEventBus().source().onNext(threadMessageAdded);
                UserSession.getEventBus().source().onNext(ChatEvent.ofThreadDetails(thread));
            }
        }

    }

    /**
     * Builds a message from user with a random entity id and the current time, registering it
     * through DaoCore before the fields are set. It is not attached to any thread here, so callers
     * run addMessage first and only then read getThread for the event.
     */
    private Message newFriendsMessage(User user, int type) {
        Message message = new Message();
        DaoCore.createEntity(message);
        message.setSender(user);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        message.setType(type);
        return message;
    }

}
