package faq.storage;

import com.miraro.chatbot.db.model.Faq;

import java.util.List;

/**
 * Lookups of cached FAQ rows, plus recording whether a reader found one helpful.
 */
public interface FaqRepository {
    Faq getFaqById(String faqId);
    void markHelpful(boolean isHelpful, String faqId);
    Faq getFaqByPublishId(String publishId);
    public List<Faq> getFaqsBySection(String sectionId);
}
