/*
 * Copies the icon and tip from a response's chat entry info into public fields.
 */
package app.home.webview.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class ChatEntryModel {
    public String entryIcon;
    public String entryTip;

    public ChatEntryModel(VCProto.ActivityResponse activityResponse) {
        VCProto.ChatEntryInfo info = activityResponse.chatEntryInfo;
        // 没有聊天入口时字段保持为空
        if (info == null) {
            return;
        }
        entryIcon = info.entryIcon;
        entryTip = info.entryTip;
    }


}
