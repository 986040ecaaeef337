/*
 * Lists the FAQ sections that match query in the section pane. When none are found, or the FAQ
 * manager is not ready, it shows a popup at the default URL instead. Any exception is printed.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.FAQActivity;

import app.daltelio.util.ChatMqttClient;

public class FaqActivityLoadSectionsTask implements Runnable {
  private final FAQActivity activity;
  private final String query;

  public FaqActivityLoadSectionsTask(FAQActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }

  @Override
  public void run() {
    try {
      // The pane switch happens before the lookup, so it takes effect even when the popup branch
      // runs.
      activity.switchToPane(FAQActivity.ViewState.SECTIONLIST);
      activity.sections = activity.faqManager.isReady() ? activity.faqManager.faqHelper.getSections(query) : null;

      if (activity.sections == null || activity.sections.size() == 0) {
        String url = ChatMqttClient.buildDefaultUrl();
        FAQActivity.showPopup(activity, 0, 90, 620, 853, url, "", 0);
        FAQActivity.disablePermanentMenuKey(activity);
      } else {
        activity.setAdapterFor(FAQActivity.ViewState.SECTIONLIST);
        // navLevel changes only when sections exist, and only after the adapter has been set.
        activity.navLevel = FAQActivity.NavLevel.SECONDARY;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
