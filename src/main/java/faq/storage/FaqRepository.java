package faq.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.db.model.Section;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A store of the help chat's FAQ (faqs and sections tables of one database). The stores read
 * single questions; the lists, the sections and the saving of a downloaded FAQ are common and
 * work on the store's database ({@link #helper()}).
 */
public interface FaqRepository {
    default Faq getFaqById(String faqId) {
        return getFaqByPublishId(faqId);
    }

    void markHelpful(boolean isHelpful, String faqId);

    Faq getFaqByPublishId(String publishId);

    public List<Faq> getFaqsBySection(String sectionId);

    /** The database of this store. */
    SQLiteOpenHelper helper();

    default Faq getFaq(String publishId) {
        return getFaqByPublishId(publishId);
    }

    default List<Faq> getFaqs(String sectionId) {
        return getFaqsBySection(sectionId);
    }

    default List<Faq> queryFaqs(String sectionId) {
        return getFaqsBySection(sectionId);
    }

    /**
     * Replaces the stored FAQ by a downloaded one: an array of sections, each with its id
     * ("sectionId", or "id"), its title ("title", or "name") and its questions ("faqs").
     * True when at least one valid question was stored.
     */
    default boolean saveFaqs(JSONArray sections) {
        SQLiteOpenHelper helper = helper();
        boolean anyValid = false;
        synchronized (helper) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("faqs", null, null);
                db.delete("sections", null, null);
                for (int i = 0; i < sections.length(); i++) {
                    JSONObject section = sections.optJSONObject(i);
                    if (section == null) {
                        continue;
                    }
                    String sectionId = section.optString("sectionId", section.optString("id"));
                    JSONArray faqs = section.optJSONArray("faqs");
                    boolean valid = faqs != null && FaqSqliteStore.insertFaqs(db, sectionId, faqs);
                    anyValid |= valid;
                    ContentValues values = new ContentValues();
                    values.put("sectionId", sectionId);
                    values.put("title", section.optString("title", section.optString("name")));
                    values.put("isValid", valid ? 1 : 0);
                    db.insert("sections", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                helper.close();
            }
        }
        return anyValid;
    }

    default boolean saveFaqList(JSONArray sections) {
        return saveFaqs(sections);
    }

    default List<Section> getSections() {
        return querySections("isValid = 1", null);
    }

    /** Sections whose id is the query or whose title holds it. */
    default List<Section> getSections(String query) {
        if (query == null || query.isEmpty()) {
            return getSections();
        }
        return querySections("isValid = 1 and (sectionId = ? or title like ?)", new String[]{query, "%" + query + "%"});
    }

    default Section getSection(String sectionId) {
        List<Section> sections = querySections("sectionId = ?", new String[]{sectionId});
        return sections.isEmpty() ? null : sections.get(0);
    }

    default List<Section> querySections(String selection, String[] args) {
        SQLiteOpenHelper helper = helper();
        List<Section> sections = new ArrayList<>();
        synchronized (helper) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.query("sections", new String[]{"_id", "sectionId", "title", "isValid"},
                    selection, args, null, null, "_id");
            try {
                while (cursor.moveToNext()) {
                    sections.add(new Section(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
                }
            } finally {
                cursor.close();
                helper.close();
            }
        }
        return sections;
    }
}
