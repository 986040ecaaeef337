/*
 * Login details: user id, name, password, email, token and auth type.
 */
package chat.model;

public final class Credentials {
	public static enum AuthType {
		Username,
		Facebook,
		Twitter,
		Google,
		Anonymous,
		Register,
		Custom
	}

	public int userId;
	public String displayName;
	public String password;
	public String email;
	public AuthType type;
	public String token;
}
