package app.chat.api;

import chat.model.Credentials;
import reactive.ObservableFactory;

public interface AuthApi {
	public ObservableFactory authenticate(Credentials credentials);
	public ObservableFactory logout();
	/**
	 * Returns a value directly, while authenticate and logout return an ObservableFactory.
	 */
	public String getCurrentUserEntityID();
}
