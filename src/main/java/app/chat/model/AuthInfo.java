/*
 * Holds an account's login details: identity, token, profile fields, and the host, port and domain
 * used to connect, with an AuthType naming the sign-in method.
 */
package app.chat.model;

public class AuthInfo {
    public String accountId;
    public AuthType type;
    public String token;
    public String displayName;
    public int status;
    public String avatarUrl;
    public String username;
    public String domain;
    public String host;
    public int port;
    public String password;

    public enum AuthType {
        Username,
        Facebook,
        Twitter,
        Google,
        Anonymous,
        Register,
        Custom,
    }
}
