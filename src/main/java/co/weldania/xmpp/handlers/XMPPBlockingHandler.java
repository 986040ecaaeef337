package co.weldania.xmpp.handlers;

import app.chat.api.BlockListApi;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPUsersManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.blocking.BlockingCommandManager;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import reactive.ApiCall;
import reactive.ObservableFactory;

/**
 * The user's block list on the server (XEP-0191 blocking command). isBlocked answers from the
 * list as last read or changed here.
 */
public class XMPPBlockingHandler implements BlockListApi {

    private final Set<String> blocked = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private static BlockingCommandManager manager() {
        XMPPTCPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null || !connection.isAuthenticated()) {
            throw new IllegalStateException("not signed in");
        }
        return BlockingCommandManager.getInstanceFor(connection);
    }

    @Override
    public ApiCall<List<User>> getBlockList() {
        return ApiCall.wrap(Observable.fromCallable(new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                List<User> users = new ArrayList<>();
                List<Jid> jids = manager().getBlockList();
                blocked.clear();
                for (Jid jid : jids) {
                    String entityID = jid.asBareJid().toString();
                    blocked.add(entityID);
                    users.add(XMPPUsersManager.getOrCreateUser(entityID));
                }
                return users;
            }
        }).subscribeOn(Schedulers.io()));
    }

    @Override
    public boolean isBlocked(String uid) {
        return uid != null && blocked.contains(uid);
    }

    @Override
    public ObservableFactory blockUser(final String uid) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Jid jid = JidCreate.from(uid);
                manager().blockContacts(Collections.singletonList(jid));
                blocked.add(jid.asBareJid().toString());
                emitter.onNext(uid);
                emitter.onComplete();
            }
        });
    }

    @Override
    public ObservableFactory unblockUser(final String uid) {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Jid jid = JidCreate.from(uid);
                manager().unblockContacts(Collections.singletonList(jid));
                blocked.remove(jid.asBareJid().toString());
                emitter.onNext(uid);
                emitter.onComplete();
            }
        });
    }
}
