package app.chatbot.launch;

import android.content.Context;
import android.content.Intent;

import sdk.chat.core.launch.SupportSdk;

import com.miraro.chatbot.ChatMainActivity;

/**
 * Opens the help chat (ChatMainActivity) straight in the conversation with support (showType 3,
 * as FAQActivity's contact button does for a direct conversation) for the given user, with the
 * custom data (JSON) the help desk receives. From a context that is no activity it starts a new
 * task.
 */
public final class ConversationLauncher implements SupportSdk.Launcher {
    public final Context context;
    public final String userId;
    public final String serverId;
    public final String customData;

    public ConversationLauncher(Context context, String userId, String serverId, String customData) {
        this.context = context;
        this.userId = userId;
        this.serverId = serverId;
        this.customData = customData;
    }

    @Override
    public void execute() {
        // Like FaqLauncher: a failure to build or start the intent is printed, never thrown.
        try {
            Intent intent = new Intent(context, ChatMainActivity.class);
            intent.putExtra("showType", 3);
            intent.putExtra("userId", userId);
            // Without a server id ChatMainActivity keeps the session's one.
            if (serverId != null && !serverId.isEmpty()) {
                intent.putExtra("serverId", serverId);
            }
            intent.putExtra("customData", customData);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
