/*
 * Plain holder for an announcement's heading, body and link text.
 */
package app.chat.model;

public class Announcement {
    public String heading;
    public String body;
    public String link;
}
