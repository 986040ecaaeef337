/*
 * Acts as an RxJava function whose behavior is fixed at construction by a kind and a payload. In
 * the merge mode the response's status entries are first indexed by jid, then each contact in the
 * payload list is given its matching code and offline time. The result is a Boolean telling
 * whether the merge ran over a non-empty contact list.
 */
package app.dialog2;

import collection.BaseParamMap;
import params.EventParams;
import android.text.TextUtils;

import app.chat.data.ServiceConfig;
import app.live.call.callback.AppUtils;

import chat.status.OnlineStatusProvider;
import chat.status.PresenceStatus;

import co.weldania.xmpp.XMPPManager;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Function with two modes picked by kind: kind 0 counts the unread messages of the payload jid, any other
 * kind merges an online-status response into a contact list.
 */
public final class OnlineStatusMerger implements Function {
    /**
     * Only 0 is special; every other value, negative included, selects the merge.
     */
    public final int kind;
    /**
     * A String jid for kind 0 and a list of OnlineStatusProvider contacts otherwise; a wrong type
     * fails on the cast in apply.
     */
    public final Object payload;

    // kind 0 counts the unread messages (type 1) of the payload jid; any other kind merges online statuses into the payload contacts
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0: {
                String payloadString = (String) payload;
                String id = (String) value;

                return AppUtils.getUnreadMessageCount(payloadString, 1);
            }
            default: {
                List contactStatusList = (List) payload;
                VCProto.GetMultiOnlineStatusResponse getMultiOnlineStatusResponse = (VCProto.GetMultiOnlineStatusResponse) value;
                // A null response, a status other than 1, or a null or empty status array all fall
                // through to false below.
                if (getMultiOnlineStatusResponse != null && getMultiOnlineStatusResponse.status == 1) {
                    VCProto.OnlineStatusInfo[] onlineList = getMultiOnlineStatusResponse.onlineStatusInfo;
                    if (onlineList != null && onlineList.length != 0) {
                        // A later entry with the same jid replaces an earlier one in this map.
                        EventParams onlineMap = new BaseParamMap();
                        for (VCProto.OnlineStatusInfo onlineStatusInfo : onlineList) {
                            onlineMap.put(onlineStatusInfo.jid, onlineStatusInfo);
                        }
                        // Iterating a copy leaves the list itself untouched, but the contacts are
                        // the same objects, so their status changes reach the caller's list.
                        ArrayList contactStatusArrayList = new ArrayList(contactStatusList);
                        // An empty contact list gives false even though statuses arrived.
                        if (contactStatusArrayList.isEmpty()) return false;
                        Iterator it = contactStatusArrayList.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                OnlineStatusProvider contact = (OnlineStatusProvider) it.next();
                                String jid = contact.getJid();
                                // Contacts with an empty jid or the jid of either help service are
                                // left as they are.
                                if (!TextUtils.isEmpty(jid) && !TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) && !TextUtils.equals(jid, ServiceConfig.shared.getXmppHelpService())) {
                                    if (onlineMap.containsKey(jid)) {
                                        VCProto.OnlineStatusInfo status = (VCProto.OnlineStatusInfo) onlineMap.getOrDefault(jid, null);
                                        if (status != null) {
                                            // For example, a contact with no status and an entry
                                            // of onlineStatus 2 and offlineTime 500 gets a new
                                            // PresenceStatus with code 2 and timestamp 500; an
                                            // existing status object is updated in place instead.
                                            if (contact.getOnlineStatus() == null) {
                                                PresenceStatus presenceStatus = new PresenceStatus();
                                                presenceStatus.timestamp = status.offlineTime;
                                                presenceStatus.code = status.onlineStatus;
                                                contact.setOnlineStatus(presenceStatus);
                                            } else{
                                                contact.getOnlineStatus().code = status.onlineStatus;
                                                contact.getOnlineStatus().timestamp = status.offlineTime;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // True once every contact is visited, even when no jid matched.
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }
    }

    public OnlineStatusMerger(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
