/*
 * Opens one FAQ section. With no section, a popup is shown for the URL built from the activity's
 * sectionId. With a section, the FAQs stored under its name are listed. Any exception is printed
 * and otherwise dropped.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.db.model.Section;

import app.daltelio.util.ChatMqttClient;

public class FaqActivityLoadSectionTask implements Runnable {
  private final FAQActivity activity;
  private final Section section;

  public FaqActivityLoadSectionTask(FAQActivity activity, Section section) {
    this.activity = activity;
    this.section = section;
  }

  @Override
  public void run() {
    try {
      if (section == null) {
        String url = ChatMqttClient.buildSectionUrl(activity.sectionId);
        FAQActivity
            .showPopup(activity, 0, 90, 620, 853, url, "", 0);
        FAQActivity.disablePermanentMenuKey(activity);
      } else {
        activity.switchToPane(FAQActivity.ViewState.FAQLIST);
        // faqs becomes null when faqManager is not ready.
        activity.faqs = activity.faqManager.isReady() ? activity.faqManager.faqDatabase.getFaqs(
            section.name) : null;
        // When faqs is null or empty, the task returns after the pane switch, leaving the adapter
        // and navLevel unchanged.
        if (activity.faqs == null || activity.faqs.size() == 0) {
          return;
        }
        activity.setAdapterFor(FAQActivity.ViewState.FAQLIST);
        activity.navLevel = FAQActivity.NavLevel.FAQMENU;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
