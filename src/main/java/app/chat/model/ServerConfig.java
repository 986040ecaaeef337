/*
 * Defines a class with no fields whose constructor takes a key string and a value string.
 */
package app.chat.model;

public class ServerConfig {
    public ServerConfig(String key, String value) {

    }
}
