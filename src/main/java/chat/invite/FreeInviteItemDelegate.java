/*
 * Shows an invite message as a card whose text is formatted with the account's current invite
 * video count. A tap on its button is passed to the host listener given at construction, together
 * with the bound message and the tapped view.
 */
package chat.invite;

import app.account.AccountManager;
import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.InviteMessage;
import app.databinding2.ButtonCardBaseBinding2;
import app.adapter.BindingHolder;
import android.view.View;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class FreeInviteItemDelegate extends BaseMessageHolder<InviteMessage, ButtonCardBaseBinding2> {
    public FreeInviteItemDelegate(MenuItemActionListener listener) {
        super(listener);
    }


    @Override
    public int getLayoutId() {
        return R.layout.free_invite_message_item;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void bind(BindingHolder<ButtonCardBaseBinding2> holder, final InviteMessage item) {
        super.bind(holder, item);

        // The count is read each time a row is bound, so a rebound row shows the latest value
        // rather than the one current when the message arrived.
        holder.binding.textView.setText(App.instance.getResources().getString(R.string.free_invite_message, AccountManager.getInstance().getInviteVideoCount()));
        holder.binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host may be null, and a tap is then ignored.
                if(host !=null){
                    host.onMessageClick(item, v);
                }
            }
        });
    }
}
