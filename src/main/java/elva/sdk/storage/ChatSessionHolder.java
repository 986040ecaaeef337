package elva.sdk.storage;

import com.miraro.chatbot.db.model.Faq;

import app.daltelio.session.ElvaSession;
import faq.storage.FaqRepository;
import faq.storage.FaqSqliteStoreAlt;

/** The help chat's form FAQ (pages opened from chat messages); ready while no sync is saving it. */
public class ChatSessionHolder {
    public final FaqRepository service = new FaqSqliteStoreAlt();
    public final FaqRepository faqDao = service;
    public final FaqRepository helper = service;

    public boolean isReady() {
        return !ElvaSession.ChatState.INSTANCE.faqLoading;
    }

    public Faq getFaq(String publishId) {
        return service.getFaq(publishId);
    }
}
