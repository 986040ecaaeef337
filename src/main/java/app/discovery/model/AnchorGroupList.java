/*
 * Turns a grouped anchor response into one flat list mixing ymd String headers with the AnchorItem
 * entries of each group. Anchors that are null, have an empty jid, or whose jid ApiHelper reports
 * blocked are dropped, and groups left with no anchors are removed. A header is added for every
 * group, except that when append is false and existing has entries, it is skipped if it equals the
 * last String in existing. A null response or a status of -1 leaves items null.
 */
package app.discovery.model;

import app.viewmodel.AnchorUserMapper;

import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.chat.model.PresenceState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AnchorGroupList {

    public VCProto.AnchorListNewResponse response = null;
    public final List<Object> existing;
    public final boolean append;
    /**
     * Null after an early return; otherwise headers and AnchorItem objects in response order.
     */
    public List<Object> items = null;

    public AnchorGroupList(VCProto.AnchorListNewResponse response, boolean append, List<Object> existing) {
        this.response = response;
        this.append = append;
        this.existing = existing;
        if (this.response == null || this.response.status == -1) {
            return;
        }
        // Copied into an ArrayList because the Arrays.asList view cannot remove elements through
        // its iterator.
        List<VCProto.AnchorYmdGroup> groupList = new ArrayList<>(Arrays.asList(this.response.anchorGroup));
        if (groupList != null) {
            Iterator<VCProto.AnchorYmdGroup> iterator = groupList.iterator();
            while (iterator.hasNext()) {
                List<VCProto.AnchorInfo> filterAnchorInfo = new ArrayList<>();
                VCProto.AnchorYmdGroup group = iterator.next();
                for (VCProto.AnchorInfo anchorInfo : group.anchorInfo) {
                    if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.jid) && !ApiHelper.isBlocked(anchorInfo.jid)) {
                        filterAnchorInfo.add(anchorInfo);
                    }
                }
                if (!filterAnchorInfo.isEmpty()) {
                    // Writes the filtered array back onto the response's own group object, so the
                    // response itself is changed.
                    group.anchorInfo = filterAnchorInfo.toArray(new VCProto.AnchorInfo[filterAnchorInfo.size()]);
                } else {
                    iterator.remove();
                }
            }
        }

        groupList.isEmpty();

        this.items = new ArrayList<>();
        PresenceState presenceState;
        User user;
        for (VCProto.AnchorYmdGroup group : groupList) {
            if (group == null || group.anchorInfo == null) {
                continue;
            }
            String ymd = group.ymd;
            List<Object> sink = items;
            // Example: existing ends with header A and its items, append is false, and the first
            // group's ymd is A, so no header is added and its anchors follow on under A. Each
            // group is compared with existing only, never with headers added earlier in this call.
            if (existing == null || existing.isEmpty() || append) {
                sink.add(ymd);
            } else {
                String lastYmd = null;
                for (int i = existing.size() - 1; i >= 0; i--) {
                    Object o = existing.get(i);
                    if (o instanceof String) {
                        lastYmd = (String) existing.get(i);
                        break;
                    }
                }
                if (!TextUtils.equals(lastYmd, ymd)) {
                    sink.add(ymd);
                }
            }

            for (VCProto.AnchorInfo anchorInfo : group.anchorInfo) {
                presenceState = PresenceState.offline;
                // Status 1 maps to idle, 2 to busy, and any other value stays offline.
                switch (anchorInfo.status) {
                    case 1:
                        presenceState = PresenceState.idle;
                        break;
                    case 2:
                        presenceState = PresenceState.busy;
                        break;
                }
                user = AnchorUserMapper.toUser(anchorInfo.vcard, anchorInfo.jid);
                AnchorItem item = new AnchorItem(presenceState, user, anchorInfo.jid, anchorInfo);
                item.grade = anchorInfo.grade;
                item.privateChatPrice = anchorInfo.privateChatPrice;
                items.add(item);
            }
        }
    }
}
