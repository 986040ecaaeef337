package promo;

/** A promotion of a kind: 0 a floating entry that opens a page, 1 a cover that opens a web page. */
public class TypedPromoItem extends PromoItem {
    public int type;
    /** The entry's icon. */
    public String url;
}
