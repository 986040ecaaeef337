/*
 * A translated message carrying a payment type and a raw JSON string. toString prints both quoted,
 * then the superclass string on a new line.
 */
package app.chat.message.model2;

public class PayInfoMessage extends TranslatedMessage {
    public String payType = null;
    public String payInfoJson = null;


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PayInfoMessage{");
        sb.append("payType='").append(payType).append('\'');
        sb.append(", payInfoJson='").append(payInfoJson).append('\'');
        sb.append('\n').append(" super = " + super.toString());
        sb.append('}');
        return sb.toString();
    }
}
