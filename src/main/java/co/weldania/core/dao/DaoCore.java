package co.weldania.core.dao;

import android.content.Context;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * Opens the chat database and gives the app one DaoSession over it, with the few generic store
 * operations the code uses (create, update, fetch by a property).
 */
public class DaoCore {

    public static final String DB_NAME = "chat-database";

    public static DaoSession daoSession;

    private static DaoMaster daoMaster;

    private static Database db;

    private static String dbName;

    /** Opens the shared database. */
    public static void init(Context context) {
        openDB(context, DB_NAME);
    }

    /** Opens the database of one signed-in user, named after it. */
    public static void init(Context context, String name) {
        openDB(context, DB_NAME + "-" + name);
    }

    private static synchronized void openDB(Context context, String name) {
        if (daoSession != null && name.equals(dbName)) {
            return;
        }
        if (db != null) {
            db.close();
        }
        XMPPDevOpenHelper helper = new XMPPDevOpenHelper(context.getApplicationContext(), name, null);
        db = helper.getWritableDb();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        dbName = name;
    }

    public static <T> T getEntityForClass(Class<T> c) {
        try {
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + c.getName(), e);
        }
    }

    /** Inserts the entity; its id is set to the new row id. */
    public static <T> T createEntity(T entity) {
        if (entity != null && daoSession != null) {
            daoSession.insert(entity);
        }
        return entity;
    }

    /** Writes the entity's row; an entity that was never stored is inserted. */
    public static <T> T updateEntity(T entity) {
        if (entity == null || daoSession == null) {
            return entity;
        }
        if (entity instanceof CoreEntity && ((CoreEntity) entity).getId() == null) {
            daoSession.insert(entity);
        } else {
            daoSession.update(entity);
        }
        return entity;
    }

    public static <T> void deleteEntity(T entity) {
        if (entity != null && daoSession != null) {
            daoSession.delete(entity);
        }
    }

    /** The first entity whose property equals value, or null. */
    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        List<T> list = daoSession.queryBuilder(c).where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> fetchEntitiesWithProperty(Class<T> c, Property property, Object value) {
        return daoSession.queryBuilder(c).where(property.eq(value)).list();
    }

    /** Marks every unread message of the thread as read. */
    public static void markThreadAsRead(Thread thread) {
        if (thread == null || thread.getId() == null || daoSession == null) {
            return;
        }
        List<Message> unread = daoSession.getMessageDao().queryBuilder()
                .where(MessageDao.Properties.ThreadId.eq(thread.getId()))
                .whereOr(MessageDao.Properties.IsRead.isNull(), MessageDao.Properties.IsRead.eq(false))
                .list();
        for (Message message : unread) {
            message.setIsRead(true);
        }
        daoSession.getMessageDao().updateInTx(unread);
    }
}
