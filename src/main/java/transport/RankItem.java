package transport;

import java.util.Arrays;

import app.transport.Priority;

/**
 * The value class behind TransportContext: a transport name, its priority and optional extras.
 */
public final class RankItem extends TransportContext {
    public final String transportName;
    public final byte[] extras;
    public final Priority priority;

    public RankItem(String transportName, byte[] extras, Priority priority) {
        this.transportName = transportName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public byte[] getPayload() {
        return extras;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) o;
        byte[] otherExtras = other instanceof RankItem ? ((RankItem) other).extras : other.getPayload();
        return transportName.equals(other.getTransportName()) && Arrays.equals(extras, otherExtras) && priority.equals(other.getPriority());
    }

    @Override
    public int hashCode() {
        return ((((transportName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(extras)) * 1000003) ^ priority.hashCode();
    }

    public static final class Builder extends TransportContext.Builder {
        public String transportName;
        public byte[] extras;
        public Priority priority;

        @Override
        public Builder setTransportName(String name) {
            if (name == null) {
                throw new NullPointerException("Null backendName");
            }
            this.transportName = name;
            return this;
        }

        public Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        public Builder setExtras(byte[] extras) {
            this.extras = extras;
            return this;
        }

        public TransportContext build() {
            String missing = "";
            if (transportName == null) {
                missing = " backendName";
            }
            if (priority == null) {
                missing = missing + " priority";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RankItem(transportName, extras, priority);
        }
    }
}
