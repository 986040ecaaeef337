package elva.sdk.storage;

import com.miraro.chatbot.db.model.Faq;

import app.daltelio.session.ElvaSession;
import faq.storage.FaqRepository;
import faq.storage.FaqSqliteStoreExtended;

/**
 * The help chat's FAQ shown in its lists (the "YY" FAQ); ready once SendFaqYYTask has ended (it
 * clears faqYYLoading while saving and sets it when it ends).
 */
public class PushServiceGuard {
    public final FaqRepository dao = new FaqSqliteStoreExtended();
    public final FaqRepository faqDao = dao;
    public final FaqRepository helper = dao;

    public boolean isReady() {
        return ElvaSession.ChatState.INSTANCE.faqYYLoading;
    }

    public Faq getFaq(String publishId) {
        return dao.getFaq(publishId);
    }
}
