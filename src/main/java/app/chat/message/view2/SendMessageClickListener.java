/*
 * Click handler that sends a fixed text as the user's message through whichever chat host
 * ImageBindingAdapter exposes: the activity, the fragment, or both. For each connected host it
 * adds the message locally under the device's sender id and name. It then posts an
 * OutgoingChatMessage on the event bus, clears the input on the UI thread, empties the quick-reply
 * and action lists, and hides the top action bar.
 */
package app.chat.message.view2;

import app.chatbot.ui.task.ChatFragmentClearInputTask;
import app.chatbot.ui.task.ChatMainClearInputTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.chat.message.net.packet.OutgoingChatMessage;
import app.chat.bot.state.ChatState;

import android.view.View;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;
import app.chat.model.DeviceInfo;

import java.util.HashMap;

public class SendMessageClickListener implements View.OnClickListener {
    public final String text;

    public SendMessageClickListener(LeftMessageHolder message, String text) {
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (ImageBindingAdapter.getChatMainActivity() != null) {
            ChatMainActivity activity = ImageBindingAdapter.getChatMainActivity();

            // Nothing happens while the host reports it is not connected. The two host blocks run
            // independently, so both send when both hosts are present.
            if (activity.isConnected()) {
                HashMap<String, String> msgMap = new HashMap<String, String>();
                // The text is wrapped in a map under the key msg, which is the form addBotMessage
                // takes.
                msgMap.put("msg", text);
                DeviceInfo deviceInfo = ChatState.instance.deviceInfo;
                activity.addBotMessage(deviceInfo.senderId, deviceInfo.senderName, msgMap, 0);
                OutgoingChatMessage msg = new OutgoingChatMessage(text, "0");
                app.chatbot.sdk.session.EventBus.instance.post(msg);
                activity.runOnUiThread(new ChatMainClearInputTask(activity));
                activity.actionList.clear();
                activity.replyList.clear();
                activity.hideActionBarTop();
            }
        }

        if (ImageBindingAdapter.getChatFragment() != null) {
            ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();

            if (fragment.checkConnected()) {
                HashMap<String, String> msgMap = new HashMap<String, String>();
                msgMap.put("msg", text);
                DeviceInfo deviceInfo = ChatState.instance.deviceInfo;
                fragment.addBotMessage(deviceInfo.senderId, deviceInfo.senderName, msgMap, 0);
                OutgoingChatMessage msg = new OutgoingChatMessage(text, "0");
                app.chatbot.sdk.session.EventBus.instance.post(msg);
                fragment.getActivity().runOnUiThread(new ChatFragmentClearInputTask(fragment));
                fragment.quickReplies.clear();
                fragment.quickActions.clear();
                fragment.hideActionBarTop();
            }
        }
    }

}
