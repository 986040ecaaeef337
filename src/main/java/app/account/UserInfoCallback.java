/*
 * One-method callback that receives a UserInfo result from its caller.
 */
package app.account;

import com.live.videochat.module.api.protocol.nano.VCProto.UserInfo;

public interface UserInfoCallback {

    void onResult(UserInfo userInfo);
}
