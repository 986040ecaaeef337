package chat.service2;

import OooOO0.OooO0O0.OooO0O0;
import OooOO0.OooO0O0.OooOOOo_2;

import co.weldania.core.dao.User;

import java.util.List;

public interface BlockService {
    /**
     * 拉黑目标用户
     */
    OooO0O0 blockUser(String username);

    /**
     * Takes a jid, while blockUser takes a username.
     */
    OooO0O0 unblockUser(String jid);

    /**
     * 黑名单列表
     */
    OooOOOo_2<List<User>> getBlockList();

    /**
     * Answers directly with a boolean.
     */
    boolean isBlocked(String jid);
}
