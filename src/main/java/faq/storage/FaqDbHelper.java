/*
 * Opens the SQLite database that holds the FAQ in two tables, faqs and sections, and creates both
 * on first open. A lazily built shared instance uses the fixed name, and the protected constructor
 * puts the same tables in a database of another name. Upgrade and downgrade both call ElvaPrefs'
 * clearFaqYYDbKey, drop the tables and recreate them empty, so stored rows never survive a version
 * change.
 */
package faq.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import elva.sdk.storage.ElvaPrefs;

public class FaqDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "__elva__db_faqyymodule";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes and recreates both
     * tables.
     */
    public static final int DB_VERSION = 3;

    public FaqDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /** The same tables in another database (the main FAQ and the form FAQ keep their own). */
    protected FaqDbHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
    }

    public static FaqDbHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built when this class is first touched, so
     * ImageBindingAdapter.appContext must already be set by then.
     */
    public static class InstanceHolder {
        public static final FaqDbHelper instance = new FaqDbHelper(ImageBindingAdapter.appContext);
    }

    /**
     * Readers that fetch every column depend on this column order; lastUpdateTime, lastUpdateDate
     * and imgUrl are the only nullable ones.
     */
    private static final String CREATE_FAQS_TABLE =
            "CREATE TABLE faqs (_id INTEGER PRIMARY KEY AUTOINCREMENT,faqId TEXT NOT NULL,publishId TEXT NOT NULL,sectionId TEXT NOT NULL,title TEXT NOT NULL,body TEXT NOT NULL,isValid INTEGER NOT NULL,isHelpFull INTEGER NOT NULL,lastUpdateTime TEXT,lastUpdateDate TEXT,imgUrl TEXT);";


    private static final String CREATE_SECTIONS_TABLE =
            "CREATE TABLE sections (_id INTEGER PRIMARY KEY AUTOINCREMENT,sectionId TEXT NOT NULL,title TEXT NOT NULL,isValid INTEGER NOT NULL);";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_FAQS_TABLE);
        sqLiteDatabase.execSQL(CREATE_SECTIONS_TABLE);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaPrefs.getInstance().clearFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaPrefs.getInstance().clearFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }
}
