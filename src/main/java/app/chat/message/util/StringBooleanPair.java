/*
 * Immutable holder that pairs a text value with an enabled flag.
 */
package app.chat.message.util;

public final class StringBooleanPair{
    public final String text;
    public final boolean enabled;
    public StringBooleanPair(String text, boolean enabled){
        this.text = text;
        this.enabled = enabled;
    }
}
