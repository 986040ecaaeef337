package app.daltelio.task;

import android.app.Activity;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;

import java.util.Map;

import app.chatbot.ui.task.BotReplyTask;
import app.chatbot.ui.task.ChatMainFragment;

/**
 * Delivers a bot reply that carries a "url2" link (any link type other than "9") from a
 * background thread: the reply is handed to the chat screen on its UI thread, the activity when
 * the host is the chat activity, else the chat fragment.
 */
public final class SsiInfoTask implements Runnable {
    public final Activity activity;
    public final Map<String, String> result;

    public SsiInfoTask(Activity activity, Map<String, String> result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (activity == null) {
            return;
        }
        if (activity instanceof ChatMainActivity) {
            ((ChatMainActivity) activity).sendBotMessage(result);
            return;
        }
        ChatMainFragment fragment = ImageBindingAdapter.getChatFragment();
        if (fragment != null) {
            activity.runOnUiThread(new BotReplyTask(fragment, result));
        }
    }
}
