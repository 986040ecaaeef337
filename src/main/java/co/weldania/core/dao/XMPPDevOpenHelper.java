/*
 * Customises greenDAO's development open helper so that upgrading the schema from version 1 to 2
 * runs MigrationHelper over the listed DAO tables. The parent's upgrade is never called.
 */
package co.weldania.core.dao;

import org.greenrobot.greendao.database.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class XMPPDevOpenHelper extends DaoMaster.DevOpenHelper {

    public XMPPDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public XMPPDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only this exact version pair migrates; any other pair, such as 1 to 3, leaves the
        // database untouched.
        if (oldVersion == 1 && newVersion == 2) {
            MigrationHelper.migrate(db, MessageDao.class, ContactLinkDao.class, UserDao.class,
                    VideoHistoryInfoDao.class,
                    UserThreadLinkDao.class, ThreadDao.class,
                    FollowerLinkDao.class, LinkedAccountDao.class);
        }

    }
}
