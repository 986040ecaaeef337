/*
 * Serves as the shared base for chat message row binders. bindItem pushes each item into the row's
 * data-binding variable and sets the row's vertical padding by its place in the list. The profile
 * and avatar helpers read the open conversation from ChatSessionManager.currentThread, so they
 * only work while a conversation is open. The help service, paid help service and manager JIDs are
 * treated apart from ordinary users. All pixel sizes are worked out once, in the constructor.
 */
package app.chat.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.xmpp.XMPPManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import app.account.SessionManager;
import app.chat.menu.MenuItemActionListener;
import app.chat.message.ChatSessionManager;
import chat.model.ConversationItem;
import app.adapter.BindingHolder;
import app.core.main.ui.common.adapter.binder.ItemBinder;
import app.util.DeviceUtils;
import app.chat.data.ServiceConfig;
import app.session.UserSession;

public abstract class BaseMessageHolder<T, VDB extends ViewDataBinding> extends ItemBinder<T, VDB> {
    /**
     * 75dp in pixels, used in bindItem as the bottom padding of the last row.
     */
    public final int avatarSize;
    public final int paddingTop;
    public final int tipPaddingHorizontal;
    public final int tipPaddingVertical;
    public MenuItemActionListener host;


    /**
     * Converts each dp size to pixels once per holder instance; the listener is kept in the public
     * host field.
     */
    public BaseMessageHolder(MenuItemActionListener listener) {
        avatarSize = DeviceUtils.dpToPx(75);
        paddingTop = DeviceUtils.dpToPx(10);
        tipPaddingHorizontal = DeviceUtils.dpToPx(8);
        tipPaddingVertical = DeviceUtils.dpToPx(6);
        this.host = listener;
    }

    @Override
    public void bindItem(BindingHolder<VDB> holder, T item) {
        ViewDataBinding binding = holder.binding;
        binding.setVariable(getVariableId(), item);
        // Applies the new item to the views now rather than on the next frame, so a recycled row
        // doesn't briefly show its previous item.
        binding.executePendingBindings();
        int counts = getAdapter().getItemCount();
        int position = holder.getPosition();
        // The last item gets extra space at the bottom.
        if (position == counts - 1) {
            // With 5 items, the row at position 4 gets 10dp top and 75dp bottom padding, and the
            // rows at positions 0 to 3 get 10dp on both sides.
            holder.binding.getRoot().setPadding(0, paddingTop, 0, avatarSize);
        } else {
            holder.binding.getRoot().setPadding(0, paddingTop, 0, paddingTop);
        }
    }

    /**
     * Returns without doing anything if there is no open thread or profile, or if the partner is
     * the help service or the paid help service; otherwise it opens the partner's detail page with
     * the "chat_page" source.
     */
    public void openChatProfile(Context context) {
        ConversationItem thread = ChatSessionManager.getInstance().currentThread;
        if (thread == null) {
            return;
        }
        UserProfile profile = thread.profile;
        if (profile == null) {
            return;
        }
        String jId = profile.getJId();
        if (TextUtils.equals(jId, ServiceConfig.instance.getHelpService())) {
            return;
        }
        String paidJId = XMPPManager.shared().getPayHelpServiceName();
        if (TextUtils.equals(jId, paidJId)) {
            return;
        }
        UserDetailActivity.startWithJid(context, jId, "chat_page", UIHelper.getRoot(context));
    }

    public void openEntityProfile(Context context) {
        // The entity ID is read straight from UserSession with no null or empty check before the
        // launch.
        String entityID = UserSession.getInstance().getEntityID();
        UserDetailActivity.startWithJid(context, entityID, "chat_page", UIHelper.getRoot(context));
    }

    /**
     * The checks run in order: help service gives the office icon, paid help gives the recharge
     * icon, the manager gives the manager icon, and anyone else gets a circular load of the avatar
     * URL. When nothing matches an early return, the view keeps whatever image it had.
     */
    public void loadAvatar(ImageView iv) {
        if (iv == null) return;
        ConversationItem thread = ChatSessionManager.getInstance().currentThread;
        if (thread == null) {
            return;
        }
        UserProfile profile = thread.profile;
        if (profile == null) {
            return;
        }
        if (TextUtils.equals(profile.getJId(), ServiceConfig.instance.getHelpService())) {
            iv.setImageResource(R.drawable.ic_office);
        } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
            iv.setImageResource(R.drawable.ic_recharge_service);
        } else if (TextUtils.equals(profile.getJId(), SessionManager.getInstance().getManagerJid())) {
            iv.setImageResource(R.drawable.icon_my_manager);
        } else {
            ImageBindingAdapter.loadCircleImage(iv, profile.getAvatarUrl());
        }
    }

    /**
     * Expects a non-null view; it removes any compound drawables and applies 8dp by 6dp padding so
     * the tip shows as plain text.
     */
    public void showAutoStoryTip(TextView tipTextView) {
        final String autoTip = App.instance.getResources().getString(R.string.auto_story_tip);
        tipTextView.setText(autoTip);
        tipTextView.setCompoundDrawables(null, null, null, null);
        tipTextView.setPadding(tipPaddingHorizontal, tipPaddingVertical, tipPaddingHorizontal, tipPaddingVertical);
        tipTextView.setVisibility(View.VISIBLE);
    }

}
