/*
 * Builds AnchorItem entries from a hot anchor response, dropping anchors whose jid is empty or
 * that ApiHelper reports blocked. A null response or a status of -1 leaves anchors null and empty
 * true. Otherwise each item gets a presence from its status code and a User built from its vcard
 * by AnchorUserMapper, and its grade and price are copied in.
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

public class HotAnchorList {


    public VCProto.AnchorListHotResponse response = null;

    public List<AnchorItem> anchors = null;

    /**
     * Starts true and stays true on the early return, so a failed response reads as empty.
     */
    public boolean empty = true;

    public HotAnchorList(VCProto.AnchorListHotResponse response) {
        this.response = response;
        if(this.response == null || this.response.status == -1) {
            return;
        }
        List<VCProto.AnchorInfo> anchorInfoList = Arrays.asList(this.response.anchorInfo);
        // Copied because the Arrays.asList view cannot remove elements through its iterator.
        List<VCProto.AnchorInfo> tempList = new ArrayList<>(anchorInfoList);

        Iterator<VCProto.AnchorInfo> iterator = tempList.iterator();
        while (iterator.hasNext()) {
            VCProto.AnchorInfo anchorInfo = iterator.next();
            if (TextUtils.isEmpty(anchorInfo.jid) || ApiHelper.isBlocked(anchorInfo.jid)) {
                iterator.remove();
            }
        }
        // Measured after filtering, so a response holding only blocked anchors gives empty true
        // and an empty anchors list.
        this.empty = tempList.isEmpty();

        this.anchors = new ArrayList<>();
        PresenceState presenceState;
        User user;
        for (VCProto.AnchorInfo anchorInfo : tempList) {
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
            this.anchors.add(item);
        }
    }
}
