package app.migrate;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.live.videochat.module.login.LoginActivity;

import org.json.JSONObject;

import app.login.flow.PromptInfo;

/**
 * Implements a GraphRequest callback interface and keeps the login activity and the object passed
 * in. When the profile request of a Facebook sign-in completes, the app logs in with the Facebook
 * user id and access token (channel 1, the one LoginHelper.getLoginTypeName reports as
 * "facebook"), carrying the migration code as Google sign-in does.
 */
public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LoginActivity activity;
    public final LoginResult loginResult;

    public FacebookGraphCallback(LoginActivity loginActivity, LoginResult loginResult) {
        this.activity = loginActivity;
        this.loginResult = loginResult;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        AccessToken token = loginResult.getAccessToken();
        activity.userId = token.getUserId();
        activity.userToken = token.getToken();
        PromptInfo request = activity.buildLoginRequest(1);
        request.iconUrl = activity.migrateCode;
        activity.requestLogin(request);
    }
}
