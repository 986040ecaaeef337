package promo;

/** A promotion with its pages and images. */
public class ContentPromoItem extends TypedPromoItem {

    /** The images and pages of a promotion. */
    public static class Content {
        public String coverUrl;
        public String titleUrl;
        public String pageUrl;
        public String pageTag;
        public String webUrl;
    }

    public Content content;

    public Content content() {
        return content;
    }

    public boolean hasContent() {
        return content != null;
    }
}
