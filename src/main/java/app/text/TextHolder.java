/*
 * Mutable holder of one string, which is null when built empty.
 */
package app.text;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public TextHolder() {

    }

}
