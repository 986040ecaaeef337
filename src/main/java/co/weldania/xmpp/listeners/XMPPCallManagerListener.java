/*
 * Records a finished call as a chat message in the local private thread with the other party, then
 * posts event-bus events. addMessage resolves both users and finds or creates the thread keyed by
 * the peer id. It builds the message through newCallMessage, which maps the call status to a
 * numeric type.
 */
package co.weldania.xmpp.listeners;

import app.session.UserSession;

import co.weldania.core.dao.DatabaseQueries;
import chat.event.ChatEvent;
import co.weldania.core.types.ThreadType;

import org.joda.time.DateTime;

import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.ICallManagerListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class XMPPCallManagerListener implements ICallManagerListener {

    @Override
    public void onCallEnded(XMPPCallManager.CallStatus callStatus, String anchorId, String userId, long duration) {
        addMessage(callStatus, anchorId, userId, duration);
    }

    public static void addMessage(XMPPCallManager.CallStatus status, String anchorId, String myUserJid, long duration){
        UserSession.getUserService().setCurrentUserNeedUpdate(true);
        String from = anchorId;
        User currentUser = UserSession.getCurrentUser();
        if (currentUser == null){
            return;
        }
        // When the reported id is the current user, the anchor id replaces it, so the thread is
        // keyed by the other party.
        if (TextUtils.equals(myUserJid, currentUser.getEntityID())){
            myUserJid = from;
        }
        boolean isNewThread = false;
        List<User> users = new ArrayList<User>();
        User userAnchor = null;
        User userSender = null;
        // Lookup exceptions are swallowed, and the null check below then ends the method without
        // storing anything.
        try {
            userAnchor = DatabaseQueries.instance.getUser(myUserJid);
            userSender = DatabaseQueries.instance.getOrCreateEntity(User.class, UserSession.getAccountManager().getCurrentUserEntityID());
        }catch (Exception ignored){
        }
        if (userAnchor == null || userSender == null){
            return;
        }
        users.add(userAnchor);
        users.add(userSender);
        // A missing thread is created as private with both users. If adding the users throws, no
        // message is saved.
        co.weldania.core.dao.Thread thread = DatabaseQueries.instance.getThreadByEntityId(myUserJid);
        if (thread == null){
            thread = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
            DaoCore.createEntity(thread);
            thread.setEntityID(myUserJid);
            thread.setCreatorEntityId(UserSession.getCurrentUser().getEntityID());
            thread.setCreationDate(new Date());
            thread.setType(ThreadType.PRIVATE);
            isNewThread = true;
            try {
                thread.addUsers(users);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The sender is looked up by anchorId and can differ from userAnchor when myUserJid was
        // not replaced.
        co.weldania.core.dao.Message message = newCallMessage(DatabaseQueries.instance.getUser(anchorId), status, duration);
        thread.addMessage(message);
        //消息通知
        ChatEvent messageEvent = ChatEvent.ofMessage(message.getThread(), message);
        UserSession.getEventBus().source().onNext(messageEvent);
        //会话列表通知
        if (isNewThread){
            UserSession.getEventBus().source().onNext(ChatEvent.ofThread(thread));
        } else {
            UserSession.getEventBus().source().onNext(ChatEvent.ofThreadDetails(thread));
        }
    }

    public static co.weldania.core.dao.Message newCallMessage(User sender, XMPPCallManager.CallStatus status, long duration){
        co.weldania.core.dao.Message message = new co.weldania.core.dao.Message();
        DaoCore.createEntity(message);
        message.setSender(sender);
        message.setStatus(2);
        message.setDelivered(0);
        message.setDate(new DateTime(System.currentTimeMillis()));
        message.setEntityID(UUID.randomUUID().toString());
        int type;
        // Any other status falls back to type 10, the same as a connected call.
        switch (status){
            case CONNECT:
                type = 10;
                break;
            case CANCEL:
                type = 11;
                break;
            case MISSED:
                type = 12;
                break;
            default:
                type = 10;
        }
        // Only missed calls (type 12) are left unread.
        if (type != 12){
            message.setIsRead(true);
        }
        message.setType(type);
        // Only type 10 stores the duration as text, so 95 becomes "95".
        if (type == 10){
            message.setText(String.valueOf(duration));
        }
        return message;
    }
}
