/*
 * Plain holder that pairs an AnchorItem with a title and subtitle; all fields are public and
 * mutable.
 */
package app.viewmodel;

public final class AnchorTag {
    public AnchorItem item = null;
    public String title;
    public String subtitle;

    public AnchorTag(AnchorItem item_, String title_, String subtitle_) {
        item = item_;
        title = title_;
        subtitle = subtitle_;
    }
}
