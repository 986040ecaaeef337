package co.weldania.core.dao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A conversation (row of THREAD). Its members are USER_THREAD_LINK rows, its messages the MESSAGE
 * rows whose THREAD_ID is this thread's row id. The methods that change members or messages
 * write the rows they touch and this thread.
 */
public class Thread implements CoreEntity {

    public Thread() {
    }

    public boolean typeIs(int type) {
        return this.type != null && (this.type & type) > 0;
    }

    public List<User> getUsers() {
        List<User> users = new ArrayList<User>();
        if (id == null || DaoCore.daoSession == null) {
            return users;
        }
        List<UserThreadLink> links = DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(id)).list();
        for (UserThreadLink link : links) {
            User user = link.getUserId() != null ? DaoCore.daoSession.getUserDao().load(link.getUserId()) : null;
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /** Adds the user once; both the thread and the user must be stored. */
    public void addUser(User user) {
        if (user == null || user.getId() == null || id == null) {
            return;
        }
        long count = DaoCore.daoSession.getUserThreadLinkDao().queryBuilder()
                .where(UserThreadLinkDao.Properties.ThreadId.eq(id), UserThreadLinkDao.Properties.UserId.eq(user.getId()))
                .count();
        if (count == 0) {
            UserThreadLink link = new UserThreadLink();
            link.setThreadId(id);
            link.setUserId(user.getId());
            DaoCore.daoSession.getUserThreadLinkDao().insert(link);
        }
        DaoCore.updateEntity(this);
    }

    public void addUsers(User... users) {
        addUsers(Arrays.asList(users));
    }

    public void addUsers(List<User> users) {
        for (User user : users) {
            addUser(user);
        }
        DaoCore.updateEntity(this);
    }

    /** Oldest first. */
    public List<Message> getMessages() {
        if (id == null || DaoCore.daoSession == null) {
            return new ArrayList<Message>();
        }
        return DaoCore.daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id)).orderAsc(MessageDao.Properties.Date).list();
    }

    /** Attaches the message to this thread, stores it and marks the thread as changed now. */
    public void addMessage(Message message) {
        message.setThread(this);
        if (message.getId() == null) {
            DaoCore.createEntity(message);
        } else {
            DaoCore.updateEntity(message);
        }
        Date added = message.getDate() != null ? message.getDate().toDate() : new Date();
        if (lastMessageAdded == null || added.after(lastMessageAdded)) {
            lastMessageAdded = added;
        }
        DaoCore.updateEntity(this);
    }

    /** The same as addMessage; used by the incoming message parser. */
    public void addMessageInternalParse(Message message) {
        addMessage(message);
    }

    public boolean containsMessageWithID(String entityID) {
        if (entityID == null || id == null || DaoCore.daoSession == null) {
            return false;
        }
        return DaoCore.daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id), MessageDao.Properties.EntityID.eq(entityID))
                .count() > 0;
    }

    /** The newest message, or null for a thread without messages. */
    public Message lastMessage() {
        if (id == null || DaoCore.daoSession == null) {
            return null;
        }
        QueryBuilder<Message> qb = DaoCore.daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(id)).orderDesc(MessageDao.Properties.Date).limit(1);
        List<Message> list = qb.list();
        return list.isEmpty() ? null : list.get(0);
    }

    /** When the last message was added; a thread without one counts from its creation. */
    public Date lastMessageAddedDate() {
        if (lastMessageAdded != null) {
            return lastMessageAdded;
        }
        return creationDate != null ? creationDate : new Date(0);
    }

    private Long id;
    private String entityID;
    private Date creationDate;
    private String name;
    private Integer type;
    private String creatorEntityId;
    private Date lastMessageAdded;
    private Boolean deleted;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreatorEntityId() {
        return creatorEntityId;
    }

    public void setCreatorEntityId(String creatorEntityId) {
        this.creatorEntityId = creatorEntityId;
    }

    public Date getLastMessageAdded() {
        return lastMessageAdded;
    }

    public void setLastMessageAdded(Date lastMessageAdded) {
        this.lastMessageAdded = lastMessageAdded;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
