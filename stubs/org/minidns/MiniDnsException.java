package org.minidns;

import java.io.IOException;

import org.minidns.dnsmessage.DnsMessage;

// Stand-in for minidns-client's MiniDnsException, which the class path does not hold (only
// minidns-core is served): the reply-id mismatch the app's DNS resolver throws.
public abstract class MiniDnsException extends IOException {
    protected MiniDnsException(String message) {
        super(message);
    }

    public static class IdMismatch extends MiniDnsException {
        public final DnsMessage request;
        public final DnsMessage response;

        public IdMismatch(DnsMessage request, DnsMessage response) {
            super("The response's ID doesn't matches the request ID. Request: " + request.id + ". Response: " + response.id);
            this.request = request;
            this.response = response;
        }
    }
}
