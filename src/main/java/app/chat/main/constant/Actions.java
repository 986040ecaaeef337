package app.chat.main.constant;

/**
 * Action codes of the vpb_deal request (VPBDealRequest.action). 0 is the builder's default and is
 * not sent (nano omits zero fields), so the app's only deal, unlocking an emoji category, is 1.
 */
public final class Actions {
    /** Buys the emoji category whose id goes with the request, for its price in coins. */
    public static final int UNLOCK_EMOJI = 1;

    private Actions() {
    }
}
