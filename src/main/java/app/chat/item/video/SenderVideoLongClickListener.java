/*
 * Forwards a long press on a sent video row to the delegate's host, if one is set, with the item
 * and the pressed view.
 */
package app.chat.item.video;

import android.view.View;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.AutoReplyInfo;

public class SenderVideoLongClickListener implements View.OnLongClickListener {

    public final SenderVideoItemDelegate delegate;
    public final AutoReplyInfo item;

    public SenderVideoLongClickListener(SenderVideoItemDelegate senderVideoItemDelegate, AutoReplyInfo item) {
        delegate = senderVideoItemDelegate;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItemActionListener host = delegate.host;
        if (null != host) {
            host.onItemLongClick(item, v);
        }

        // Returning false leaves the press unconsumed, so a click may also follow on release.
        return false;
    }
}
