package backend;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.dispatch.TaskDispatcher), which no registry serves: the event-upload backend (DataTransport's CCT backend): its request, response and body encoder.
public class TransportBackend {
    public int readTimeout = 40000;
    public Encoder encoder;

    public TransportBackend(Encoder encoder) {
        this.encoder = encoder;
    }

    public interface Encoder {
        void write(Object body, Writer writer) throws IOException;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
