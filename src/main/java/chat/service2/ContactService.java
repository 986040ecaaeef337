/*
 * Adds and deletes contacts as Completables, each with a HelpOption, and returns the contact list
 * synchronously.
 */
package chat.service2;

import io.reactivex.Completable;

import app.chat.model.HelpOption;

import co.weldania.core.dao.User;

import java.util.List;

public interface ContactService {

    /**
     * 添加好友
     */

    Completable addContact(User user, HelpOption option);

    /**
     * 好友列表
     */
    List<User> contacts();

    /**
     * 删除好友
     */
    Completable deleteContact(User user, HelpOption option);

}
