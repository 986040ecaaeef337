package chat.service2;

import OooOO0.OooO0O0.OooO0O0;

import app.chat.model.AuthInfo;

public interface AuthService {
    /**
     * 登陆
     */
    OooO0O0 authenticate(AuthInfo data);

    /**
     * 登出
     */
    OooO0O0 logout();

    /**
     * Returns a plain String, unlike authenticate and logout.
     */
    String getCurrentUserEntityID();

}
