/*
 * Flattens a new-anchor response, grouped by date string, into one list that mixes String date
 * headers with AnchorItems for paging. Anchors that are null, have an empty jid or are blocked are
 * removed first, and groups left empty are dropped. Each remaining group then adds its date header
 * followed by one AnchorItem per anchor. On a non-continuous load the header is left out when it
 * matches the last header already in previousItems.
 */
package app.viewmodel;

import android.text.TextUtils;

import chat.model.Presence;
import co.weldania.core.dao.User;

import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class NewAnchorGroups {
    public final boolean continuous;
    public final List<Object> previousItems;
    /**
     * Holds Strings and AnchorItems in display order; stays null for a null response or status -1.
     */
    public ArrayList groupedItems = null;

    public NewAnchorGroups(VCProto.AnchorListNewResponse response_, boolean continuous_, List<Object> previousItems_) {
        continuous = continuous_;
        previousItems = previousItems_;

        if (response_ == null || response_.status == -1) {
            return;
        }

        // The groups in this list are the response's own objects, so replacing group.anchorInfo
        // below also changes the response.
        List<VCProto.AnchorYmdGroup> input = new ArrayList<>(Arrays.asList(response_.anchorGroup));

        if (input != null) {
            Iterator<VCProto.AnchorYmdGroup> iterator1 = input.iterator();
            //用这个去掉了黑名单的主播
            while (iterator1.hasNext()) {
                ArrayList<VCProto.AnchorInfo> remains = new ArrayList<>();
                VCProto.AnchorYmdGroup group = iterator1.next();
                for (VCProto.AnchorInfo ai : group.anchorInfo) {
                    if (ai != null && !TextUtils.isEmpty(ai.jid) && !ApiHelper.isBlocked(ai.jid)) {
                        remains.add(ai);
                    }
                }
                if (!remains.isEmpty()) {
                    group.anchorInfo = remains.toArray(new VCProto.AnchorInfo[remains.size()]);
                } else {
                    iterator1.remove();
                }
            }
        }

        input.isEmpty();

        groupedItems = new ArrayList<>();
        for (VCProto.AnchorYmdGroup group : input) {
            if (group == null || group.anchorInfo == null) {
                continue;
            }

            String curYmd = group.ymd;

            String preYmd = null;
            // Example: with previousItems ending [..., "A", item], curYmd "A" and continuous
            // false, no header is added, so the items join the earlier section. With continuous
            // true a header is always added. The lookup reads previousItems_ only, not headers
            // added earlier in this loop.
            if (previousItems_ != null && !previousItems_.isEmpty() && !continuous) {
                for (int i = previousItems_.size() - 1; i >= 0; --i) {
                    Object previousItem = previousItems_.get(i);
                    if (previousItem instanceof String) {
                        preYmd = (String) previousItems_.get(i);
                        break;
                    }
                }
                if (!TextUtils.equals(preYmd, curYmd)) {
                    groupedItems.add(curYmd);
                }
            } else {
                groupedItems.add(curYmd);
            }

            for (VCProto.AnchorInfo ai : group.anchorInfo) {
                Presence status = Presence.offline;
                // Status 1 is idle, 2 is busy, and any other value is offline.
                switch (ai.status) {
                    case 1:
                        status = Presence.idle;
                        break;
                    case 2:
                        status = Presence.busy;
                        break;
                }
                User chatUser = AnchorUserMapper.toUser(ai.vcard, ai.jid);
                AnchorItem anchorItem = new AnchorItem(status, chatUser, ai.jid, ai);
                anchorItem.grade = ai.grade;
                anchorItem.privateChatPrice = ai.privateChatPrice;
                groupedItems.add(anchorItem);
            }
        }
    }
}
