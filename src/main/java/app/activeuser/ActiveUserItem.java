/*
 * Row model; rows are matched by jid, and user stays null until a fetched item replaces the row.
 */
package app.activeuser;

import app.chat.model.Statistic;

import co.weldania.core.dao.User;

public class ActiveUserItem {

    public String jid;
    public Statistic info;
    public User user;

    public ActiveUserItem() { }

    public ActiveUserItem(String jid, Statistic info, User user) {
        this.jid = jid;
        this.info = info;
        this.user = user;
    }
}
