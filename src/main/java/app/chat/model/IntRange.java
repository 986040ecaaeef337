/*
 * Pairs a start index and an end index as given; no order between them is checked.
 */
package app.chat.model;

public class IntRange {
    public int startIndex = -1;
    public int endIndex = -1;

    public IntRange(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
