/*
 * Row click listener that acts only for messages whose originalText equals "a1". For those it
 * opens the user detail page, passing translatedText2 as the jid and "chat_page" as the source.
 */
package chat.item.text;

import app.chat.message.model2.TranslatedMessage;

import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.utility.UIHelper;

public class ReceiverTextAvatarClickListener implements View.OnClickListener {
    public final TranslatedMessage message;

    public ReceiverTextAvatarClickListener(ReceiverTextItem item, TranslatedMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.equals returns false for a null originalText, so such rows ignore clicks.
        if (TextUtils.equals(message.originalText, "a1")) {
            UserDetailActivity.startWithJid(v.getContext(), message.translatedText2, "chat_page", UIHelper.getRoot(v.getContext()));
        }
    }
}
