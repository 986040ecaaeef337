package app.entry;

/**
 * What an entry shows (a chat entry's icon and text): the text is shown beside the entry and
 * reported when its page fails.
 */
public interface Frame {
    String getText();
}
