package elva.sdk.storage;

import com.miraro.chatbot.db.model.Faq;

import app.daltelio.session.ElvaSession;
import faq.storage.FaqRepository;
import faq.storage.FaqSqliteStore;

/** The help chat's main FAQ store; ready once the last sync has finished saving. */
public class FaqLoader {
    public final FaqRepository faqDao = new FaqSqliteStore();
    public final FaqRepository faqDatabase = faqDao;
    public final FaqRepository faqHelper = faqDao;
    public final FaqRepository sectionDao = faqDao;
    public final FaqRepository api = faqDao;

    public boolean isReady() {
        return ElvaSession.ChatState.INSTANCE.faqDone;
    }

    public Faq getFaq(String publishId) {
        return faqDao.getFaq(publishId);
    }
}
