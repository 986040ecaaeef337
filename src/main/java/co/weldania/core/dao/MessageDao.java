package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Message to the MESSAGE table. The column order (0 = _id, then the fields) is shared by createTable,
 * bindValues, readEntity and Properties.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        public final static Property IsRead = new Property(3, Boolean.class, "isRead", false, "IS_READ");
        public final static Property ResourcesPath = new Property(4, String.class, "resourcesPath", false, "RESOURCES_PATH");
        public final static Property ThumbnailResourcesPath = new Property(5, String.class, "thumbnailResourcesPath", false, "THUMBNAIL_RESOURCES_PATH");
        public final static Property Text = new Property(6, String.class, "text", false, "TEXT");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property Delivered = new Property(9, Integer.class, "delivered", false, "DELIVERED");
        public final static Property SenderId = new Property(10, Long.class, "senderId", false, "SENDER_ID");
        public final static Property ThreadId = new Property(11, Long.class, "threadId", false, "THREAD_ID");
        public final static Property CategoryID = new Property(12, Integer.class, "categoryID", false, "CATEGORY_ID");
        public final static Property NeedPay = new Property(13, Boolean.class, "needPay", false, "NEED_PAY");
        public final static Property TranslateText_sns = new Property(14, String.class, "translateText_sns", false, "TRANSLATE_TEXT_SNS");
        public final static Property IsPlayed_sns = new Property(15, Boolean.class, "isPlayed_sns", false, "IS_PLAYED_SNS");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ENTITY_ID\" TEXT," +
                "\"DATE\" INTEGER," +
                "\"IS_READ\" INTEGER," +
                "\"RESOURCES_PATH\" TEXT," +
                "\"THUMBNAIL_RESOURCES_PATH\" TEXT," +
                "\"TEXT\" TEXT," +
                "\"TYPE\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"DELIVERED\" INTEGER," +
                "\"SENDER_ID\" INTEGER," +
                "\"THREAD_ID\" INTEGER," +
                "\"CATEGORY_ID\" INTEGER," +
                "\"NEED_PAY\" INTEGER," +
                "\"TRANSLATE_TEXT_SNS\" TEXT," +
                "\"IS_PLAYED_SNS\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        org.joda.time.DateTime v3 = entity.getDate();
        if (v3 != null) {
            stmt.bindLong(3, v3.getMillis());
        }
        Boolean v4 = entity.getIsRead();
        if (v4 != null) {
            stmt.bindLong(4, v4 ? 1L : 0L);
        }
        String v5 = entity.getResourcesPath();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getThumbnailResourcesPath();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getText();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Integer v8 = entity.getType();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        Integer v9 = entity.getStatus();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        Integer v10 = entity.getDelivered();
        if (v10 != null) {
            stmt.bindLong(10, v10);
        }
        Long v11 = entity.getSenderId();
        if (v11 != null) {
            stmt.bindLong(11, v11);
        }
        Long v12 = entity.getThreadId();
        if (v12 != null) {
            stmt.bindLong(12, v12);
        }
        Integer v13 = entity.getCategoryID();
        if (v13 != null) {
            stmt.bindLong(13, v13);
        }
        Boolean v14 = entity.getNeedPay();
        if (v14 != null) {
            stmt.bindLong(14, v14 ? 1L : 0L);
        }
        String v15 = entity.getTranslateText_sns();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        Boolean v16 = entity.getIsPlayed_sns();
        if (v16 != null) {
            stmt.bindLong(16, v16 ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        org.joda.time.DateTime v3 = entity.getDate();
        if (v3 != null) {
            stmt.bindLong(3, v3.getMillis());
        }
        Boolean v4 = entity.getIsRead();
        if (v4 != null) {
            stmt.bindLong(4, v4 ? 1L : 0L);
        }
        String v5 = entity.getResourcesPath();
        if (v5 != null) {
            stmt.bindString(5, v5);
        }
        String v6 = entity.getThumbnailResourcesPath();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getText();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Integer v8 = entity.getType();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        Integer v9 = entity.getStatus();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        Integer v10 = entity.getDelivered();
        if (v10 != null) {
            stmt.bindLong(10, v10);
        }
        Long v11 = entity.getSenderId();
        if (v11 != null) {
            stmt.bindLong(11, v11);
        }
        Long v12 = entity.getThreadId();
        if (v12 != null) {
            stmt.bindLong(12, v12);
        }
        Integer v13 = entity.getCategoryID();
        if (v13 != null) {
            stmt.bindLong(13, v13);
        }
        Boolean v14 = entity.getNeedPay();
        if (v14 != null) {
            stmt.bindLong(14, v14 ? 1L : 0L);
        }
        String v15 = entity.getTranslateText_sns();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        Boolean v16 = entity.getIsPlayed_sns();
        if (v16 != null) {
            stmt.bindLong(16, v16 ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new org.joda.time.DateTime(cursor.getLong(offset + 2)));
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setResourcesPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailResourcesPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setText(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDelivered(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSenderId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setThreadId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCategoryID(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setNeedPay(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setTranslateText_sns(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsPlayed_sns(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
