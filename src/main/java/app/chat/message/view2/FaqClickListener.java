/*
 * Opens the FAQ entry or section behind a tapped row in the FAQ screen reached through a weak
 * reference. Sections and single FAQs are handled differently, and other AbstractFaq types are
 * ignored.
 */
package app.chat.message.view2;

import android.view.View;

import app.chatbot.ui.task.FaqActivityLoadSectionsTask;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.db.model.AbstractFaq;
import com.miraro.chatbot.db.model.Faq;
import com.miraro.chatbot.db.model.Section;

import java.lang.ref.WeakReference;

public class FaqClickListener implements View.OnClickListener {

    public final FaqItem item;

    public FaqClickListener(FaqItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null or cleared reference means the FAQ screen is gone, so the click does nothing.
        WeakReference<FAQActivity> reference = ImageBindingAdapter.faqActivityRef;
        FAQActivity faqActivity;
        if (reference == null) {
            faqActivity = null;
        } else {
            faqActivity = reference.get();
        }
        if (faqActivity != null) {
            AbstractFaq faq = item.faq;
            if (faq instanceof Section) {
                Section section = (Section) faq;
                // Both branches pass the section id; hasSubSections decides between running FaqActivityLoadSectionsTask on
                // the UI thread and calling openSection directly.
                if (section.hasSubSections) {
                    faqActivity.runOnUiThread(new FaqActivityLoadSectionsTask(faqActivity, section.publishId));
                } else {
                    faqActivity.openSection(section.publishId);
                }
            } else if (faq instanceof Faq) {
                Faq chatFaq = (Faq) faq;
                // The FAQ is read again from the DAO by publishId instead of using the object held
                // by the item.
                faqActivity.showFaqDetail(faqActivity.faqManager.faqDao.getFaq(chatFaq.publishId));
            }
        }
    }
}
