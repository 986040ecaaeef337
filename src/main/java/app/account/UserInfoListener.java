/*
 * Callback interface that is handed a UserInfo object through onUserInfo.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto;

public interface UserInfoListener {
    void onUserInfo(VCProto.UserInfo info);
}
