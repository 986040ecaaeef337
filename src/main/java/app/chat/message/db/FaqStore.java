package app.chat.message.db;

import faq.storage.FaqRepository;
import faq.storage.FaqSqliteStore;

import app.daltelio.session.ElvaSession;

/** The help chat's main FAQ as the message rows read it (related questions of a section). */
public class FaqStore {
    public final FaqRepository service = new FaqSqliteStore();

    public boolean isReady() {
        return ElvaSession.ChatState.INSTANCE.faqDone;
    }
}
