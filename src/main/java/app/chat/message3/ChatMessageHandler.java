package app.chat.message3;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.chatbot.sdk.ChatFragmentPushMessageTask;
import app.chatbot.ui.task.ChatMainFragment;
import app.daltelio.util.JsonWrapper;

/** Reads the messages the help chat's server pushes, and shows a pushed chat message. */
public final class ChatMessageHandler {
    /** Made on first use by the commands that show pushed messages. */
    public static ChatMessageHandler instance;

    public ChatMessageHandler() {
    }

    /**
     * Shows the message of a push ("msg", a picture link when it is one) in the open chat screen
     * and returns the push's time ("time", 0 when absent). During sign-in the screens are not
     * marked as started.
     */
    public long handleChatPush(JsonWrapper request, boolean isLogin) {
        long time = request.has("time") ? request.getLong("time") : 0L;
        if (!request.has("msg")) {
            return time;
        }
        HashMap<String, String> msg = new HashMap<>();
        msg.put("msg", request.getString("msg"));
        if (isImage(msg.get("msg"))) {
            msg.put("imgFlag", "1");
        }
        ChatMainActivity activity = ImageBindingAdapter.getChatActivity();
        if (activity != null) {
            activity.addMessage(msg);
        }
        ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ChatFragmentPushMessageTask(fragment, msg));
        }
        return time;
    }

    /**
     * The messages of a push: a JSON array of objects (or one object), each as a map of its
     * values as text; a plain text becomes one message {"msg": text}. The type is put in as
     * "type" unless the message has one.
     */
    public static List<Map<String, String>> parseMessages(String json, int type) {
        List<Map<String, String>> messages = new ArrayList<>();
        if (json == null) {
            return messages;
        }
        String text = json.trim();
        try {
            if (text.startsWith("[")) {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (object != null) {
                        messages.add(toMap(object, type));
                    }
                }
                return messages;
            }
            if (text.startsWith("{")) {
                messages.add(toMap(new JSONObject(text), type));
                return messages;
            }
        } catch (Exception e) {
            // not JSON: the text itself is the message
        }
        Map<String, String> message = new HashMap<>();
        message.put("msg", json);
        message.put("type", String.valueOf(type));
        messages.add(message);
        return messages;
    }

    private static Map<String, String> toMap(JSONObject object, int type) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        if (!map.containsKey("type")) {
            map.put("type", String.valueOf(type));
        }
        return map;
    }

    /** True when the message is a link to a picture. */
    public static boolean isImage(String msg) {
        if (msg == null) {
            return false;
        }
        String path = msg.trim().toLowerCase(Locale.ENGLISH);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return (path.startsWith("http://") || path.startsWith("https://"))
                && (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".gif") || path.endsWith(".webp"));
    }
}
