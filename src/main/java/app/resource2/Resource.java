/*
 * Immutable holder that pairs a status code with optional data and a message. Equality compares
 * all three fields and treats two nulls as equal. The hash mixes the fields with the usual
 * multiplier of 31, so equal holders hash alike.
 */
package app.resource2;


import util.ArrayFactory;

public final class Resource<T> {

    public final int status;
    public final String message;
    public final T data;

    public Resource(int status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || this.getClass() != obj.getClass())
            return false;

        Resource<?> resource = (Resource<?>) obj;

        if (status != resource.status)
            return false;
        // A null message matches only a null message, and the same rule applies to data on the
        // next line.
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Status goes through ArrayFactory.ordinal before the message and data hashes are folded
        // in.
        int result = ArrayFactory.ordinal(status);
        result = 31 * result  + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return  result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
