package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ContactLink to the CONTACT_LINK table. The column order (0 = _id, then the fields) is shared by createTable,
 * bindValues, readEntity and Properties.
 */
public class ContactLinkDao extends AbstractDao<ContactLink, Long> {

    public static final String TABLENAME = "CONTACT_LINK";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property LinkOwnerUserDaoId = new Property(2, Long.class, "linkOwnerUserDaoId", false, "LINK_OWNER_USER_DAO_ID");
    }

    public ContactLinkDao(DaoConfig config) {
        super(config);
    }

    public ContactLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_LINK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" INTEGER," +
                "\"LINK_OWNER_USER_DAO_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_LINK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactLink entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long v2 = entity.getUserId();
        if (v2 != null) {
            stmt.bindLong(2, v2);
        }
        Long v3 = entity.getLinkOwnerUserDaoId();
        if (v3 != null) {
            stmt.bindLong(3, v3);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactLink entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long v2 = entity.getUserId();
        if (v2 != null) {
            stmt.bindLong(2, v2);
        }
        Long v3 = entity.getLinkOwnerUserDaoId();
        if (v3 != null) {
            stmt.bindLong(3, v3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactLink readEntity(Cursor cursor, int offset) {
        ContactLink entity = new ContactLink();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLinkOwnerUserDaoId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactLink entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactLink entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ContactLink entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
