package app.account;

/**
 * Callback told through onUserUpdated after the user's profile in SessionManager was replaced.
 */
public interface UserUpdateListener {
    void onUserUpdated();
}
