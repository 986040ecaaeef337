/*
 * Binds manager messages, with view type 43, into the receiver manager layout. Each bind attaches
 * a fresh tap listener and a fresh long-press listener built from the current message. The same
 * action codes that the tap listener acts on choose the label and whether the action row and
 * divider are shown. A separate check on the hint decides whether the subtitle is shown.
 */
package chat.list.type.invite;

import app.chat.binding.BaseMessageHolder;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.model2.QuestionMessage;
import app.databinding2.UserCardBaseBinding;
import app.adapter.BindingHolder;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.india.R;

public class ManagerMessageDelegate extends BaseMessageHolder<QuestionMessage, UserCardBaseBinding> {

    public ManagerMessageDelegate(MenuItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getItemViewType() {
        return 43;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }

    @Override
    public void bind(BindingHolder<UserCardBaseBinding> holder, final QuestionMessage item) {
        super.bind(holder, item);
        // Removes any tap handler from the avatar, so tapping it does nothing for these rows.
        holder.binding.avatarImage.setOnClickListener(null);
        // New listeners are made on every bind so that a recycled row acts on the message it now
        // shows, not on an earlier one.
        holder.binding.rootLayout.setOnLongClickListener(new ManagerMessageLongClickListener(this, item));
        holder.binding.rootLayout.setOnClickListener(new ManagerMessageClickListener(this, item, holder));
        initAvatar(holder.binding.avatarImage);
        if (TextUtils.equals(item.action, "a2")) {
            holder.binding.nameText.setText(R.string.manager_message_edit);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.divider.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.action, "a3")) {
            holder.binding.nameText.setText(R.string.manager_message_resign_in);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.divider.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(item.action, "a4")) {
            holder.binding.nameText.setText(R.string.click_to_check);
            holder.binding.actionLayout.setVisibility(View.VISIBLE);
            holder.binding.divider.setVisibility(View.VISIBLE);

        } else {
            // An unknown or null action hides the action row and its divider.
            holder.binding.actionLayout.setVisibility(View.GONE);
            holder.binding.divider.setVisibility(View.GONE);

        }

        // The subtitle shows only for a hint that is non-null, not blank and not the word "null"
        // in any case. For example, "  " or "NULL" hides it.
        if (!TextUtils.isEmpty(item.hint) && !TextUtils.isEmpty(item.hint.trim()) && !"null".equals(item.hint.toLowerCase())) {
            holder.binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.subtitleText.setVisibility(View.GONE);
        }
    }


}
