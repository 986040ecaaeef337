/*
 * Authenticates with AuthInfo and logs out as Completables, and returns the current user's entity
 * id synchronously.
 */
package chat.service2;

import io.reactivex.Completable;

import app.chat.model.AuthInfo;

public interface AuthService {
    /**
     * 登陆
     */
    Completable authenticate(AuthInfo data);

    /**
     * 登出
     */
    Completable logout();

    String getCurrentUserEntityID();

}
