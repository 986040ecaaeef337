/*
 * Sends a like or dislike on a bot FAQ answer ("alice.faq.like") and, on the reply, updates that
 * answer's state in the activity's bot list and the fragment's message list, whichever exist. The
 * reply's timeMillis, turned back into a string, selects the item whose id equals it, and isLike
 * sets the new state. Any feedback text is attached before the list is redrawn.
 */
package app.chat.message3;

import app.chatbot.ui.task.ChatMainFragment;
import app.chat.message.model.ChatMenuItem;
import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.HashMap;

public final class FaqLikeRequest extends ChatRequest {

    public FaqLikeRequest(String like, String time) {
        this.params = new HashMap<>();
        params.put("isLike", like);
        // time must be a decimal number; Long.parseLong throws NumberFormatException otherwise,
        // before the request is built.
        params.put("timeMillis", Long.parseLong(time));
        this.command = "alice.faq.like";
    }

    @Override
    public void execute(JsonWrapper request) {

        if (ImageBindingAdapter.getChatMainActivity() != null) {

            Long timeStamp = request.getLong("timeMillis");
            String likes = request.getString("isLike");
            String feedback = "";
            if (request.has("feedback") == true)
                feedback = request.getString("feedback");

            // isLike must be numeric here too, or Integer.parseInt throws.
            int like = Integer.parseInt(likes);

            ChatMainActivity mainActivity = ImageBindingAdapter.getChatMainActivity();
            // The id comparison is by string, so timeMillis 1700 matches only an item whose id is
            // exactly "1700".
            String timeMillis = Long.toString(timeStamp);

            for (int i = 0; i < mainActivity.botMessages.size(); i++) {
                ChatMenuItem chatMenuItem = mainActivity.botMessages.get(i);

                // Matches only items still in state 1; an answer already rated keeps its state and
                // feedback.
                if (timeMillis.equals(chatMenuItem.id) && 1 == chatMenuItem.state) {
                    // Maps isLike to state: "2" gives 3, while "1" or any other number gives 2.
                    // For example, isLike "7" marks the item state 2.
                    if (1 == like) {
                        chatMenuItem.state = 2;
                    } else if (2 == like) {
                        chatMenuItem.state = 3;
                    } else {
                        chatMenuItem.state = 2;
                    }

                    if (feedback != null && !feedback.equals("")) {
                        chatMenuItem.feedbackFlag = 1;
                        chatMenuItem.feedback = feedback;
                    }

                }
            }

            mainActivity.showBotMessages();
        }

        if (ImageBindingAdapter.getChatFragment() != null) {

            Long timeStamp = request.getLong("timeMillis");
            String likes = request.getString("isLike");
            String feedback = "";
            if (request.has("feedback") == true)
                feedback = request.getString("feedback");

            int like = Integer.parseInt(likes);

            ChatMainFragment mainActivity = ImageBindingAdapter.getChatFragment();
            String timeMillis = Long.toString(timeStamp);

            for (int i = 0; i < mainActivity.messages.size(); i++) {
                ChatMenuItem chatMenuItem = mainActivity.messages.get(i);

                // Same matching and state mapping as for the activity, applied to the fragment's
                // messages.
                if (timeMillis.equals(chatMenuItem.id) && 1 == chatMenuItem.state) {
                    if (1 == like) {
                        chatMenuItem.state = 2;
                    } else if (2 == like) {
                        chatMenuItem.state = 3;
                    } else {
                        chatMenuItem.state = 2;
                    }


                    if (feedback != null && !feedback.equals("")) {
                        chatMenuItem.feedbackFlag = 1;
                        chatMenuItem.feedback = feedback;
                    }
                }
            }

            mainActivity.showMessageList();
        }

    }
}
