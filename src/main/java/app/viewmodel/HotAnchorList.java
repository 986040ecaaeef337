/*
 * Turns a hot-anchor response into a list of AnchorItems. Entries with an empty or blocked jid are
 * dropped, and empty records whether anything remains. Each remaining entry becomes an AnchorItem
 * with presence, grade and price filled in.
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

public final class HotAnchorList {
    public VCProto.AnchorListHotResponse response;

    public boolean empty = true;
    /**
     * Raw list of AnchorItem. It stays null when the response is null or has status -1, and in
     * that case empty stays true.
     */
    public ArrayList anchors = null;

    public HotAnchorList(VCProto.AnchorListHotResponse response_) {
        response = response_;

        if (response == null || response.status == -1) {
            return;
        }

        List<VCProto.AnchorInfo> input = Arrays.asList(response.anchorInfo);

        // Copied into an ArrayList because the Arrays.asList view does not support removal through
        // its iterator.
        ArrayList<VCProto.AnchorInfo> anchorInfos = new ArrayList<>(input);
        Iterator<VCProto.AnchorInfo> iterator = anchorInfos.iterator();
        while (iterator.hasNext()) {
            VCProto.AnchorInfo ai = iterator.next();
            String jid = ai.jid;
            if (TextUtils.isEmpty(jid) || ApiHelper.isBlocked(jid)) {
                iterator.remove();
            }
        }

        empty = anchorInfos.isEmpty();


        anchors = new ArrayList<>();
        for (VCProto.AnchorInfo anchor : anchorInfos) {
            Presence status = Presence.offline;
            // Status 1 maps to idle, 2 to busy, and any other value to offline.
            switch (anchor.status) {
                case 1:
                    status = Presence.idle;
                    break;
                case 2:
                    status = Presence.busy;
                    break;
            }
            User chatUser = AnchorUserMapper.toUser(anchor.vcard, anchor.jid);
            AnchorItem anchorItem = new AnchorItem(status, chatUser, anchor.jid, anchor);
            anchorItem.grade = anchor.grade;
            anchorItem.privateChatPrice = anchor.privateChatPrice;
            anchors.add(anchorItem);
        }
    }
}
