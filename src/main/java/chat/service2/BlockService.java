/*
 * Blocks and unblocks users asynchronously and emits the block list, while isBlocked answers
 * synchronously for a jid.
 */
package chat.service2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import co.weldania.core.dao.User;

import java.util.List;

public interface BlockService {
    /**
     * 拉黑目标用户
     */
    Completable blockUser(String username);

    Completable unblockUser(String jid);

    /**
     * 黑名单列表
     */
    Observable<List<User>> getBlockList();

    boolean isBlocked(String jid);
}
