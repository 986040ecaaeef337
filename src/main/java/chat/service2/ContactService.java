package chat.service2;

import OooOO0.OooO0O0.OooO0O0;

import app.chat.model.HelpOption;

import co.weldania.core.dao.User;

import java.util.List;

/**
 * contacts() returns a plain List; adding and deleting also take a HelpOption.
 */
public interface ContactService {

    /**
     * 添加好友
     */

    OooO0O0 addContact(User user, HelpOption option);

    /**
     * 好友列表
     */
    List<User> contacts();

    /**
     * 删除好友
     */
    OooO0O0 deleteContact(User user, HelpOption option);

}
