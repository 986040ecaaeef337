/*
 * Holder for a single text string.
 */
package chat.model;

public final class Label {
	public String text;
}
