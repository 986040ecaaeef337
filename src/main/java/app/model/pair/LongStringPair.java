/*
 * Plain holder of one long and two strings, set once in the constructor and exposed as final
 * fields, with no other behaviour.
 */
package app.model.pair;

/**
 * 这是一个仅仅持有long数字和两个String的类
 */
public class LongStringPair {

    public final long number;
    public final String first;
    public final String second;

    public LongStringPair(long number, String first, String second) {
        this.number = number;
        this.first = first;
        this.second = second;
    }

}
