package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The chat database schema (version 2): creates and drops the tables and registers every DAO.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 2;

    public static void createAllTables(Database db, boolean ifNotExists) {
        MessageDao.createTable(db, ifNotExists);
        ContactLinkDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        VideoHistoryInfoDao.createTable(db, ifNotExists);
        UserThreadLinkDao.createTable(db, ifNotExists);
        ThreadDao.createTable(db, ifNotExists);
        FollowerLinkDao.createTable(db, ifNotExists);
        LinkedAccountDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        MessageDao.dropTable(db, ifExists);
        ContactLinkDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        VideoHistoryInfoDao.dropTable(db, ifExists);
        UserThreadLinkDao.dropTable(db, ifExists);
        ThreadDao.dropTable(db, ifExists);
        FollowerLinkDao.dropTable(db, ifExists);
        LinkedAccountDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MessageDao.class);
        registerDaoClass(ContactLinkDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(VideoHistoryInfoDao.class);
        registerDaoClass(UserThreadLinkDao.class);
        registerDaoClass(ThreadDao.class);
        registerDaoClass(FollowerLinkDao.class);
        registerDaoClass(LinkedAccountDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** Drops and recreates every table on upgrade (subclasses may migrate instead). */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
