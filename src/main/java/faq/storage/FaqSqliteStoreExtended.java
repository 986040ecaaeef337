/*
 * Serves the faqs table of the FaqDbHelper database, which adds last-update time, last-update date
 * and an image URL to each FAQ. Every read or update locks the shared helper, opens the database
 * into the database field, runs one statement and closes the helper, and the interface's default
 * methods lock the same object through helper(). Its row builder fills the extra columns, storing
 * empty strings when the downloaded FAQ lacks them and taking the section's image when the FAQ has
 * none.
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

public class FaqSqliteStoreExtended implements FaqRepository {
    public final FaqDbHelper dbHelper;
    /**
     * Reassigned by each call; usable only inside the synchronized block that opened it, since the
     * helper is closed at its end.
     */
    public SQLiteDatabase database;

    public FaqSqliteStoreExtended() {
        this.dbHelper = FaqDbHelper.getInstance();
    }

    /**
     * Inserts one row per FAQ, passing the section image path on to each row, and returns true
     * once any FAQ has isValid 1. A JSONException stops the loop with earlier rows kept and the
     * flag found so far returned.
     */
    public static boolean insertFaqs(SQLiteDatabase db, String sectionId, JSONArray faqs, String sectionImgPath) {
        boolean isValidSecion = false;
        try {
            for (int i = 0; i < faqs.length(); i++) {
                JSONObject faqObj = faqs.getJSONObject(i);
                db.insert("faqs", null, toContentValues(sectionId, faqObj, sectionImgPath));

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

            // Valid FAQs of the section, read by readFaqCompact at indexes 0 to 8, so the
            // fullFields order must match.
            Cursor cursor = database.query("faqs",
                    FaqFieldNames.fullFields,
                    "sectionId = ? and isValid=1",
                    new String[]{sectionId},
                    null, null, null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Faq faq = readFaqCompact(cursor);
                    faqs.add(faq);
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
        if (TextUtils.isEmpty(faqId)) {
            // An empty id gives a blank Faq, while an id with no matching row gives null.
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
     * Uses the full projection, so beyond the basic fields it also fills the three trailing
     * strings; the id slot is 0 and the body slot is null.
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
                cursor.getInt(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8));
    }

    /**
     * Positional read of all eleven columns of a FaqDbHelper faqs row, so indexes 8 to 10 are
     * lastUpdateTime, lastUpdateDate and imgUrl.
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
                cursor.getInt(7),
                cursor.getString(8),
                cursor.getString(9),
                cursor.getString(10));
    }

    /**
     * sectionPath must not be null, because isEmpty is called on it whenever the FAQ carries no
     * image.
     */
    public static ContentValues toContentValues(String sectionId, JSONObject faqObj, String sectionPath) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faqObj.getString("kmContentId"));
        values.put("publishId", faqObj.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faqObj.getString("question"));
        values.put("body", faqObj.getString("content"));
        values.put("isValid", faqObj.getInt("isValid"));
        values.put("isHelpFull", 0);

        String sTime = faqObj.has("lastUpdateTime") ? faqObj.getString("lastUpdateTime") : "";
        String date = faqObj.has("lastUpdateDate") ? faqObj.getString("lastUpdateDate") : "";
        // Missing keys become empty strings, so these columns hold "" rather than NULL; with no
        // imgUrl key and sectionPath "a.png" the row stores "a.png", while an imgUrl of "b.png" is
        // kept.
        String image = faqObj.has("imgUrl") ? faqObj.getString("imgUrl") : "";

        // Fall back to the section image when the FAQ has none.
        image = (image.isEmpty() && !sectionPath.isEmpty()) ? sectionPath : image;

        values.put("lastUpdateTime", sTime);
        values.put("lastUpdateDate", date);
        values.put("imgUrl", image);

        return values;
    }

    public void openReadableDb() {
        database = dbHelper.getReadableDatabase();
    }

    @Override
    public void markHelpful(boolean flag, String faqId) {
        ContentValues values = new ContentValues();
        // 1 marks helpful and -1 not helpful, so the 0 written on insert means the FAQ has not
        // been rated.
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
