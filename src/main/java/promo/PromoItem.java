package promo;

/** A promotion the home or chat screen can show as an entry. */
public abstract class PromoItem {
    public String id;
}
