/*
 * Contract for a section store: save from a JSON array, list all, fetch by id, search by text.
 */
package faq.storage;

import com.miraro.chatbot.db.model.Section;

import java.util.List;

import org.json.JSONArray;

public interface SectionRepository {
    public boolean insertSections(JSONArray categories);
    public List<Section> getAllSections();
    public Section getSectionById(String sectionId);
    public List<Section> findSections(String text);
}
