/*
 * Pairs a result code with an optional value; code zero counts as success.
 */
package app.billing.model;

public class Holder<T> {
    public int code;
    public T value;

    /**
     * This constructor leaves value null, so error holders carry only a code.
     */
    public Holder(int ट्रांजैक्शन_error) {
        this.code = ट्रांजैक्शन_error;
    }

    public Holder(T value, int ट्रांजैक्शन_success) {
        this.code = ट्रांजैक्शन_success;
        this.value = value;
    }

    public boolean isSuccess() {
        return code == 0; // code 0 marks success
    }
}
