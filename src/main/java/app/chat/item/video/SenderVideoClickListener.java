/*
 * Reports a tap on a sent video row to the delegate's host as a message click, passing the tapped
 * view; without a host the tap is ignored.
 */
package app.chat.item.video;

import android.view.View;

import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.AutoReplyInfo;

public class SenderVideoClickListener implements View.OnClickListener {

    public final SenderVideoItemDelegate delegate;
    public final AutoReplyInfo item;

    public SenderVideoClickListener(SenderVideoItemDelegate senderVideoItemDelegate, AutoReplyInfo item) {
        delegate = senderVideoItemDelegate;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MenuItemActionListener host = delegate.host;
        if (null != host) {
            host.onMessageClick(item, v);
        }
    }
}
