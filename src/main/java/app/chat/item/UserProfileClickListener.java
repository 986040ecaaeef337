/*
 * Opens the user detail screen when a received message row is tapped, only if the message's source
 * language equals "a1"; the source text is passed as the jid, tagged "chat_page".
 */
package app.chat.item;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.utility.UIHelper;

import chat.message.LanguageMessage;

public final class UserProfileClickListener implements View.OnClickListener {
    public final LanguageMessage message;

    public UserProfileClickListener(LanguageMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.equals(message.sourceLanguage, "a1")) {
            UserDetailActivity.startWithJid(v.getContext(), message.sourceText, "chat_page", UIHelper.getRoot(v.getContext()));
        }
    }
}
