/*
 * Lets one listener class serve several kinds of view: each instance stores a target, an argument
 * and an action id, and onClick casts the target and argument to the types that id expects before
 * calling the handler. Ids 0 and 1 call static handlers on coin and payment item views, 2 passes a
 * quick reply to its adapter's listener, and any other id selects a complaint tag.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.TextView;

import com.live.videochat.module.billing.coin.item.CoinNumberView;
import com.live.videochat.module.billing.invoke.InvokeItemView;
import com.live.videochat.module.billing.ui.intent.ChannelOption;
import com.live.videochat.module.live.fragment.ComplainDialog;

import app.peldario.EditReplyAdapter;
import app.peldario.QuickReply;

import listeners.ReplyListener;

// Shared click listener; actionId selects which handler runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction; target and argument must match the types this id casts to, or onClick
     * throws ClassCastException when the view is clicked.
     */
    public final int actionId;
    public final Object target;
    public final Object argument;

    public ClickDispatcher(Object target, Object argument, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                CoinNumberView.handleClick((CoinNumberView) this.target, this.argument, view);
                return;
            case 1:
                InvokeItemView.handleClick((InvokeItemView) this.target, (ChannelOption) this.argument, view);
                return;
            case 2:
                EditReplyAdapter editReplyAdapter = (EditReplyAdapter) this.target;
                QuickReply quickReply = (QuickReply) this.argument;
                // Read at click time, so the listener can be set after this dispatcher is created;
                // while it is null the click does nothing.
                ReplyListener listener = editReplyAdapter.listener;
                if (listener != null) {
                    listener.onItemClick(quickReply);
                    return;
                }
                return;
            // Every id other than 0, 1 and 2 ends up here.
            default:
                ComplainDialog complainDialog = (ComplainDialog) this.target;
                complainDialog.selectTag((TextView) this.argument);
                return;
        }
    }
}
