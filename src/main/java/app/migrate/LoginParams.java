/*
 * Holds the values of one server login or migration request, which toPromptInfo copies into a
 * PromptInfo. Every field is public and mutable. extra starts as an empty string in both
 * constructors.
 */
package app.migrate;

public final class LoginParams {
    public String username;
    public String password;
    public int loginType;
    public String token;
    public String deviceId;
    public String extra = "";

    public LoginParams() {
        this.username = "";
        this.password = "";
        // The no-argument constructor uses login type 4, which getLoginTypeName reports as
        // "visitor", and leaves every string empty.
        this.loginType = 4;
        this.token = "";
        this.deviceId = "";
    }

    public LoginParams(String username, String password, int loginType, String token, String deviceId) {
        this.extra = "";
        this.username = username;
        this.password = password;
        this.loginType = loginType;
        this.token = token;
        this.deviceId = deviceId;
    }
}
