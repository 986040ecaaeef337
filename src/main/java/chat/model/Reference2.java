/*
 * Holder for a title, a link and a description.
 */
package chat.model;

public final class Reference2 {
	public String title;
	public String link;
	public String description;
}
