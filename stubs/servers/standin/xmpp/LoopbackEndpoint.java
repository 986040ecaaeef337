/*
 * Stand-in for the app's XMPP server, which can't be had: part of the loopback XMPP server.
 * A Vysper TCP endpoint like org.apache.vysper.mina.TCPEndpoint, but bound to 127.0.0.1 only
 * and to a free port (port 0 asks the system for one); the bound port is read back after start.
 * Vysper offers SASL only on an encrypted stream; the app signs in without TLS
 * (SecurityMode.disabled), so each loopback session starts as if encrypted (state ENCRYPTED):
 * the first stream features then offer PLAIN. When a client closes its stream, the closing
 * element is sent back (Vysper 0.7 does not), so Smack's disconnect does not wait out its reply
 * timeout. A session's stanzas are processed one after another in the order they came, on the
 * session's own I/O thread: Vysper 0.7's runtime hands each to a thread pool, where under load two
 * of a session's stanzas ran at once and the answer after a stream opening could go out as a
 * second opening (an XML declaration mid-stream, which broke the client's sign-in).
 * Vysper 0.7's stanza decoder and encoder share one UTF-8 CharsetDecoder and CharsetEncoder
 * (CharsetUtil) among all sessions; two sessions decoding at once on different I/O threads broke
 * one's stream (IllegalStateException in CharsetDecoder), so each use of a shared coder is taken in turn.
 */
package standin.xmpp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.DefaultWriteRequest;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderAdapter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.charset.CharsetUtil;
import org.apache.vysper.mina.StanzaLoggingFilter;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.xmpp.protocol.ProtocolWorker;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.stanza.Stanza;

public class LoopbackEndpoint implements Endpoint {

    private final int requestedPort;
    private ServerRuntimeContext serverRuntimeContext;
    private NioSocketAcceptor acceptor;
    private int boundPort = -1;

    public LoopbackEndpoint(int port) {
        this.requestedPort = port;
    }

    @Override
    public void setServerRuntimeContext(ServerRuntimeContext serverRuntimeContext) {
        this.serverRuntimeContext = serverRuntimeContext;
    }

    @Override
    public void start() throws IOException {
        NioSocketAcceptor newAcceptor = new NioSocketAcceptor();
        DefaultIoFilterChainBuilder filters = new DefaultIoFilterChainBuilder();
        filters.addLast("streamCloseEcho", new StreamCloseEcho());
        filters.addLast("xmppCodec", new ProtocolCodecFilter(new OneAtATimeCodecFactory()));
        filters.addLast("loggingFilter", new StanzaLoggingFilter());
        newAcceptor.setFilterChainBuilder(filters);
        XmppIoHandlerAdapter adapter = new XmppIoHandlerAdapter() {
            private final ProtocolWorker inOrder = new ProtocolWorker();

            @Override
            public void messageReceived(IoSession session, Object message) throws Exception {
                if (message instanceof Stanza) {
                    inOrder.processStanza(serverRuntimeContext, (SessionContext) session.getAttribute(ATTRIBUTE_VYSPER_SESSION),
                            (Stanza) message, (SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER));
                } else {
                    super.messageReceived(session, message);
                }
            }

            @Override
            public void sessionCreated(IoSession session) throws Exception {
                super.sessionCreated(session);
                SessionStateHolder holder = (SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER);
                if (holder != null) {
                    holder.setState(SessionState.ENCRYPTED);
                }
            }
        };
        adapter.setServerRuntimeContext(serverRuntimeContext);
        newAcceptor.setHandler(adapter);
        newAcceptor.setReuseAddress(true);
        newAcceptor.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort));
        boundPort = newAcceptor.getLocalAddress().getPort();
        acceptor = newAcceptor;
    }

    /** Answers a client's closing stream element with the server's own. */
    static final class StreamCloseEcho extends IoFilterAdapter {
        private static final String CLOSE = "</stream:stream>";

        @Override
        public void messageReceived(NextFilter next, IoSession session, Object message) throws Exception {
            if (message instanceof IoBuffer) {
                IoBuffer in = ((IoBuffer) message).duplicate();
                byte[] bytes = new byte[in.remaining()];
                in.get(bytes);
                if (new String(bytes, StandardCharsets.UTF_8).contains(CLOSE)) {
                    IoBuffer out = IoBuffer.wrap(CLOSE.getBytes(StandardCharsets.UTF_8));
                    session.getFilterChain().getNextFilter(this).filterWrite(session, new DefaultWriteRequest(out));
                }
            }
            next.messageReceived(session, message);
        }
    }

    /** Vysper's codec, each decoding and encoding holding the shared coder it uses while it runs. */
    static final class OneAtATimeCodecFactory implements ProtocolCodecFactory {
        private final XMPPProtocolCodecFactory vysper = new XMPPProtocolCodecFactory();

        @Override
        public ProtocolEncoder getEncoder(IoSession session) throws Exception {
            ProtocolEncoder encoder = vysper.getEncoder(session);
            return new ProtocolEncoderAdapter() {
                @Override
                public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
                    synchronized (CharsetUtil.UTF8_ENCODER) {
                        encoder.encode(session, message, out);
                    }
                }
            };
        }

        @Override
        public ProtocolDecoder getDecoder(IoSession session) throws Exception {
            ProtocolDecoder decoder = vysper.getDecoder(session);
            return new ProtocolDecoderAdapter() {
                @Override
                public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
                    synchronized (CharsetUtil.UTF8_DECODER) {
                        decoder.decode(session, in, out);
                    }
                }

                @Override
                public void dispose(IoSession session) throws Exception {
                    decoder.dispose(session);
                }
            };
        }
    }

    /** The port the endpoint listens on, -1 before start. */
    public int getPort() {
        return boundPort;
    }

    @Override
    public void stop() {
        if (acceptor != null) {
            acceptor.unbind();
            acceptor.dispose();
            acceptor = null;
        }
    }
}
