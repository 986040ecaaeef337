/*
 * Mutable holder of two fields with value equality: two pairs are equal when both their first and
 * second fields are equal, and hashCode combines both hashes.
 */
package app.util;

public class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    //重写equals方法
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<F, S> p;
        try {
            p = (Pair<F, S>) obj;
        } catch (ClassCastException c) {
            return false;
        }
        return first.equals(p.first) && second.equals(p.second);
    }

    //重写hashCode方法
    @Override
    public int hashCode() {
        // Hashes of 1 and 2 give (1 + 527) * 31 + 2 = 16370.
        return (first.hashCode() + 17 * 31) * 31 + second.hashCode();
    }
}
