/*
 * Pairs a context with the FAQ entry or section a row shows.
 */
package app.chat.message.view2;

import android.content.Context;

import com.miraro.chatbot.db.model.AbstractFaq;

public class FaqItem {
    public Context context;
    public AbstractFaq faq;

    public FaqItem(Context context, AbstractFaq faq) {
        this.context = context;
        this.faq = faq;
    }
}
