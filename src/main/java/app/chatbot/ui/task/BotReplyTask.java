/*
 * Wraps a reply map so showBotReply can post it to the UI thread, where run adds it as a type-1
 * bot message.
 */
package app.chatbot.ui.task;

import java.util.Map;

public class BotReplyTask implements Runnable {

    public final ChatMainFragment fragment;
    public final Map map;

    public BotReplyTask(ChatMainFragment fragment, Map map) {
        super();
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public void run() {

        fragment.addBotMessage("Bot", "", map, 1);

    }
}
