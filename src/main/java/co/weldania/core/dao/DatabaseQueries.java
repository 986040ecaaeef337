package co.weldania.core.dao;

import android.database.Cursor;

import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * Look-ups of users and threads by entity id, over DaoCore's session.
 */
public class DatabaseQueries {

    public static final DatabaseQueries instance = new DatabaseQueries();

    public User getUser(String entityID) {
        return fetchUser(entityID);
    }

    public User fetchUser(String entityID) {
        return entityID == null ? null : DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, entityID);
    }

    public Thread fetchThread(String entityID) {
        return entityID == null ? null : DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, entityID);
    }

    public Thread getThreadByEntityId(String entityID) {
        return fetchThread(entityID);
    }

    /** The stored entity with this entity id, or a new stored one that has it. */
    public <T extends CoreEntity> T getOrCreateEntity(Class<T> c, String entityID) {
        Property property = c == User.class ? UserDao.Properties.EntityID
                : c == Thread.class ? ThreadDao.Properties.EntityID : MessageDao.Properties.EntityID;
        List<T> found = DaoCore.daoSession.queryBuilder(c).where(property.eq(entityID)).limit(1).list();
        if (!found.isEmpty()) {
            return found.get(0);
        }
        T entity = DaoCore.getEntityForClass(c);
        entity.setEntityID(entityID);
        DaoCore.createEntity(entity);
        return entity;
    }

    /**
     * One row with ALLCOUNT: the messages of the thread with the given entity id that were not
     * sent by the given user.
     */
    public Cursor getUnreadCountBySender(String threadEntityID, long currentUserId) {
        return DaoCore.daoSession.getDatabase().rawQuery(
                "SELECT COUNT(*) AS ALLCOUNT FROM MESSAGE WHERE THREAD_ID IN (SELECT _id FROM THREAD WHERE ENTITY_ID = ?)"
                        + " AND (SENDER_ID IS NULL OR SENDER_ID != ?)",
                new String[]{threadEntityID, String.valueOf(currentUserId)});
    }
}
