/*
 * Forwards a long press on a manager message row to the delegate's host, which is read at press
 * time. If the host is null, the press is ignored.
 */
package chat.list.type.invite;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.QuestionMessage;

import android.view.View;

public class ManagerMessageLongClickListener implements View.OnLongClickListener {

    public final ManagerMessageDelegate delegate;
    public final QuestionMessage item;

    public ManagerMessageLongClickListener(ManagerMessageDelegate delegate, QuestionMessage item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItemActionListener host = delegate.host;
        if (host != null) {
            host.onItemLongClick(item, v);
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
