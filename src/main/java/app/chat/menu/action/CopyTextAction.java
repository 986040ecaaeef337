/*
 * Menu action that puts a fixed string on the system clipboard as plain text labelled "text", then
 * shows a short success toast. The string is set at construction and a null string is copied as
 * empty. The conversation and message passed to perform are ignored.
 */
package app.chat.menu.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.chat.message.model.BaseMessage;
import chat.model.ConversationItem;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class CopyTextAction extends MenuAction {

    public String text = null;

    public CopyTextAction(String label, String text) {
        super(label);
        this.text = text;
    }

    @Override
    public void perform(ConversationItem thread, BaseMessage listener) {
        ClipboardManager cmb = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(App.instance, App.instance.getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }
}
