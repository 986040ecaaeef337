/*
 * Unchecked exception type named in the throws clause of GifLoader.load.
 */
package app.gif.loader;

public class DecodeException extends RuntimeException {
}
