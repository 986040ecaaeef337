/*
 * Holds a title, subtitle, numeric count and icon URL for a summary item.
 */
package app.chat.model;

public class Summary {
    public String title;
    public String subtitle;
    public int count = 0;
    public String iconUrl;

    public Summary(String title, String subtitle, String count, String iconUrl) {
        this.title = title;
        this.subtitle = subtitle;
        // Throws NumberFormatException if count is null or not an int, for example "3.5".
        this.count = Integer.valueOf(count);
        this.iconUrl = iconUrl;
    }
}
