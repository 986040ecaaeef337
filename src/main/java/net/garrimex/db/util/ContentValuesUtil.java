/*
 * Builds Android ContentValues rows for local database inserts, taking column values from
 * JsonRecord fields and from app-wide constants. Each static method creates a new ContentValues,
 * copies named JSON keys into column keys and returns it, so calls share no state. The section
 * builders read the same keys ("sectionId", "sectionName", "orderNo", "sectionBId"), so one
 * section record can fill either a top-level row or a sub-section row.
 */
package net.garrimex.db.util;

import android.content.ContentValues;

import net.garrimex.common.API;
import net.garrimex.common.Const;
import net.garrimex.common.UserProfile;
import net.garrimex.utils.Styles;

import json.JsonRecord;

public class ContentValuesUtil {

    /**
     * Tags the stored response with the user id, app id and server host, so one row can be matched
     * to the profile and host it came from.
     */
    public static ContentValues getElvaBotContentValues(long timeStamp, String rawResponse) {
        ContentValues values = new ContentValues();
        values.put("uid", UserProfile.USER_ID);
        values.put("app_id", Const.APP_ID);
        values.put("app_server", API.HOST_URL);
        values.put("time_stamp", timeStamp);
        values.put("raw_response", rawResponse);
        return values;
    }

    public static ContentValues getFaqContentValues(String sectionId, JsonRecord faqObject) {
        ContentValues values = new ContentValues();
        values.put("faq_main_id", faqObject.getString("kmMainid"));
        values.put("faq_display_id", faqObject.getString("faqId"));
        values.put("faq_content_id", faqObject.getString("kmContentId"));
        values.put("section_id", sectionId);
        values.put("faq_title", faqObject.getString("question"));
        values.put("faq_content", faqObject.getString("content"));
        // The content is stored twice: once raw and once as the output of
        // Styles.getNoTemplateFaqContent.
        values.put("faq_content_no_html", Styles.getNoTemplateFaqContent(faqObject.getString("content")));
        return values;
    }

    public static ContentValues getOperateFaqValue(String sectionId, JsonRecord faqObject) {
        ContentValues values = new ContentValues();
        values.put("section_id", sectionId);
        values.put("faq_main_id", faqObject.getString("kmMainid"));
        values.put("faq_title", faqObject.getString("question"));
        values.put("faq_content", faqObject.getString("content"));
        values.put("img_url", faqObject.getString("imgUrl"));
        values.put("last_update_date", faqObject.getString("lastUpdateDate"));
        return values;
    }

    public static ContentValues getOperateSectionValue(JsonRecord sectionObject) {
        ContentValues values = new ContentValues();
        values.put("section_id", sectionObject.getString("sectionId"));
        values.put("section_title", sectionObject.getString("sectionName"));
        // section_order is stored here as the raw string, while getSectionValue parses it to an
        // int.
        values.put("section_order", sectionObject.getString("orderNo"));
        values.put("operate_file_name", Const.OP_FILE);
        return values;
    }

    /**
     * When hasSubSections is true, the B-prefixed fields supply the id, title and order; otherwise
     * the plain fields do. For example, sectionId "1", sectionBId "7" and true give section_id
     * "7".
     */
    public static ContentValues getSectionValue(JsonRecord sectionObject, boolean hasSubSections) {
        ContentValues values = new ContentValues();
        String sectionId = sectionObject.getString("sectionId");
        String sectionName = sectionObject.getString("sectionName");
        String orderNo = sectionObject.getString("orderNo");
        String sectionBId = sectionObject.getString("sectionBId");
        String sectionBName = sectionObject.getString("sectionBName");
        String sectionBOrderNo = sectionObject.getString("sectionBOrderNo");

        values.put("section_id", hasSubSections ? sectionBId : sectionId);
        values.put("section_title", hasSubSections ? sectionBName : sectionName);
        // Only the chosen order string is parsed. Integer.parseInt throws NumberFormatException if
        // that string is null or not numeric.
        values.put("section_order", hasSubSections ? Integer.parseInt(sectionBOrderNo) : Integer.parseInt(orderNo));

        values.put("has_sub_section", hasSubSections ? "YES" : "NO");
        values.put("faq_file_name", Const.FAQ_FILE);
        return values;
    }

    public static ContentValues getSubSectionValue(JsonRecord subSectionObject) {

        ContentValues values = new ContentValues();
        String subSectionId = subSectionObject.getString("sectionId");
        String subSectionName = subSectionObject.getString("sectionName");
        String orderNo = subSectionObject.getString("orderNo");

        // The parent link comes from "sectionBId" and the record's own "sectionId" becomes
        // sub_section_id. This matches the section_id that getSectionValue writes when
        // hasSubSections is true.
        values.put("section_id", subSectionObject.getString("sectionBId"));
        values.put("sub_section_id", subSectionId);
        values.put("sub_section_title", subSectionName);
        // A non-numeric orderNo makes parseInt throw, and then no row is returned.
        values.put("sub_section_order", Integer.parseInt(orderNo));

        return values;
    }
}
