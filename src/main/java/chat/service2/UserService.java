package chat.service2;

import io.reactivex.Completable;

import co.weldania.core.dao.User;

public interface UserService {

    /**
     * enum system message type
     */
    enum SystemMessageType {
        // info
        bSystemMessageTypeInfo(1),
        // error
        bSystemMessageTypeError(2);

        /**
         * Holds code 1 for info and 2 for error. The field is public and not final, so it can be
         * reassigned at runtime.
         */
        public int numVal;

        SystemMessageType(int numVal) {
            this.numVal = numVal;
        }
    }

    /**
     * disconnect and connect again
     */
    void reconnect();

    /**
     * 上传本地的用户信息到server
     */
    Completable pushUser();

    /**
     * 获取当前用户
     */
    User currentUserModel();

    /**
     * 当前是否有认证用户
     */
    boolean isAuthenticated();

    /**
     * 根据jid获取用户信息
     *
     * @param jid user jid
     */
    User loadUserFromJid(String jid);

    /**
     * Only sets a flag; it takes no user and returns nothing.
     */
    void setCurrentUserNeedUpdate(boolean needUpdate);
}
