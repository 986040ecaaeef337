/*
 * Forwards a tap on a received video picture to the delegate's host as a message click for the
 * item this listener was built with; with no host, the tap is ignored.
 */
package app.chat.item.video;

import android.view.View;

import app.chat.message.model2.AutoReplyInfo;
import app.adapter.BindingHolder;
public class ReceiverVideoClickListener implements View.OnClickListener {
    public final ReceiverVideoItemDelegate delegate;
    public final BindingHolder holder;
    public final AutoReplyInfo item;

    public ReceiverVideoClickListener(ReceiverVideoItemDelegate delegate, BindingHolder holder, AutoReplyInfo item) {
        this.delegate = delegate;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (null == delegate.host) {
            return;
        }

        // Tags the row with its holder so the host can recover it from the view it is given.
        holder.itemView.setTag(holder);
        delegate.host.onMessageClick(item, holder.itemView);
    }
}
