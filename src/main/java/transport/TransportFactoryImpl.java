/*
 * Creates senders that share one TransportContext and runtime, and refuses any encoding outside
 * the set fixed at construction.
 */
package transport;

import java.util.Set;

import app.transport.Encoding;
import app.transport.Sender;
import app.transport.Transformer;
import app.transport.TransportFactory;
public final class TransportFactoryImpl implements TransportFactory {
    public final Set<Encoding> supportedEncodings;
    public final TransportContext transportContext;
    public final TransportRuntime provider;

    @Override
    public final Sender newTransport(String name, Encoding encoding, Transformer transformer) {
        // Support is decided by the set's contains, that is by Encoding equality. Example: a
        // factory built with only proto rejects any other encoding with an
        // IllegalArgumentException that lists the supported set.
        if (this.supportedEncodings.contains(encoding)) {
            return new TransportImpl<>(this.transportContext, name, encoding, transformer, this.provider);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.supportedEncodings}));
    }

    /**
     * Keeps the given set reference without copying it.
     */
    public TransportFactoryImpl(Set<Encoding> supportedEncodings, TransportContext transportContext, TransportRuntime runtime) {
        this.supportedEncodings = supportedEncodings;
        this.transportContext = transportContext;
        this.provider = runtime;
    }
}
