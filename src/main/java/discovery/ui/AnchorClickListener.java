/*
 * Click handler for an anchor row: it opens the user detail screen for the row's jid and then logs
 * an analytics event. The holder supplies the context and the discovery source and root, and the
 * item supplies the jid, user and price. A new listener is made at every bind, so it always refers
 * to the item bound at that time.
 */
package discovery.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.mine.UserDetailActivity;

import java.util.Map;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.discovery.model.AnchorItem;

public final class AnchorClickListener implements View.OnClickListener {
    public final AnchorViewHolder holder;
    public final AnchorItem item;

    public AnchorClickListener(AnchorViewHolder holder_, AnchorItem item_) {
        this.holder = holder_;
        this.item = item_;
    }

    @Override
    public void onClick(View v) {
        String jid = item.jid;
        User user = item.user;
        // Rows without a jid do nothing: no screen opens and no event is sent.
        if (TextUtils.isEmpty(jid)) {
            return;
        }
        // Uses the item view's context, so the activity starts from the screen that hosts the
        // list.
        Context context = holder.itemView.getContext();
        Intent intent = UserDetailActivity.createIntent(context, jid, UserProfile.convert(user),
                holder.listener.getSource(),
                holder.listener.getRoot(),
                item.privateChatPrice);

        intent.putExtra("extra_show_call", true);
        context.startActivity(intent);

        // Anchor jids log the star-list event with source and presence name, so item.presence must
        // be non-null here. Other jids log the followed-user event with only the jid.
        if (SessionManager.isAnchorJid(jid)) {
            String status = item.presence.name();
            String source = holder.listener.getSource();
            Map<String, String> params = EventTracker.newEventParams();
            params.put("discovery_source", source);
            params.put("star_jid", jid);
            params.put("status", status);
            EventTracker.sendEvent("event_discover_star_list_click", params);
        } else {
            Map<String, String> params = EventTracker.newEventParams();
            params.put("star_jid", jid);
            EventTracker.sendEvent("event_discover_followed_user_list_click", params);
        }
    }
}
