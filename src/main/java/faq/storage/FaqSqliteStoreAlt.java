/*
 * Serves the faqs table of the database given by ReplicaFaqDbHelper.getInstance(), with the same
 * queries and row builders as the store on the legacy helper. Every read or update takes the
 * helper's lock, opens the database into the shared database field, runs a single statement and
 * then closes the helper, so nothing stays open between calls. Because helper() hands out this
 * same object, the interface's default save and section queries lock on it too, and all access to
 * this database runs one call at a time.
 */
package faq.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.miraro.chatbot.db.model.Faq;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.faq.FaqFieldNames;

public class FaqSqliteStoreAlt implements FaqRepository {

    public final ReplicaFaqDbHelper dbHelper;
    /**
     * Reassigned by each call before use; holds a usable database only inside the synchronized
     * block, since the helper is closed at the end of it.
     */
    public SQLiteDatabase database;

    public FaqSqliteStoreAlt() {
        this.dbHelper = ReplicaFaqDbHelper.getInstance();
    }

    /**
     * Adds a row for each FAQ object and returns true once any has isValid 1; for isValid values
     * 1, 0 the result is fixed by the first and later ones go unchecked. On a JSONException the
     * loop stops, rows already written stay and the flag found so far is returned.
     */
    public static boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        boolean isValidSecion = false;
        try {
            for (int i = 0; i < faqs.length(); i++) {
                JSONObject faqObj = faqs.getJSONObject(i);
                db.insert("faqs", null, toContentValues(sectionId, faqObj));

                if (!isValidSecion)
                    isValidSecion = (faqObj.getInt("isValid") == 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isValidSecion;
    }

    @Override
    public List<Faq> getFaqsBySection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return new ArrayList<Faq>();
        }

        List<Faq> faqs = new ArrayList<Faq>();
        synchronized (dbHelper) {
            openReadableDb();

            // Selects valid FAQs of one section; readFaqCompact reads indexes 0 to 5 of this
            // projection, so both must keep the same order.
            Cursor cursor = database.query("faqs",
                    FaqFieldNames.basicFields,
                    "sectionId = ? and isValid=1",
                    new String[]{sectionId},
                    null, null, null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Faq section = readFaqCompact(cursor);
                    faqs.add(section);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            dbHelper.close();
        }
        return faqs;
    }

    @Override
    public Faq getFaqByPublishId(String faqId) {
        // Empty input returns a new blank Faq; a missing row returns null instead.
        if (TextUtils.isEmpty(faqId)) {
            return new Faq();
        }

        Faq faq = null;
        synchronized (dbHelper) {
            openReadableDb();

            Cursor cursor = database.query("faqs",
                    null,
                    "publishId = ?",
                    new String[]{faqId},
                    null, null, null);

            if (cursor.moveToFirst()) {
                faq = readFaq(cursor);
            }
            cursor.close();
            dbHelper.close();
        }
        return faq;
    }

    /**
     * Makes a list entry from the basic projection, giving 0 as the id and null for the slot that
     * readFaq takes from column 5.
     */
    public static Faq readFaqCompact(Cursor cursor) {
        return new Faq(
                0,
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                null, cursor.
                getInt(4),
                cursor.getInt(5));
    }

    /**
     * Takes columns 0 to 7 by position from a row queried with no projection, so it relies on the
     * table's column order.
     */
    public static Faq readFaq(Cursor cursor) {
        return new Faq(
                cursor.getLong(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getInt(6),
                cursor.getInt(7));
    }

    public static ContentValues toContentValues(String sectionId, JSONObject faqObj) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faqObj.getString("kmContentId"));
        values.put("publishId", faqObj.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faqObj.getString("question"));
        values.put("body", faqObj.getString("content"));
        values.put("isValid", faqObj.getInt("isValid"));
        values.put("isHelpFull", 0);
        return values;
    }

    public void openReadableDb() {
        database = dbHelper.getReadableDatabase();
    }

    @Override
    public void markHelpful(boolean flag, String faqId) {
        ContentValues values = new ContentValues();
        // Writes 1 or -1, so a value of 0, as set by toContentValues, means the FAQ was never
        // rated.
        values.put("isHelpFull", flag ? 1 : -1);
        synchronized (dbHelper) {
            database = dbHelper.getWritableDatabase();
            database.update("faqs",
                    values,
                    "faqId = ?",
                    new String[]{faqId});
            dbHelper.close();
        }
    }

    /**
     * Looks the row up by faqId rather than by publishId as the interface default does.
     */
    @Override
    public Faq getFaqById(String faqId) {
        if (TextUtils.isEmpty(faqId)) {
            return new Faq();
        }

        Faq faq = null;
        synchronized (dbHelper) {
            openReadableDb();

            Cursor cursor = database.query("faqs",
                    null,
                    "faqId = ?",
                    new String[]{faqId},
                    null, null, null);

            if (cursor.moveToFirst()) {
                faq = readFaq(cursor);
            }
            cursor.close();
            dbHelper.close();
        }
        return faq;
    }

    @Override
    public android.database.sqlite.SQLiteOpenHelper helper() {
        return dbHelper;
    }
}
