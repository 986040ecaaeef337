/*
 * Handles the server's reply to the "login" command, branching on re_type. Type 2 clears progress
 * and web views, passes the reply to the shared ChatMessageHandler with false, and ends the
 * conversation in each chat UI. Type 1 passes it with true and replays any message history in the
 * reply into the activity and the fragment. When ChatState reports new messages, it also flags a
 * pending back or send, stores the push timestamp and opens the conversation view. Each UI call is
 * null-checked, so either UI may be absent.
 */
package app.chat.message3;

import app.chatbot.ui.task.ChatFragmentSendTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.chatbot.ui.task.ChatMainSendTask;
import app.daltelio.util.ChatMqttClient;
import app.daltelio.util.JsonWrapper;
import app.chat.request.ChatRequest;
import app.chat.bot.state.ChatState;
import elva.sdk.storage.ElvaPrefs;
import app.chat.message.util.Logger;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginCommand extends ChatRequest {

    /**
     * The caller's map is kept as is and sent as the login parameters.
     */
    public LoginCommand(Map<String, Object> params) {
        this.params = params;
        this.command = "login";
    }

    @Override
    public void execute(JsonWrapper request) {
        int type = request.getInteger("re_type");

        ChatMainActivity mainActivity = ImageBindingAdapter.getChatMainActivity();
        ChatMainFragment chatFragment = ImageBindingAdapter.getChatFragment();


        // Every reply is logged with its type before branching; types other than 1 and 2 do
        // nothing more.
        Logger.getInstance().log("CBLoginCommand收到回复 ，type=" + type);

        // Both UIs are handled independently; each null check lets the reply be processed
        // whichever of them is open.
        if (type == 2) {
            if (mainActivity != null) {
                mainActivity.hideMainProgress();
            }
            if (mainActivity != null) {
                mainActivity.hideWebContainer();
            }
            if (chatFragment != null) {
                chatFragment.hideProgress();
            }
            if (chatFragment != null) {
                chatFragment.closeWebView();
            }
            // ChatMessageHandler.instance is created lazily here and reused by both branches.
            if (ChatMessageHandler.instance == null) {
                ChatMessageHandler.instance = new ChatMessageHandler();
            }

            ChatMessageHandler.instance.handleChatPush(request, false);
            if (mainActivity != null) {
                mainActivity.endConversation();
            }

            if (chatFragment != null) {
                chatFragment.resetConversation();
            }


        } else if (type == 1) {

            if (ChatMessageHandler.instance == null) {
                ChatMessageHandler.instance = new ChatMessageHandler();
            }


            long timeStamp = ChatMessageHandler.instance.handleChatPush(request, true);

            // Replays the message history sent with the login reply
            if (request.has("msgs") == true && ChatMqttClient.loginSent == false) {

                // Each entry may produce both a user question and a bot answer, in that order;
                // null entries are skipped.
                List<JsonWrapper> messages = request.getObjectList("msgs");

                for (int i = 0; i < messages.size(); i++) {
                    JsonWrapper message = messages.get(i);
                    if (message != null) {

                        // A non-empty question is resent as a user message through a send task run
                        // on the UI thread. imgFlag is "1" whenever the entry has any imgFlag key,
                        // whatever its value.
                        if (message.has("question") && !message.getString("question").equals("")) {
                            String msg = message.getString("question");

                            Map<String, String> params = new HashMap<>();
                            params.put("msg", msg);
                            if (message.has("imgFlag")) {
                                params.put("imgFlag", "1");
                            }


                            if (mainActivity != null) {
                                mainActivity.runOnUiThread(new ChatMainSendTask(mainActivity, ChatState.Holder.instance.deviceInfo.message, ChatState.Holder.instance.deviceInfo.type, params));
                            }

                            if (chatFragment != null) {
                                chatFragment.getActivity().runOnUiThread(new ChatFragmentSendTask(chatFragment, ChatState.Holder.instance.deviceInfo.message, ChatState.Holder.instance.deviceInfo.type, params));
                            }

                        }

                        if (message.has("msg") && !message.getString("msg").equals("")) {
                            String msg = message.getString("msg");
                            Long timeMillis = message.getLong("timeMillis");
                            // commentStatus for FAQ answers starts at "1" and becomes "2" when
                            // isLike is "1", or "3" when isLike is "2". Answers without an alicekm
                            // of type faq get "0". For example, type faq with isLike "2" gives
                            // "3".
                            String like = "1";
                            JsonWrapper alicekm;
                            // The assignment inside the condition keeps alicekm for the checks
                            // below; it is read only when the entry has that key.
                            if (message.has("alicekm") && (alicekm = message.getObject("alicekm")).has("type")
                                    && alicekm.getString("type").equals("faq")) {
                                if (alicekm.has("isLike")) {
                                    String isLike = alicekm.getString("isLike");
                                    if (isLike.equals("1"))
                                        like = "2";
                                    else if (isLike.equals("2"))
                                        like = "3";
                                }
                            } else {
                                like = "0";
                            }

                            // Both link objects are optional; when absent, their fields stay empty
                            // strings rather than null.
                            JsonWrapper urlObj = message.getObject("url");
                            String title = "";
                            String content = "";
                            if (urlObj != null) {
                                title = urlObj.getString("title");
                                content = urlObj.getString("content");
                            }

                            JsonWrapper url2Obj = message.getObject("url2");
                            String linkTitle = "";
                            String link = "";
                            String type2 = "";
                            String id = "";
                            if (url2Obj != null) {
                                linkTitle = url2Obj.getString("title");
                                link = url2Obj.getString("content");
                                type2 = url2Obj.getString("type");
                                id = url2Obj.getString("id");
                            }

                            // Actions are flattened into two parallel strings joined by "|", so
                            // the i-th action pairs with the i-th reply. For example, actions
                            // {a1,r1} and {a2,r2} give actionStr "a1|a2" and replyStr "r1|r2".
                            StringBuilder actionStr = new StringBuilder();
                            StringBuilder replyStr = new StringBuilder();
                            List<JsonWrapper> actions = message.getObjectList("actions");
                            for (int t = 0; t < actions.size(); t++) {
                                JsonWrapper action = actions.get(t);
                                if (action != null) {
                                    actionStr.append(action.getString("action"));
                                    if (t != actions.size() - 1) {
                                        actionStr.append("|");
                                    }

                                    replyStr.append(action.getString("reply"));
                                    if (t != actions.size() - 1) {
                                        replyStr.append("|");
                                    }
                                }
                            }

                            String strActionStr = actionStr.toString();
                            String strReplyStr = replyStr.toString();

                            // All answer fields go to the UI as strings keyed by name; timeStamp
                            // is the entry's timeMillis in decimal.
                            HashMap<String, String> args = new HashMap<>();
                            args.put("timeStamp", Long.toString(timeMillis));
                            args.put("msg", msg);
                            args.put("commentStatus", like);
                            args.put("urlTitle", title);
                            args.put("urlContent", content);
                            args.put("url2Title", linkTitle);
                            args.put("url2Content", link);
                            args.put("url2Type", type2);
                            args.put("url2Id", id);
                            args.put("actionStr", strActionStr);
                            args.put("replyStr", strReplyStr);


                            // The activity receives the answer by a direct call, while the
                            // fragment gets it through a BotReplyTask posted to its activity's UI
                            // thread.
                            if (mainActivity != null) {
                                mainActivity.sendBotMessage(args);
                            }

                            if (chatFragment != null) {
                                chatFragment.getActivity().runOnUiThread(new app.chatbot.ui.task.BotReplyTask(chatFragment, args));
                            }

                        }

                    }
                }
            }

            ChatState state = ChatState.Holder.instance;
            // Either flag or a positive count is enough to open the conversation view.
            if (state.hasNewMessage == true || state.newMessageCount > 0) {
                if (mainActivity != null) {
                    // These pending flags are read later by EvaluateRequest.execute, which returns
                    // to the bot view when no conversation is open.
                    mainActivity.backPending = true;
                }

                if (chatFragment != null) {
                    chatFragment.sendPending = true;
                }

                // Saves the timestamp returned by handleChatPush above, as a string.
                ElvaPrefs.getInstance().updateChatTimeStamp(Long.toString(timeStamp));

                if (mainActivity != null) {
                    mainActivity.onConversationShowClick(null);
                }

                if (chatFragment != null) {
                    chatFragment.onConversationShowClick(null);
                }


            }
        }
    }
}
