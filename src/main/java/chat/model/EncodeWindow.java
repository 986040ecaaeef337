/*
 * Mutable window whose size starts at 3 and offset at 0.
 */
package chat.model;

public final class EncodeWindow {
    public int size;
    public int offset;

    public EncodeWindow() {
        this.size = 3;
        this.offset = 0;
    }
}
