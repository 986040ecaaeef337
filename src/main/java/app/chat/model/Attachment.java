/*
 * Plain holder for an attachment's caption, url and title.
 */
package app.chat.model;

public class Attachment {
        public String caption;
        public String url;
        public String title;
    }
