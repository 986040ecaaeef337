package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Thread to the THREAD table. The column order (0 = _id, then the fields) is shared by createTable,
 * bindValues, readEntity and Properties.
 */
public class ThreadDao extends AbstractDao<Thread, Long> {

    public static final String TABLENAME = "THREAD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property CreationDate = new Property(2, java.util.Date.class, "creationDate", false, "CREATION_DATE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property CreatorEntityId = new Property(5, String.class, "creatorEntityId", false, "CREATOR_ENTITY_ID");
        public final static Property LastMessageAdded = new Property(6, java.util.Date.class, "lastMessageAdded", false, "LAST_MESSAGE_ADDED_DATE");
        public final static Property Deleted = new Property(7, Boolean.class, "deleted", false, "DELETED");
    }

    public ThreadDao(DaoConfig config) {
        super(config);
    }

    public ThreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"THREAD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ENTITY_ID\" TEXT," +
                "\"CREATION_DATE\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"TYPE\" INTEGER," +
                "\"CREATOR_ENTITY_ID\" TEXT," +
                "\"LAST_MESSAGE_ADDED_DATE\" INTEGER," +
                "\"DELETED\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREAD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Thread entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        java.util.Date v3 = entity.getCreationDate();
        if (v3 != null) {
            stmt.bindLong(3, v3.getTime());
        }
        String v4 = entity.getName();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        Integer v5 = entity.getType();
        if (v5 != null) {
            stmt.bindLong(5, v5);
        }
        String v6 = entity.getCreatorEntityId();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        java.util.Date v7 = entity.getLastMessageAdded();
        if (v7 != null) {
            stmt.bindLong(7, v7.getTime());
        }
        Boolean v8 = entity.getDeleted();
        if (v8 != null) {
            stmt.bindLong(8, v8 ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Thread entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        java.util.Date v3 = entity.getCreationDate();
        if (v3 != null) {
            stmt.bindLong(3, v3.getTime());
        }
        String v4 = entity.getName();
        if (v4 != null) {
            stmt.bindString(4, v4);
        }
        Integer v5 = entity.getType();
        if (v5 != null) {
            stmt.bindLong(5, v5);
        }
        String v6 = entity.getCreatorEntityId();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        java.util.Date v7 = entity.getLastMessageAdded();
        if (v7 != null) {
            stmt.bindLong(7, v7.getTime());
        }
        Boolean v8 = entity.getDeleted();
        if (v8 != null) {
            stmt.bindLong(8, v8 ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Thread readEntity(Cursor cursor, int offset) {
        Thread entity = new Thread();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Thread entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreationDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreatorEntityId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastMessageAdded(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setDeleted(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Thread entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Thread entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Thread entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
