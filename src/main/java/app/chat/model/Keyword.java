/*
 * Wraps one keyword text; it is the element type of the tags list in MainInfoCallback.
 */
package app.chat.model;

public class Keyword {
    public String text;
}
