package app.chat.api;

import app.chat.model.AuthInfo;
import io.reactivex.Completable;

public interface AuthApi {
	public Completable authenticate(AuthInfo authInfo);
	public Completable logout();
	/**
	 * Returns a value directly, while authenticate and logout return a Completable.
	 */
	public String getCurrentUserEntityID();
}
