/*
 * Maps VideoHistoryInfo objects to rows of the VIDEO_HISTORY_INFO SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long id. createTable and dropTable manage the schema.
 * bindValues copies an entity into a prepared statement, readEntity and readKey rebuild it from a
 * cursor, and updateKeyAfterInsert stores the new rowid back on the entity. Column positions 0 to
 * 6 are shared by the CREATE statement, the cursor offsets and Properties, and statement
 * parameters are those positions plus one, so a change to one must be made in all of them.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoHistoryInfoDao extends AbstractDao<VideoHistoryInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY_INFO";

    public VideoHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and J_ID allow NULL, matching the two reference-typed fields. An INTEGER
        // PRIMARY KEY column aliases SQLite's rowid, so inserting NULL into _id makes SQLite pick
        // the key.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"J_ID\" TEXT," + // 2: jId
                "\"VIDEO_START_TIME\" INTEGER NOT NULL ," + // 3: videoStartTime
                "\"VIDEO_END_TIME\" INTEGER NOT NULL ," + // 4: videoEndTime
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 5: videoType
                "\"CALL_TYPE\" INTEGER NOT NULL );"); // 6: callType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoHistoryInfo entity) {
        // Clearing first matters because id and jId are bound only when non-null. Without it, a
        // reused statement would keep the previous entity's values in those slots instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter indexes are the column position plus one; for example, USER_ID at position 1
        // binds to index 2.
        stmt.bindLong(2, entity.getUserId());

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
        stmt.bindLong(6, entity.getVideoType());
        stmt.bindLong(7, entity.getCallType());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VideoHistoryInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }
        stmt.bindLong(4, entity.getVideoStartTime());
        stmt.bindLong(5, entity.getVideoEndTime());
        stmt.bindLong(6, entity.getVideoType());
        stmt.bindLong(7, entity.getCallType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so _id sits at offset +
        // 0; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoHistoryInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh instance through the seven-argument constructor. Only columns 0 and 2 are
        // checked for NULL, because the schema makes the rest NOT NULL.
        VideoHistoryInfo entity = new VideoHistoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jId
            cursor.getLong(offset + 3), // videoStartTime
            cursor.getLong(offset + 4), // videoEndTime
            cursor.getInt(offset + 5), // videoType
            cursor.getInt(offset + 6) // callType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoHistoryInfo entity, int offset) {
        // Refills an existing instance in place, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setJId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoStartTime(cursor.getLong(offset + 3));
        entity.setVideoEndTime(cursor.getLong(offset + 4));
        entity.setVideoType(cursor.getInt(offset + 5));
        entity.setCallType(cursor.getInt(offset + 6));
     }

    @Override
    public final Long updateKeyAfterInsert(VideoHistoryInfo entity, long rowId) {
        // rowId is the key SQLite produced for the insert, e.g. 42 when _id was left NULL. Writing
        // it onto the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoHistoryInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoHistoryInfo entity) {
        // Reports whether the entity already carries a key; unlike getKey, this dereferences
        // entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true tells AbstractDao that this entity's fields may be written, which it checks before
        // writing the new key back through updateKeyAfterInsert.
        return true;
    }


    /**
     * Describes each column for query building: ordinal, Java type, field name, primary-key flag
     * and column name. The ordinals match the cursor offsets used above.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property JId = new Property(2, String.class, "jId", false, "J_ID");
        public final static Property VideoStartTime = new Property(3, long.class, "videoStartTime", false, "VIDEO_START_TIME");
        public final static Property VideoEndTime = new Property(4, long.class, "videoEndTime", false, "VIDEO_END_TIME");
        public final static Property VideoType = new Property(5, int.class, "videoType", false, "VIDEO_TYPE");
        public final static Property CallType = new Property(6, int.class, "callType", false, "CALL_TYPE");
    }

}
