/*
 * Declares contact handling: a plain list of contacts, plus adding or deleting a SupportTopic for
 * the current User.
 */
package app.chat.api;

import chat.model.SupportTopic;
import co.weldania.core.dao.User;
import reactive.ObservableFactory;

import java.util.List;

public interface ContactsApi {

	public List<User> contacts();

	public ObservableFactory addContact(User currentUser, SupportTopic contact);

	public ObservableFactory deleteContact(User currentUser, SupportTopic contact);
}
