package payerinfo;

import webbridge.WebInterface;

/**
 * The payer-information page's own JavaScript interface ("userInfoInteractive"); it answers for
 * its host page.
 */
public class UserInfoInteractive implements WebInterface {

    public final UserInfoPageHost host;

    public UserInfoInteractive(UserInfoPageHost host) {
        this.host = host;
    }
}
