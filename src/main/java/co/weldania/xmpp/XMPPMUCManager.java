package co.weldania.xmpp;

import co.weldania.core.dao.DatabaseQueries;
import co.weldania.core.dao.Thread;

import org.jivesoftware.smackx.muc.MultiUserChat;

import java.util.HashMap;
import java.util.Map;

/**
 * Group chats: each room is stored as a thread whose entity id is the room's jid; for every room
 * it remembers which real user jid stands behind each occupant address.
 */
public class XMPPMUCManager {

    private final Map<String, Map<String, String>> userLookup = new HashMap<String, Map<String, String>>();

    public Thread threadForRoomID(String roomID) {
        return DatabaseQueries.instance.fetchThread(roomID);
    }

    public synchronized void addUserToLookup(MultiUserChat chat, String occupantJid, String userJid) {
        String room = chat.getRoom().toString();
        Map<String, String> lookup = userLookup.get(room);
        if (lookup == null) {
            lookup = new HashMap<String, String>();
            userLookup.put(room, lookup);
        }
        lookup.put(occupantJid, userJid);
    }

    /** The real user jid behind an occupant address of the room, or null. */
    public synchronized String userForOccupant(MultiUserChat chat, String occupantJid) {
        Map<String, String> lookup = userLookup.get(chat.getRoom().toString());
        return lookup != null ? lookup.get(occupantJid) : null;
    }
}
