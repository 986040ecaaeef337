/*
 * Declares the core session surface: the current user, an authentication check, user lookup by
 * jid, pushing the user, reconnecting, and an update flag.
 */
package app.chat.api;

import co.weldania.core.dao.User;
import reactive.ObservableFactory;

public interface CoreApi {

	/**
	 * Each constant stores a numeric code: info is 1 and error is 2.
	 */
	public enum SystemMessageType {
		bSystemMessageTypeInfo(1), bSystemMessageTypeError(2);
		private int numVal;
		SystemMessageType(int numVal) { this.numVal = numVal; }
	}

	public User currentUserModel();

	public boolean isAuthenticated();

	public User loadUserFromJid(String jid);

	public ObservableFactory pushUser();

	public void reconnect();

	void setCurrentUserNeedUpdate(boolean flag);
}
