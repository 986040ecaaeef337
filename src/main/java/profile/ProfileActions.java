package profile;

/**
 * Clicks on the own-profile (mine) screen, bound by its layouts: sign in, profile info, followers,
 * following, coins, VIP, share, account, settings, payment history and the profile itself.
 */
public interface ProfileActions {
    void onSignInClick();

    void onInfoClick();

    void onFollowerClick();

    void onFollowingClick();

    void onCoinsClick();

    void onVipClick();

    void onShare();

    void onAccountClick();

    void onSettingClick();

    void onPaymentHistoryClick();

    void onProfileClick();

    boolean isSignedOut();

    void onGuideDismissed();
}
