/*
 * AutoValue description of a transport by name, priority and payload bytes, with a toString that
 * shows the payload in Base64.
 */
package transport;

import android.util.Base64;

import com.google.auto.value.AutoValue;

import app.transport.Priority;

@AutoValue
public abstract class TransportContext {
    /**
     * Returns a RankItem.Builder with priority preset to DEFAULT, so callers set only the name and
     * optionally the payload.
     */
    public static Builder builder() {
        RankItem.Builder builder = new RankItem.Builder();
        builder.setPriority(Priority.DEFAULT);
        return builder;
    }

    public abstract byte[] getPayload();

    public abstract Priority getPriority();

    public abstract String getTransportName();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setTransportName(String name);
    }

    @Override
    public final String toString() {
        // Base64.NO_WRAP prints the payload on one line; a null payload prints as an empty string.
        String b64Bytes = getPayload() == null ? "" : Base64.encodeToString(getPayload(), Base64.NO_WRAP);
        return String.format("TransportContext(%s, %s, %s)", new Object[]{getTransportName(), getPriority(), b64Bytes});
    }
}
