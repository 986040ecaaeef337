package co.weldania.core.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the chat database: a DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig contactLinkDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig videoHistoryInfoDaoConfig;
    private final DaoConfig userThreadLinkDaoConfig;
    private final DaoConfig threadDaoConfig;
    private final DaoConfig followerLinkDaoConfig;
    private final DaoConfig linkedAccountDaoConfig;

    private final MessageDao messageDao;
    private final ContactLinkDao contactLinkDao;
    private final UserDao userDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;
    private final UserThreadLinkDao userThreadLinkDao;
    private final ThreadDao threadDao;
    private final FollowerLinkDao followerLinkDao;
    private final LinkedAccountDao linkedAccountDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);
        messageDao = new MessageDao(messageDaoConfig, this);
        registerDao(Message.class, messageDao);

        contactLinkDaoConfig = daoConfigMap.get(ContactLinkDao.class).clone();
        contactLinkDaoConfig.initIdentityScope(type);
        contactLinkDao = new ContactLinkDao(contactLinkDaoConfig, this);
        registerDao(ContactLink.class, contactLinkDao);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);

        videoHistoryInfoDaoConfig = daoConfigMap.get(VideoHistoryInfoDao.class).clone();
        videoHistoryInfoDaoConfig.initIdentityScope(type);
        videoHistoryInfoDao = new VideoHistoryInfoDao(videoHistoryInfoDaoConfig, this);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);

        userThreadLinkDaoConfig = daoConfigMap.get(UserThreadLinkDao.class).clone();
        userThreadLinkDaoConfig.initIdentityScope(type);
        userThreadLinkDao = new UserThreadLinkDao(userThreadLinkDaoConfig, this);
        registerDao(UserThreadLink.class, userThreadLinkDao);

        threadDaoConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadDaoConfig.initIdentityScope(type);
        threadDao = new ThreadDao(threadDaoConfig, this);
        registerDao(Thread.class, threadDao);

        followerLinkDaoConfig = daoConfigMap.get(FollowerLinkDao.class).clone();
        followerLinkDaoConfig.initIdentityScope(type);
        followerLinkDao = new FollowerLinkDao(followerLinkDaoConfig, this);
        registerDao(FollowerLink.class, followerLinkDao);

        linkedAccountDaoConfig = daoConfigMap.get(LinkedAccountDao.class).clone();
        linkedAccountDaoConfig.initIdentityScope(type);
        linkedAccountDao = new LinkedAccountDao(linkedAccountDaoConfig, this);
        registerDao(LinkedAccount.class, linkedAccountDao);

    }

    public void clear() {
        messageDaoConfig.clearIdentityScope();
        contactLinkDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        videoHistoryInfoDaoConfig.clearIdentityScope();
        userThreadLinkDaoConfig.clearIdentityScope();
        threadDaoConfig.clearIdentityScope();
        followerLinkDaoConfig.clearIdentityScope();
        linkedAccountDaoConfig.clearIdentityScope();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ContactLinkDao getContactLinkDao() {
        return contactLinkDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }

    public UserThreadLinkDao getUserThreadLinkDao() {
        return userThreadLinkDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public FollowerLinkDao getFollowerLinkDao() {
        return followerLinkDao;
    }

    public LinkedAccountDao getLinkedAccountDao() {
        return linkedAccountDao;
    }

}
