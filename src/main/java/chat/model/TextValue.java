/*
 * Holds a single string. The four-argument constructor stores only value, and a non-numeric mid or
 * jid does not throw, because each parse's exception is caught.
 */
package chat.model;

import android.text.TextUtils;

public final class TextValue {
    public TextValue(String value) {
        this.value = value;
    }

    public TextValue(String value, String mid, String jid, String unique) {
        this.value = value;
        try {
            Long.valueOf(mid).longValue();
        }
        catch (Exception e) {
        }

        try {
            Integer.valueOf(jid).intValue();
        }
        catch (Exception e) {
        }

        TextUtils.equals(unique, "1");
    }

    public String value;
}
