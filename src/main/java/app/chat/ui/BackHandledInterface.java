/*
 * Callback through which a host activity is told which ChatMainFragment is current.
 */
package app.chat.ui;

public interface BackHandledInterface {

    public abstract void setCurrentFragment (ChatMainFragment BackHandledFragment);

}
