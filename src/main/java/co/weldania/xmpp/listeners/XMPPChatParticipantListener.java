/*
 * Handles presence stanzas from one multi-user chat room. It reads the real JID from the first
 * item of the muc#user extension, adds the matching stored user to the room's thread, starts a
 * vCard refresh, and records a lookup entry in the MUC manager. The manager and room are held
 * weakly. dispose detaches the listener from the room and cancels the latest vCard subscription.
 */
package co.weldania.xmpp.listeners;

import co.weldania.core.dao.DatabaseQueries;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposable;

import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.jid.Jid;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPMUCManager;
import co.weldania.xmpp.XMPPManager;

import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;

import org.jivesoftware.smack.PresenceListener;
import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMPPChatParticipantListener implements PresenceListener, Disposable {

    /**
     * Weak references, so get() returns null once the manager or room has been collected.
     */
    public WeakReference<XMPPMUCManager> parent;
    public WeakReference<MultiUserChat> chat;
    /**
     * Only the most recent vCard subscription is kept; each processed presence replaces it, so
     * dispose cancels just that one.
     */
    public Disposable disposable;
    private boolean disposed;

    public XMPPChatParticipantListener (XMPPMUCManager parent, MultiUserChat chat) {
        this.parent = new WeakReference<>(parent);
        this.chat = new WeakReference<>(chat);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose () {
        // The flag is set before detaching, so isDisposed reports true even if the room is already
        // gone.
        disposed = true;
        MultiUserChat muc = chat.get();
        if (muc != null) {
            muc.removeParticipantListener(this);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void processPresence(Presence presence) {

        // In rooms that expose real addresses, the item children of this extension carry the
        // occupant's real JID in their jid attribute.
        Element element =  presence.getExtension("http://jabber.org/protocol/muc#user");

        String jid = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            // The extension is serialized and re-parsed, so attributes can be read through a
            // namespace-aware pull parser.
            xpp.setInput(new StringReader( element.toXML(null).toString() ));

            // Read the jid attribute of the first item element
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                // getName is null for text events, so only tags named item match, in any case; the
                // loop stops at the first one.
                String text = xpp.getName();
                if (text != null && text.equalsIgnoreCase("item")) {
                    jid = xpp.getAttributeValue(null, "jid");
                    break;
                }
                xpp.next();
            }

            // With no jid attribute, as in rooms that hide real addresses, the presence is ignored
            // and no lookup entry is added.
            if (jid == null) {
                return;
            }

            Jid params = JidCreate.from(jid);

            co.weldania.core.dao.Thread thread = parent.get().threadForRoomID(chat.get().getRoom().toString());

            // Stored users are keyed by bare JID, so the resource is dropped: user@host/res
            // becomes user@host.
            User user = DatabaseQueries.instance.getUser(params.asBareJid().toString());

            // We have a new user
            if (thread != null && user != null) {
                thread.addUser(user);
            }

            try {
                // The refresh runs even when no stored user was found; its result is discarded.
                disposable = XMPPManager.shared().userManager.updateUserFromVCard(params).subscribe(new io.reactivex.functions.BiConsumer<User, Throwable>() {
                    @Override
                    public void accept(User user, Throwable error) throws Exception {
                        // The result of the vCard update is not used here
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            xpp.getAttributeCount();

        } catch (XmlPullParserException x) {
            x.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The bare form of the occupant address room@service/nick is the room address, and it is
        // passed with the re-parsed real JID.
        if (jid != null) {
            try {
                parent.get().addUserToLookup(chat.get(), presence.getFrom().asBareJid().toString(), JidCreate.from(jid).toString());
            } catch (org.jxmpp.stringprep.XmppStringprepException e) {
                e.printStackTrace();
            }
        }
    }
}
