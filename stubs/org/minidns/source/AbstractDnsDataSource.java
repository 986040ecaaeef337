package org.minidns.source;

// Stand-in for minidns-client's AbstractDnsDataSource, which the class path does not hold (only
// minidns-core is served): the base of a source that sends DNS queries (UDP/TCP payload size and
// timeout).
public abstract class AbstractDnsDataSource {
    protected int udpPayloadSize = 1024;
    protected int timeout = 5000;

    public int getUdpPayloadSize() {
        return udpPayloadSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
