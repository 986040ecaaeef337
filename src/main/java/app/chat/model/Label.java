/*
 * Wraps a single label text string, which is null until assigned.
 */
package app.chat.model;

public class Label {
    public String text;
}
