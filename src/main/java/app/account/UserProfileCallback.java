/*
 * One-method callback that receives a UserProfile result from its caller.
 */
package app.account;

import com.live.videochat.model.UserProfile;

public interface UserProfileCallback {

    void onResult(UserProfile userProfile);
}
