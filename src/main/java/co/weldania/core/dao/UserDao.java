package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps User to the USER table. The column order (0 = _id, then the fields) is shared by createTable,
 * bindValues, readEntity and Properties.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Metadata = new Property(2, String.class, "metadata", false, "METADATA");
        public final static Property LastOnline = new Property(3, java.util.Date.class, "lastOnline", false, "LAST_ONLINE");
        public final static Property Online = new Property(4, Boolean.class, "online", false, "ONLINE");
        public final static Property PresenceSubscription = new Property(5, String.class, "presenceSubscription", false, "PRESENCE_SUBSCRIPTION");
        public final static Property RemarkName = new Property(6, String.class, "remarkName", false, "REMARK_NAME");
        public final static Property LikedCount = new Property(7, Long.class, "likedCount", false, "LIKED_COUNT");
        public final static Property AddedCount = new Property(8, Integer.class, "addedCount", false, "ADDED_COUNT");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property PhoneNumber = new Property(10, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property TimeZone = new Property(11, String.class, "timeZone", false, "TIME_ZONE");
        public final static Property TagsText = new Property(12, String.class, "tagsText", false, "TAGS");
        public final static Property DeviceCountry = new Property(13, String.class, "deviceCountry", false, "DEVICE_COUNTRY");
        public final static Property Ext1 = new Property(14, String.class, "ext1", false, "EXT1");
        public final static Property Ext2 = new Property(15, String.class, "ext2", false, "EXT2");
        public final static Property Ext3 = new Property(16, String.class, "ext3", false, "EXT3");
        public final static Property Ext4 = new Property(17, String.class, "ext4", false, "EXT4");
        public final static Property Ext5 = new Property(18, String.class, "ext5", false, "EXT5");
        public final static Property GoddessCover = new Property(19, String.class, "goddessCover", false, "GODDESS_COVER");
        public final static Property VideosText = new Property(20, String.class, "videosText", false, "VIDEOS");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ENTITY_ID\" TEXT," +
                "\"METADATA\" TEXT," +
                "\"LAST_ONLINE\" INTEGER," +
                "\"ONLINE\" INTEGER," +
                "\"PRESENCE_SUBSCRIPTION\" TEXT," +
                "\"REMARK_NAME\" TEXT," +
                "\"LIKED_COUNT\" INTEGER," +
                "\"ADDED_COUNT\" INTEGER," +
                "\"EMAIL\" TEXT," +
                "\"PHONE_NUMBER\" TEXT," +
                "\"TIME_ZONE\" TEXT," +
                "\"TAGS\" TEXT," +
                "\"DEVICE_COUNTRY\" TEXT," +
                "\"EXT1\" TEXT," +
                "\"EXT2\" TEXT," +
                "\"EXT3\" TEXT," +
                "\"EXT4\" TEXT," +
                "\"EXT5\" TEXT," +
                "\"GODDESS_COVER\" TEXT," +
                "\"VIDEOS\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getMetadata();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        java.util.Date v4 = entity.getLastOnline();
        if (v4 != null) {
            stmt.bindLong(4, v4.getTime());
        }
        Boolean v5 = entity.getOnline();
        if (v5 != null) {
            stmt.bindLong(5, v5 ? 1L : 0L);
        }
        String v6 = entity.getPresenceSubscription();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getRemarkName();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Long v8 = entity.getLikedCount();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        Integer v9 = entity.getAddedCount();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        String v10 = entity.getEmail();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getPhoneNumber();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        String v12 = entity.getTimeZone();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        String v13 = entity.getTagsText();
        if (v13 != null) {
            stmt.bindString(13, v13);
        }
        String v14 = entity.getDeviceCountry();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
        String v15 = entity.getExt1();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        String v16 = entity.getExt2();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
        String v17 = entity.getExt3();
        if (v17 != null) {
            stmt.bindString(17, v17);
        }
        String v18 = entity.getExt4();
        if (v18 != null) {
            stmt.bindString(18, v18);
        }
        String v19 = entity.getExt5();
        if (v19 != null) {
            stmt.bindString(19, v19);
        }
        String v20 = entity.getGoddessCover();
        if (v20 != null) {
            stmt.bindString(20, v20);
        }
        String v21 = entity.getVideosText();
        if (v21 != null) {
            stmt.bindString(21, v21);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String v2 = entity.getEntityID();
        if (v2 != null) {
            stmt.bindString(2, v2);
        }
        String v3 = entity.getMetadata();
        if (v3 != null) {
            stmt.bindString(3, v3);
        }
        java.util.Date v4 = entity.getLastOnline();
        if (v4 != null) {
            stmt.bindLong(4, v4.getTime());
        }
        Boolean v5 = entity.getOnline();
        if (v5 != null) {
            stmt.bindLong(5, v5 ? 1L : 0L);
        }
        String v6 = entity.getPresenceSubscription();
        if (v6 != null) {
            stmt.bindString(6, v6);
        }
        String v7 = entity.getRemarkName();
        if (v7 != null) {
            stmt.bindString(7, v7);
        }
        Long v8 = entity.getLikedCount();
        if (v8 != null) {
            stmt.bindLong(8, v8);
        }
        Integer v9 = entity.getAddedCount();
        if (v9 != null) {
            stmt.bindLong(9, v9);
        }
        String v10 = entity.getEmail();
        if (v10 != null) {
            stmt.bindString(10, v10);
        }
        String v11 = entity.getPhoneNumber();
        if (v11 != null) {
            stmt.bindString(11, v11);
        }
        String v12 = entity.getTimeZone();
        if (v12 != null) {
            stmt.bindString(12, v12);
        }
        String v13 = entity.getTagsText();
        if (v13 != null) {
            stmt.bindString(13, v13);
        }
        String v14 = entity.getDeviceCountry();
        if (v14 != null) {
            stmt.bindString(14, v14);
        }
        String v15 = entity.getExt1();
        if (v15 != null) {
            stmt.bindString(15, v15);
        }
        String v16 = entity.getExt2();
        if (v16 != null) {
            stmt.bindString(16, v16);
        }
        String v17 = entity.getExt3();
        if (v17 != null) {
            stmt.bindString(17, v17);
        }
        String v18 = entity.getExt4();
        if (v18 != null) {
            stmt.bindString(18, v18);
        }
        String v19 = entity.getExt5();
        if (v19 != null) {
            stmt.bindString(19, v19);
        }
        String v20 = entity.getGoddessCover();
        if (v20 != null) {
            stmt.bindString(20, v20);
        }
        String v21 = entity.getVideosText();
        if (v21 != null) {
            stmt.bindString(21, v21);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMetadata(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastOnline(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setOnline(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setPresenceSubscription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemarkName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLikedCount(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAddedCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhoneNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTimeZone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTagsText(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeviceCountry(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExt1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExt2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExt3(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExt4(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExt5(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setGoddessCover(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideosText(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
