/*
 * Sends a star rating ("alice.chat.evaluate") and handles the reply in whichever chat UI is
 * present: the activity, the fragment, or both. The reply resets the log buffer state and marks
 * pending conversation items as rated. For each UI it reads optional feedback text and a store id
 * from the reply, moves every item in state 1 to state 2, and redraws the list. It then returns to
 * the bot view if LoginCommand left a back or send pending while no conversation is open.
 */
package app.chat.message3;

import app.chatbot.ui.task.ChatMainFragment;
import app.chat.message.model.ChatMenuItem;
import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;
import app.chat.bot.state.ChatState;
import app.chat.message.util.Logger;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.HashMap;

public final class EvaluateRequest extends ChatRequest {

    public EvaluateRequest(int index, int choose) {
        this.params = new HashMap<>();
        params.put("chooseid", choose);
        params.put("star_index", index);
        this.command = "alice.chat.evaluate";
    }

    @Override
    public void execute(JsonWrapper request) {
        // Clearing the buffer and logSent means the next ChatMessageRequest starts a fresh log
        // batch.
        Logger.logs.clear();
        ChatState state = ChatState.Holder.instance;
        state.logSent = false;

        if (ImageBindingAdapter.getChatMainActivity() != null) {

            // Both values default to empty, and empty means the items get no feedback or store id.
            String fb = "";
            if (request.has("fb") == true)
                fb = request.getString("fb");

            String storeId = "";
            if (request.has("rateStore") == true)
                storeId = request.getString("rateStore");

            ChatMainActivity mainActivity = ImageBindingAdapter.getChatMainActivity();

            for (int i = 0; i < mainActivity.agentMessages.size(); i++) {
                ChatMenuItem chatMenuItem = mainActivity.agentMessages.get(i);

                // Only items in state 1 are touched, so items rated earlier keep their feedback;
                // rateStore is set only when feedback is also present.
                if (1 == chatMenuItem.state) {
                    chatMenuItem.state = 2;
                    if (fb != null && !fb.equals("")) {
                        chatMenuItem.feedbackFlag = 1;
                        chatMenuItem.feedback = fb;
                        if (storeId != null && !storeId.equals("")) {
                            chatMenuItem.rateStore = storeId;
                        }
                    }
                }

            }

            mainActivity.showAgentMessages();

            // backPending is set by LoginCommand when new messages arrived at login; here it
            // switches the activity back to show mode 1 with the bot list and the input shown.
            if (mainActivity.backPending == true && ChatState.Holder.instance.conversationOpened == false) {
                mainActivity.setShowMode(1);
                mainActivity.showBotMessages();
                mainActivity.setInputVisible(true);
            }
        }

        if (ImageBindingAdapter.getChatFragment() != null) {

            String fb = "";
            if (request.has("fb") == true)
                fb = request.getString("fb");

            String storeId = "";
            if (request.has("rateStore") == true)
                storeId = request.getString("rateStore");

            ChatMainFragment mainActivity = ImageBindingAdapter.getChatFragment();

            for (int i = 0; i < mainActivity.conversationMessages.size(); i++) {
                ChatMenuItem chatMenuItem = mainActivity.conversationMessages.get(i);

                if (1 == chatMenuItem.state) {
                    chatMenuItem.state = 2;
                    if (fb != null && !fb.equals("")) {
                        chatMenuItem.feedbackFlag = 1;
                        chatMenuItem.feedback = fb;
                        if (storeId != null && !storeId.equals("")) {
                            chatMenuItem.rateStore = storeId;
                        }
                    }
                }

            }

            mainActivity.showConversationList();

            // Same rule for the fragment, driven by sendPending instead.
            if (mainActivity.sendPending == true && ChatState.Holder.instance.conversationOpened == false) {
                mainActivity.refreshConversationFlag(1);
                mainActivity.showMessageList();
                mainActivity.setChatViewVisible(true);
            }
        }


    }
}
