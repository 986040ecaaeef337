/*
 * Forwards a long press on a received video picture to the delegate's host, doing nothing when no
 * host is set.
 */
package app.chat.item.video;

import android.view.View;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.AutoReplyInfo;

public class ReceiverVideoLongClickListener implements View.OnLongClickListener {
    public final ReceiverVideoItemDelegate delegate;
    public final AutoReplyInfo item;

    public ReceiverVideoLongClickListener(ReceiverVideoItemDelegate delegate, AutoReplyInfo item) {
        this.delegate = delegate;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        MenuItemActionListener host = delegate.host;
        if (null != host) {
            host.onItemLongClick(item, v);
        }

        // False leaves the press unconsumed, so Android may still deliver a click on release.
        return false;
    }
}
