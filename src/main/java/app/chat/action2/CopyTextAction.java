/*
 * Menu action that copies the text given at construction to the system clipboard as plain text and
 * shows a short success toast; the thread item and message passed to perform are not used.
 */
package app.chat.action2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;

import app.chat.model.ChatMessage;

import chat.model2.ChatThreadItem;

public final class CopyTextAction extends ActionBase {
    public String text;

    public CopyTextAction(String label, String text) {
        super(label);
        this.text = text;
    }

    @Override
    public void perform(ChatThreadItem chatItem, ChatMessage message) {
        ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null text is copied as an empty string; "text" here is only the clip's description
        // label, not its content.
        ClipData clipData = ClipData.newPlainText("text", text == null ? "" : text);
        clipboardManager.setPrimaryClip(clipData);
        Context context = App.instance;
        Toast.makeText(context, context.getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }
}
