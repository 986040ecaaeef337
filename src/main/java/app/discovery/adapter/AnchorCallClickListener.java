/*
 * Opens the detail screen for a tapped anchor row with the call option shown, then logs an
 * analytics click event. The listener reads the item's jid, user, price and presence, and the
 * holder's DiscoverySource for the source and root strings passed to the detail intent. An entry
 * with an empty or null jid does nothing: no screen opens and no event is sent.
 */
package app.discovery.adapter;

import app.analytics.events.AnalyticsLogger;
import app.account.SessionManager;
import app.discovery.model.AnchorItem;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.mine.UserDetailActivity;

import java.util.Map;

public class AnchorCallClickListener implements View.OnClickListener {

    /**
     * Kept so the click can reach the row view's context and the holder's current DiscoverySource
     * at the moment of the tap.
     */
    public final AnchorViewHolder holder;
    public final AnchorItem item;

    public AnchorCallClickListener(AnchorViewHolder holder, AnchorItem item) {
        this.holder = holder;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        AnchorItem item = this.item;
        String anchorJid = item.jid;
        User user = item.user;
        if (TextUtils.isEmpty(anchorJid)) {
            return;
        }
        Context context = holder.itemView.getContext();
        Intent intent = UserDetailActivity.createIntent(context, anchorJid, UserProfile.convert(user), holder.source.getSource(),
                holder.source.getRoot(), this.item.privateChatPrice);
        intent.putExtra("extra_show_call", true);
        context.startActivity(intent);
        //log_event
        {
            // A jid that SessionManager treats as an anchor jid sends the star list event with the
            // discovery source and presence name; any other jid sends the followed user list event
            // with the jid alone.
            if (SessionManager.isAnchorJid(anchorJid)) {
                // presence must be non-null here, since name() is called on it.
                String status = this.item.presence.name();
                String discoverySource = holder.source.getSource();
                Map<String, String> data = AnalyticsLogger.createEventParams();
                data.put("discovery_source", discoverySource);
                data.put("star_jid", anchorJid);
                data.put("status", status);
                AnalyticsLogger.sendEvent("event_discover_star_list_click", data);
            } else {
                Map<String, String> data = AnalyticsLogger.createEventParams();
                data.put("star_jid", anchorJid);
                AnalyticsLogger.sendEvent("event_discover_followed_user_list_click", data);
            }

        }
    }
}
