/*
 * Empty implementation of AppConfig.ConfigSource, which itself declares no methods.
 */
package app.config;

public final class DefaultConfigSource implements AppConfig.ConfigSource {
}
