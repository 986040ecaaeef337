/*
 * Parses a gift message extension and records the gift in the local chat. The root element's
 * action attribute sets the action type, and an ELEMENT_GIFT_INFO child supplies the sender jid
 * and gift id, both of which are required. When both are present, parse looks up the thread for
 * the sender, and getGiftMessage loads the user asynchronously and adds a type 13 message carrying
 * the gift id to that thread. The thread is created through the chat manager when none exists, and
 * message and thread events are posted on the session event bus.
 */
package co.weldania.xmpp.iq;

import app.session.UserSession;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

import android.text.TextUtils;

import chat.event.ChatEvent;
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

public class GiftMessage extends ExtensionElementProvider<GiftMessageExtensionElement> {
  /**
   * A load error is not printed here; a null user from the load simply falls through to the
   * database fallback.
   */
  private void getGiftMessage(String jid, final String giftId, final Thread thread) throws XmppStringprepException {
    XMPPManager.shared().userManager.loadUserFromJid(JidCreate.from(jid)).subscribe(new BiConsumer<User, Throwable>() {

      @Override
      public void accept(final User user, Throwable throwable) throws Exception {
        ArrayList<User> arrayList = new ArrayList<>();
        User dbUser = user;
        // A failed or empty load falls back to the database entry for jid; if that is also null,
        // nothing is recorded.
        if (dbUser == null) {
          dbUser = DatabaseQueries.instance.getOrCreateEntity(User.class, jid);
        }
        if (dbUser == null) {
          return;
        }
        arrayList.add(dbUser);
        if (thread == null) {
          // dbUser is reassigned above, so it is not effectively final and the inner class cannot
          // capture it; this copy can be captured.
          final User finalUser = dbUser;
          UserSession.getChatManager().createThread(dbUser.getEntityID(),
                  arrayList).doOnSuccess(new Consumer<Thread>() {
            @Override
            public void accept(Thread thread2) throws Exception {
              if (thread2 != null) {
                Message message = newFriendsMessage(finalUser, 13, giftId);
                thread2.addMessage(message);
                ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
                UserSession.getEventBus().source().onNext(threadMessageAdded);
                UserSession.getEventBus().source().onNext(ChatEvent.ofThread(thread2));
              }
            }
          }).doOnError(new Consumer<Throwable>() {
            // This handler does nothing; the error consumer given to subscribe prints a
            // createThread failure.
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
          Message message = newFriendsMessage(dbUser, 13, giftId);
          thread.addMessage(message);
          ChatEvent threadMessageAdded = ChatEvent.ofMessage(message.getThread(), message);
          UserSession.getEventBus().source().onNext(threadMessageAdded);
          // An existing thread is announced with ofThreadDetails, a newly created one with
          // ofThread.
          UserSession.getEventBus().source().onNext(ChatEvent.ofThreadDetails(thread));
        }
      }
    });
  }

  /**
   * Builds the message the same way as the friend messages and also stores the gift id under the
   * gift-id key; it does not attach the message to a thread.
   */
  private Message newFriendsMessage(User user, int type, String giftId) {
    Message message = new Message();
    DaoCore.createEntity(message);
    message.setSender(user);
    message.setStatus(2);
    message.setDelivered(0);
    message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
    message.setEntityID(UUID.randomUUID().toString());
    message.setType(type);
    message.setValueForKey(giftId, "gift-id");
    return message;
  }

  @Override
  public GiftMessageExtensionElement parse(XmlPullParser pullParser, int i) throws Exception {
    // Any other element name returns null without advancing the parser.
    if (TextUtils.equals(pullParser.getName(), GiftMessageExtensionElement.ELEMENT)) {
      GiftMessageExtensionElement giftMessageExtensionElement = new GiftMessageExtensionElement();
      // The loop starts on the root start tag, so its first pass reads the root's action, and it
      // ends on the root's end tag at depth i.
      do {
        if (pullParser.getEventType() == XmlPullParser.START_TAG) {
          String name = pullParser.getName();
          if (TextUtils.equals(name, GiftMessageExtensionElement.ELEMENT)) {
            String action = pullParser.getAttributeValue(null,
                    GiftMessageExtensionElement.ATTRIBUTE_ACTION);
            if (null != action) {
              // valueOf throws for an action name outside the enum, which fails the whole parse.
              giftMessageExtensionElement.setActionType(GiftIQ.ActionType.valueOf(action));
            }
          } else if (TextUtils.equals(name, GiftMessageExtensionElement.ELEMENT_GIFT_INFO)) {
            String from = pullParser.getAttributeValue(null,
                    GiftMessageExtensionElement.ATTRIBUTE_GIFT_FROM);
            String id = pullParser.getAttributeValue(null,
                    GiftMessageExtensionElement.ATTRIBUTE_GIFT_ID);
            // An info tag missing either attribute is ignored, leaving values from any earlier
            // info tag in place.
            if (null != from && null != id) {
              giftMessageExtensionElement.setGiftFrom(from);
              giftMessageExtensionElement.setGiftId(id);
            }
          }
        }
        pullParser.next();
      } while (pullParser.getDepth() != i);
      new StringBuilder("jdoe giftME:").append(giftMessageExtensionElement.toXML(null)).toString();
      if (giftMessageExtensionElement.getGiftFrom() != null && giftMessageExtensionElement.getGiftId() != null) {
        // This JidCreate call is outside the try, so an invalid sender jid makes parse throw.
        String jid = JidCreate.from(giftMessageExtensionElement.getGiftFrom()).toString();
        Thread threadByEntityId = DatabaseQueries.instance.getThreadByEntityId(jid);
        // The gift is recorded only through this side effect; errors starting the load are printed
        // and the element is still returned.
        try {
          getGiftMessage(jid, giftMessageExtensionElement.getGiftId(), threadByEntityId);
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }

      }
      return giftMessageExtensionElement;
    }
    return null;
  }
}
