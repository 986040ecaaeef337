/*
 * Holds three mutable int values, set together by the constructor.
 */
package app.vip.ui;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
