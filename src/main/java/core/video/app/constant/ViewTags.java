package core.video.app.constant;

/**
 * View tags that mark reusable views; compared by reference, so each is one shared Integer.
 */
public final class ViewTags {
    /** The emoji pop-up image inflated into a call screen's emojiAnimContainer. */
    public static final Integer EMOJI_IMAGE = 1;

    private ViewTags() {
    }
}
