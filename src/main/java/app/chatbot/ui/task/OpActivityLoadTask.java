/*
 * Loads the session's sections into the activity, or null when the session is not ready, then
 * initializes the view pager; any exception is printed.
 */
package app.chatbot.ui.task;

import com.miraro.chatbot.OPActivity;

public class OpActivityLoadTask implements Runnable {
  private final OPActivity activity;

  public OpActivityLoadTask(OPActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      activity.sectionList = activity.chatSession.isReady() ? activity.chatSession.helper.getSections() : null;

      // initViewPager runs in both cases, so it may receive a null sectionList.
      OPActivity.initViewPager(activity);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
