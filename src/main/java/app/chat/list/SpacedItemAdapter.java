/*
 * Base for chat row binders that spaces each row by its position and shares helpers for the open
 * conversation. convert runs the base binding and then sets the row root's padding, leaving extra
 * room below the last row. The avatar and profile helpers read the peer from ChatComponents'
 * current thread rather than from the bound item, and return silently when no thread or profile is
 * set.
 */
package app.chat.list;

import android.content.Context;
import android.content.res.Resources;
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
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import app.account.SessionManager;
import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import app.chat.data.ServiceConfig;
import app.chat.message2.ChatComponents;
import app.image2.ItemClickListener;
import app.util3.ChatUtils;
import chat.model2.ChatThreadItem;

public abstract class SpacedItemAdapter<T, VDB extends ViewDataBinding> extends BaseItemAdapter<T, VDB> {
    /**
     * Pixel sizes are computed once per binder instance from dp: 75dp below the last row and 10dp
     * above and below each row; the next two pad the auto-story tip.
     */
    public final int lastItemBottomPadding = DeviceUtils.dpToPxApp(75);
    public final int itemTopPadding = DeviceUtils.dpToPxApp(10);

    public final int horizontalPadding = DeviceUtils.dpToPxApp(8);
    public final int verticalPadding = DeviceUtils.dpToPxApp(6);

    public ItemClickListener listener;

    public SpacedItemAdapter(ItemClickListener listener) {
        super();

        this.listener = listener;
    }

    @Override
    public void convert(ItemViewHolder<VDB> viewHolder, T item) {
        super.convert(viewHolder, item);

        // Both values are read at bind time; getAdapterPosition returns -1 while a position is
        // unresolved, which counts as not last unless the adapter is empty.
        int lastIndex = getAdapter().getItemCount() - 1;
        int index = viewHolder.getAdapterPosition();

        VDB binding = viewHolder.binding;
        if (index == lastIndex) {
            binding.getRoot().setPadding(0, itemTopPadding, 0, lastItemBottomPadding);
        } else {
            binding.getRoot().setPadding(0, itemTopPadding, 0, itemTopPadding);
        }
    }

    public final void setAvatarBadge(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        ChatThreadItem threadItem = ChatComponents.getInstance().currentThread;
        if (threadItem == null) {
            return;
        }
        UserProfile profile = threadItem.profile;
        if (profile == null) {
            return;
        }

        // Service accounts get fixed icons, checked in this order; any other peer gets its avatar
        // URL loaded as a circle.
        if (TextUtils.equals(profile.getJId(), ServiceConfig.shared.getXmppHelpService())) {
            imageView.setImageResource(R.drawable.ic_office);
        } else if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
            imageView.setImageResource(R.drawable.ic_recharge_service);
        } else if (TextUtils.equals(profile.getJId(), SessionManager.getInstance().getManagerJid())) {
            imageView.setImageResource(R.drawable.icon_my_manager);
        } else {
            ImageBindingAdapter.loadCircleImage(imageView, profile.getAvatarUrl());
        }
    }

    public final void openUserDetail(Context context) {
        ChatThreadItem threadItem = ChatComponents.getInstance().currentThread;
        if (threadItem == null) {
            return;
        }

        UserProfile profile = threadItem.profile;
        if (profile == null) {
            return;
        }

        String jid = profile.getJId();
        // The help and pay service accounts open no detail page; the manager account, which gets
        // its own badge in setAvatarBadge, is not excluded here.
        if(TextUtils.equals(jid, ServiceConfig.shared.getXmppHelpService())
                || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())){
            return;
        }
        UserDetailActivity.startWithJid(context, jid, "chat_page", UIHelper.getRoot(context));
    }

    public final void showAutoStoryTip(TextView tvAutoStoryTip) {
        Resources resources = App.instance.getResources();
        tvAutoStoryTip.setText(resources.getString(R.string.auto_story_tip));
        // Clears any icons left on the view from earlier use before the tip is shown.
        tvAutoStoryTip.setCompoundDrawables(null, null, null, null);
        tvAutoStoryTip.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        tvAutoStoryTip.setVisibility(View.VISIBLE);
    }

    public final void openEntityDetail(Context context) {
        // Opens the detail page for the entity id of ChatUtils.getCurrentUser(), not the thread's
        // peer, with no null checks.
        String entityJid = ChatUtils.getCurrentUser().getEntityID();
        UserDetailActivity.startWithJid(context, entityJid, "chat_page", UIHelper.getRoot(context));
    }
}
