/*
 * Declares block-list access: fetching blocked users, a plain boolean isBlocked check, and
 * blocking or unblocking by uid.
 */
package app.chat.api;

import co.weldania.core.dao.User;
import reactive.ApiCall;
import reactive.ObservableFactory;

import java.util.List;

public interface BlockListApi {

	public ApiCall<List<User>> getBlockList();

	public boolean isBlocked(String uid);

	public ObservableFactory blockUser(String uid);

	public ObservableFactory unblockUser(String uid);
}
