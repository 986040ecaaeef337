/*
 * Stand-in for the servers of the sign-in services the app uses (Google sign-in, Facebook login,
 * AccountKit phone login), which can't be had: it issues an access/ID token for a user id as the
 * service's server does at the end of its sign-in, hands it out in the form that service's answer
 * has (Google: the account JSON the sign-in hub returns; Facebook: the login dialog's redirect), and
 * lets the API stand-in check that a token the app sends was issued for that user by that service,
 * as the app's real server checks it with the service.
 */
package standin.signin;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInServices {

    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String ACCOUNT_KIT = "accountkit";

    /** "service token" -> user id of every token issued. */
    private static final Map<String, String> issued = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private SignInServices() {
    }

    /** Issues a new token of the service for the user id. */
    public static String issue(String service, String userId) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        String token = service + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        issued.put(service + " " + token, userId);
        return token;
    }

    /** Whether the token was issued by the service for exactly this user id. */
    public static boolean check(String service, String userId, String token) {
        return userId != null && token != null && userId.equals(issued.get(service + " " + token));
    }

    /** Google's sign-in answer for an account: the account as JSON (GoogleSignInAccount's own form),
     * with a fresh ID token. */
    public static String googleAccountJson(String userId, String name, String email) {
        return "{\"id\":\"" + userId + "\",\"tokenId\":\"" + issue(GOOGLE, userId) + "\",\"email\":\"" + email
                + "\",\"displayName\":\"" + name + "\",\"expirationTime\":" + (System.currentTimeMillis() / 1000 + 3600)
                + ",\"obfuscatedIdentifier\":\"" + userId + "\",\"grantedScopes\":[\"profile\",\"email\",\"openid\"]}";
    }

    /** Facebook's answer at the end of its login dialog: the redirect to fbconnect://success with a
     * fresh access token, its lifetime and the signed request naming the user. */
    public static String facebookRedirect(String userId) {
        String payload = java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(
                ("{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        return "fbconnect://success#access_token=" + issue(FACEBOOK, userId) + "&expires_in=5183999"
                + "&signed_request=standin." + payload + "&granted_scopes=public_profile&denied_scopes=";
    }
}
