/*
 * Creates a sender for a given backend name, encoding and payload transformer.
 */
package app.transport;

public interface TransportFactory {
    Sender newTransport(String backendName, Encoding encoding, Transformer transformer);
}
