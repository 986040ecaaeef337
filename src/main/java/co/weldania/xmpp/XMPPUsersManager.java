package co.weldania.xmpp;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;

import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads users by jid: from the local store when the profile is there, else from the user's vCard
 * on the server, whose fields are written into the stored user's profile.
 */
public class XMPPUsersManager {

    /** The profile keys read from the vCard (the same keys the stored profile uses). */
    private static final String[] PROFILE_KEYS = {"name", "pictureURL", "country-code", "date-of-birth", "gender",
            "about", "talent", "welcome", "albums", "video", "lang"};

    public Single<User> loadUserFromJid(String jid) {
        try {
            return loadUserFromJid(JidCreate.from(jid));
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /** The stored user when its profile is known, else the vCard's. */
    public Single<User> loadUserFromJid(final Jid jid) {
        User stored = fetchUser(jid.asBareJid().toString());
        if (stored != null && stored.getMetadata() != null) {
            return Single.just(stored);
        }
        return updateUserFromVCard(jid);
    }

    /** Reads the user's vCard from the server and stores its fields on the user. */
    public Single<User> updateUserFromVCard(final Jid jid) {
        return Single.fromCallable(new Callable<User>() {
            @Override
            public User call() throws Exception {
                String entityID = jid.asBareJid().toString();
                User user = getOrCreateUser(entityID);
                XMPPManager manager = XMPPManager.shared();
                EntityBareJid bareJid = jid.asEntityBareJidIfPossible();
                if (manager.getConnection() != null && bareJid != null) {
                    VCard vCard;
                    try {
                        vCard = VCardManager.getInstanceFor(manager.getConnection()).loadVCard(bareJid);
                    } catch (org.jivesoftware.smack.XMPPException.XMPPErrorException | org.jivesoftware.smack.SmackException.NoResponseException e) {
                        // No vCard to be had (none stored, or nobody answers): the user stays as stored.
                        return user;
                    }
                    for (String key : PROFILE_KEYS) {
                        String value = vCard.getField(key);
                        if (value != null) {
                            user.setMetaValue(key, value);
                        }
                    }
                    if (user.getName() == null && vCard.getNickName() != null) {
                        user.setName(vCard.getNickName());
                    }
                    DaoCore.updateEntity(user);
                }
                return user;
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<User> updateUserFromVCardInternalParse(Jid jid) {
        return updateUserFromVCard(jid).toObservable();
    }

    public static User fetchUser(String entityID) {
        if (DaoCore.daoSession == null) {
            return null;
        }
        List<User> users = DaoCore.daoSession.getUserDao().queryBuilder()
                .where(UserDao.Properties.EntityID.eq(entityID)).limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public static User getOrCreateUser(String entityID) {
        User user = fetchUser(entityID);
        if (user == null) {
            user = new User(entityID);
            DaoCore.createEntity(user);
        }
        return user;
    }
}
