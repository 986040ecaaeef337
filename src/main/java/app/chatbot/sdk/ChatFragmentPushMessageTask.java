package app.chatbot.sdk;

import java.util.Map;

import app.chatbot.ui.task.ChatMainFragment;

/** Shows a message the help chat's agent pushed in the chat fragment (run on the UI thread). */
public class ChatFragmentPushMessageTask implements Runnable {
    private final ChatMainFragment fragment;
    private final Map<String, String> message;

    public ChatFragmentPushMessageTask(ChatMainFragment fragment, Map<String, String> message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.addUserMessage("Maggie", "", message, 1);
    }
}
