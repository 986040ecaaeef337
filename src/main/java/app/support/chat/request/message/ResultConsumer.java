/*
 * Sends the user's message as a chat request and turns the bot's JSON reply into a flat map of
 * strings for the chat screen. The constructor sets the parameters and command, and `execute`
 * handles the response. Unless the response is ignored, `execute` reads the text, time, FAQ flag,
 * the two link objects and the action list into one map. That map then goes to the chat activity,
 * the chat fragment, or both, whichever is currently available.
 */
package app.support.chat.request.message;

import app.chatbot.ui.task.BotReplyTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.chat.request.ChatRequest;
import app.daltelio.util.JsonWrapper;
import app.daltelio.task.SsiInfoTask;
import app.chat.message.util.CommonUtils;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.HashMap;
import java.util.List;

public final class ResultConsumer extends ChatRequest {
  /**
   * `imageFlag` must not be null because `equals` is called on it. Only "1" adds the "imgFlag"
   * parameter; any other value leaves it out.
   */
  public ResultConsumer(String message, String imageFlag) {
    this.params = new HashMap<String, Object>();
    this.params.put("msg", message);

    if (imageFlag.equals("1")) {
      this.params.put("imgFlag", imageFlag);
    }

    this.command = "alice.message.chat";
  }

  @Override
  public void execute(JsonWrapper response) {
    String url2Type;
    String url2Id;
    // A response carrying "feedback" builds no map and updates no screen.
    if (response.has("feedback")) return;
    String msg = "";
    if (response.has("msg")) {
      msg = response.getString("msg");
    } else {
      msg = "";
    }
    Long timeMillis = null;
    // With no "timeMillis" nothing is shown; its value becomes the "timeStamp" entry.
    if (response.has("timeMillis")) {
      timeMillis = response.getLong("timeMillis");
    } else {
      return;
    }
    String commentStatus = "0";
    if (response.has("alicekm")) {
      JsonWrapper aliceKm = response.getObject("alicekm");


      // Only a knowledge entry whose type is "faq" sets "commentStatus" to "1"; otherwise it stays
      // "0".
      if (aliceKm.has("type") && aliceKm.getString("type").equals("faq"))
        commentStatus = "1";
    }

    String urlTitle = "";
    String urlContent = "";
    String url2Title = "";
    String url2Content = "";
    // When a link object is missing, its fields stay as empty strings.
    JsonWrapper url = response.getObject("url");
    if (url != null) {
      urlTitle = url.getString("title");
      urlContent = url.getString("content");
    }
    JsonWrapper url2 = response.getObject("url2");
    if (url2 != null) {
      url2Title = url2.getString("title");
      url2Content = url2.getString("content");
      url2Type = url2.getString("type");
      url2Id = url2.getString("id");
    } else {
      url2Type = "";
      url2Id = "";
    }
    // Actions and replies are each joined with "|".
    StringBuilder actionBuilder = new StringBuilder();
    StringBuilder replyBuilder = new StringBuilder();
    List<JsonWrapper> list = response.getObjectList("actions");
    // A separator follows each entry except the one at the last index, and null entries are
    // skipped. For example, [a, b, null] gives "a|b|" because the skipped last entry adds nothing
    // after b's separator.
    for (int i = 0; i < list.size(); i++) {
      JsonWrapper action = list.get(i);
      if (action != null) {
        actionBuilder.append(action.getString("action"));
        if (i != list.size() - 1)
          actionBuilder.append("|");
        replyBuilder.append(action.getString("reply"));
        if (i != list.size() - 1) replyBuilder.append("|");
      }
    }
    String actionStr = actionBuilder.toString();
    String replyStr = replyBuilder.toString();

    HashMap<String, String> result = new HashMap<String, String>();

    result.put("timeStamp", Long.toString(timeMillis.longValue()));
    result.put("msg", msg);
    result.put("commentStatus", commentStatus);

    result.put("urlTitle", urlTitle);
    result.put("urlContent", urlContent);
    result.put("url2Title", url2Title);
    result.put("url2Content", url2Content);
    result.put("url2Type", url2Type);
    result.put("url2Id", url2Id);
    result.put("actionStr", actionStr);
    result.put("replyStr", replyStr);
    // The activity and fragment are checked separately, so when both are set, each receives the
    // same map.
    ChatMainActivity chatMainActivity = ImageBindingAdapter.getChatMainActivity();
    ChatMainFragment chatMainFragment = ImageBindingAdapter.getChatFragment();
    // A "url2" link of any type other than "9" is handed to a background task.
    if (chatMainActivity != null) {
      if (url2 != null && !CommonUtils.equalsNonNull("9", url2Type)) {
        SsiInfoTask task = new SsiInfoTask(chatMainActivity, result);
        (new Thread(task, "窗口一")).start();
      } else {
        chatMainActivity.sendBotMessage(result);
      }
    }
    if (chatMainFragment != null)
      if (url2 != null && !CommonUtils.equalsNonNull("9", url2Type)) {
        SsiInfoTask ssiInfoTask = new SsiInfoTask(chatMainFragment.getActivity(), result);
        (new Thread(ssiInfoTask, "窗口一")).start();
      } else {
        BotReplyTask task = new BotReplyTask(chatMainFragment, result);
        // `BotReplyTask` runs on the UI thread of the fragment's activity.
        chatMainFragment.getActivity().runOnUiThread(task);
      }
  }

}
