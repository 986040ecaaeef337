/*
 * Stand-in for the app's XMPP server, which can't be had: the HTTP side of its file upload
 * service (XEP-0363, which the app's XMPPUploadHandler uses through Smack's
 * HttpFileUploadManager). A JDK HTTP server on 127.0.0.1 at a free port keeps in memory what is
 * PUT to a slot URL the upload service (upload.DOMAIN, see AppServices) handed out, and serves
 * it back by GET at the same URL.
 */
package standin.xmpp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UploadStore {

    /** A slot: where a file may be put, of what size and type, and what was put. */
    public static final class Upload {
        public final String path;
        public final String fileName;
        public final long size;
        public final String contentType;
        public volatile byte[] data;

        Upload(String path, String fileName, long size, String contentType) {
            this.path = path;
            this.fileName = fileName;
            this.size = size;
            this.contentType = contentType;
        }
    }

    private final HttpServer http;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final AtomicLong counter = new AtomicLong();

    UploadStore() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/upload/", this::handle);
        http.start();
    }

    /** Base of the slot URLs, "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Hands out a slot for a file; its URL takes the PUT and then serves the GET. */
    Upload newSlot(String fileName, long size, String contentType) {
        String safe = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/upload/" + counter.incrementAndGet() + "/" + safe;
        Upload upload = new Upload(path, safe, size, contentType);
        uploads.put(path, upload);
        return upload;
    }

    /** The uploads so far (slots with data). */
    public List<Upload> uploads() {
        List<Upload> result = new ArrayList<>();
        for (Upload u : uploads.values()) {
            if (u.data != null) {
                result.add(u);
            }
        }
        return result;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Upload upload = uploads.get(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod();
            if (upload == null) {
                exchange.sendResponseHeaders(404, -1);
            } else if ("PUT".equals(method)) {
                byte[] data = readAll(exchange.getRequestBody());
                if (upload.size > 0 && data.length != upload.size) {
                    exchange.sendResponseHeaders(400, -1);
                } else {
                    upload.data = data;
                    exchange.sendResponseHeaders(201, -1);
                }
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] data = upload.data;
                if (data == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    if (upload.contentType != null) {
                        exchange.getResponseHeaders().set("Content-Type", upload.contentType);
                    }
                    boolean head = "HEAD".equals(method);
                    exchange.sendResponseHeaders(200, head ? -1 : data.length);
                    if (!head) {
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(data);
                        }
                    }
                }
            } else {
                exchange.sendResponseHeaders(405, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    void stop() {
        http.stop(0);
    }
}
