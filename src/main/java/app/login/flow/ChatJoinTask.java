/*
 * Completes a login the user confirmed in the reminder dialog. It stores the response's component
 * config and user info, then switches the chat login and reports to the callback of the
 * LoginResponseCallback that built it.
 */
package app.login.flow;

import app.migrate.LoginHelper;
import app.account.SessionManager;
import app.live.call.callback.AppUtils;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class ChatJoinTask implements Runnable {

    public final LoginResponseCallback parent;

    public final VCProto.LoginResponse response;

    public final VCProto.UserInfo userInfo;

    public ChatJoinTask(LoginResponseCallback cb, VCProto.LoginResponse response, VCProto.UserInfo info) {
        this.parent = cb;
        this.response = response;
        this.userInfo = info;
    }

    public void run() {
        // Loading is hidden before the switch starts. The wrapper below dismisses it again on
        // either outcome before telling the outer callback.
        this.parent.activity.hideLoading();
        SessionManager.applyComponentConfig(this.response.componentInfo);
        SessionManager.getInstance().setUserInfo(this.userInfo);
        parentInternal(this.parent.activity, this.userInfo);
    }

    private void parentInternal(VideoChatActivity activity, final VCProto.UserInfo userInfo) {
        // Success forwards null rather than the switch result, while a failure passes its reason
        // on unchanged.
        LoginHelper.switchUserLogin(activity, userInfo.jid, userInfo.vcToken, new ApiCallback() {

            @Override
            public void onFail(String dataJson) {
                ChatJoinTask.this.parent.activity.dismissLoading();
                ChatJoinTask.this.parent.callback.onFail(dataJson);
            }

            @Override
            public void onSuccess(Object dataJson) {
                ChatJoinTask.this.parent.activity.dismissLoading();
                ChatJoinTask.this.parent.callback.onSuccess(null);
            }
        });
    }
}
