package billing;

/**
 * The outcome of one Play billing call as the payment screens see it: the response code (0 is
 * success) and what came with it (the verified purchases by sku, a purchase token, ...).
 */
public class BillingResult {

    public int responseCode;
    public Object data;
    /** Which call answered (2: the connection setup); 0 when not told. */
    public int type;

    public BillingResult(Object data, int responseCode) {
        this.data = data;
        this.responseCode = responseCode;
    }

    public BillingResult(int responseCode, int type) {
        this.responseCode = responseCode;
        this.type = type;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    @Override
    public String toString() {
        return "BillingResult{responseCode=" + responseCode + ", data=" + data + "}";
    }
}
