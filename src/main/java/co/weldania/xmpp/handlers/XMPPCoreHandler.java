package co.weldania.xmpp.handlers;

import co.weldania.core.dao.DaoCore;
import app.chat.api.CoreApi;
import app.session.UserSession;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.XMPPReconnectionManager;
import co.weldania.xmpp.XMPPUsersManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

import reactive.ObservableFactory;

/**
 * The signed-in user and user lookups over XMPPManager's connection and the local store: users
 * come from the store, unknown ones are filled from their vCard; pushUser writes the current
 * user's profile into the user's vCard on the server.
 */
public class XMPPCoreHandler implements CoreApi {

    /** The profile keys written to the vCard (the keys XMPPUsersManager reads back). */
    private static final String[] PROFILE_KEYS = {"name", "pictureURL", "country-code", "date-of-birth", "gender",
            "about", "talent", "welcome", "albums", "video", "lang"};

    /** Set when the current user's profile changed locally and has to be pushed again. */
    public volatile boolean currentUserNeedUpdate;

    /** The signed-in user, or the one signed in last (kept by the auth handler) while offline. */
    @Override
    public User currentUserModel() {
        String jid = UserSession.currentJid();
        return jid == null ? null : XMPPUsersManager.fetchUser(jid);
    }

    @Override
    public boolean isAuthenticated() {
        return XMPPManager.shared().isConnectedAndAuthenticated();
    }

    /**
     * The stored user (created when unknown). A user whose profile is not known yet is read from
     * its vCard first when called off the main thread (the callers' request chains run on io);
     * on the main thread it is returned at once and filled from its vCard in the background.
     */
    @Override
    public User loadUserFromJid(String jid) {
        if (jid == null) {
            return null;
        }
        User user = XMPPUsersManager.getOrCreateUser(jid);
        if (user.getMetadata() == null && XMPPManager.shared().isConnectedAndAuthenticated()) {
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                try {
                    return XMPPManager.shared().userManager.loadUserFromJid(jid).blockingGet();
                } catch (RuntimeException e) {
                    return user;
                }
            }
            XMPPManager.shared().userManager.loadUserFromJid(jid).subscribe(new Consumer<User>() {
                @Override
                public void accept(User loaded) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                }
            });
        }
        return user;
    }

    /** Runs on an io thread (callers subscribe on any thread); emits the user once saved. */
    @Override
    public ObservableFactory pushUser() {
        return ObservableFactory.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            XMPPTCPConnection connection = XMPPManager.shared().getConnection();
                            User user = currentUserModel();
                            if (connection == null || !connection.isAuthenticated() || user == null) {
                                throw new IllegalStateException("not signed in");
                            }
                            VCardManager manager = VCardManager.getInstanceFor(connection);
                            VCard vCard = manager.loadVCard();
                            // the user's fields go to the card; those the user does not hold
                            // yet (e.g. the name the account was made with) come from it
                            for (String key : PROFILE_KEYS) {
                                String value = user.metaStringForKey(key);
                                if (value != null) {
                                    vCard.setField(key, value);
                                } else if (vCard.getField(key) != null) {
                                    user.setMetaValue(key, vCard.getField(key));
                                }
                            }
                            if (user.getName() != null) {
                                vCard.setNickName(user.getName());
                            }
                            DaoCore.updateEntity(user);
                            manager.saveVCard(vCard);
                            currentUserNeedUpdate = false;
                            emitter.onNext(user);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.tryOnError(e);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void reconnect() {
        XMPPReconnectionManager.share().forceDoReconnect();
    }

    @Override
    public void setCurrentUserNeedUpdate(boolean flag) {
        currentUserNeedUpdate = flag;
    }
}
