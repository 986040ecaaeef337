/*
 * Stand-in for the app's API server, which can't be had: a plain HTTP server on loopback
 * (com.sun.net.httpserver) that answers the app's own calls from a small in-memory store (ApiStore).
 *
 *   GET  /static/<name>.info  the backup config S3ConfigSource downloads: BackUp.RemoteConfig,
 *                             zipped and encrypted as ProtoUtils does with SERVER_KEY
 *   POST /navi                the control-center API list (CCApi.getAPIs): ControlCenter messages
 *                             with CC_Key; the list is signed with the stand-in key (StandInKey)
 *   POST /api/<name>          every VSApi call, named as in ApiClient: a VCProto request in, the
 *                             VCProto response of that call out, SERVER_KEY both ways (ApiHandlers)
 *   POST /events              analytics events (the config's track URL): recorded, answered "success"
 *   POST /helpdesk/faq        the help desk's FAQ sync (HelpDeskFaq), from www/helpdesk/faq.json
 *   POST /helpdesk/faq-op     the help center's section FAQ sync (HelpDeskFaq), the same data
 *   GET  /web/..., /files/... static files (web pages, downloads, avatars) from the folder
 *                             stubs/servers/www (system property standin.www); the payment history
 *                             page with a token from payment_history_token lists that user's orders
 *
 * The app reaches it through the system property api.url (see standin.StandIns). Read on each call:
 * standin.maintenance (maintananceStatus answered, default 0) and standin.update.versionCode (a
 * self-update to /files/update.apk is offered to clients below it; default 0, none).
 */
package standin.api;

import com.google.protobuf.nano.MessageNano;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;
import com.live.videochat.module.api.protocol.nano.ControlCenter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** The XMPP domain of every jid the stand-in hands out. */
    public static final String XMPP_DOMAIN = "videochat.standin";

    private final ApiStore store = new ApiStore(XMPP_DOMAIN);
    private final ApiHandlers handlers = new ApiHandlers(this, store);
    private final File www;
    private HttpServer server;
    private String baseUrl;
    private volatile String xmppHost;
    private volatile int xmppPort;
    /** Requests served, "METHOD path -> code", newest last (for tests and logs). */
    public final List<String> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ApiServer() {
        this(new File(System.getProperty("standin.www", "stubs/servers/www")));
    }

    public ApiServer(File www) {
        this.www = www;
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        int bound = server.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + bound;
        store.seed(baseUrl);
        return bound;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT", without a trailing slash: the value of the api.url property. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The folder of served files and data (standin.www), e.g. the help desk's FAQ. */
    public File www() {
        return www;
    }

    public ApiStore store() {
        return store;
    }

    public void addAccountListener(AccountListener listener) {
        store.addAccountListener(listener);
    }

    /** Where the XMPP stand-in listens; the backup config maps the XMPP domain there. */
    public void setXmppServer(String host, int port) {
        this.xmppHost = host;
        this.xmppPort = port;
    }

    /** Every API name the app asks the control center for, each answered under /api/NAME. */
    public List<String> apiNames() {
        List<String> names = new ArrayList<>(handlers.names());
        names.add("events");
        return names;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 500;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals("/navi")) {
                code = reply(exchange, 200, "application/octet-stream", navi(body));
            } else if (path.startsWith("/static/") && path.endsWith(".info")) {
                code = reply(exchange, 200, "application/octet-stream", backupConfig());
            } else if (path.startsWith("/api/")) {
                String name = path.substring("/api/".length());
                byte[] answer = handlers.handle(name, body);
                code = answer == null ? reply(exchange, 404, "text/plain", ("no api " + name).getBytes(StandardCharsets.UTF_8))
                        : reply(exchange, 200, "application/octet-stream", answer);
            } else if (path.equals(HelpDeskFaq.PATH) || path.equals(HelpDeskFaq.PATH_OP)) {
                code = reply(exchange, 200, "application/json; charset=utf-8", new HelpDeskFaq(www).answer(body));
            } else if (path.equals("/events")) {
                store.events.add(new String(body, StandardCharsets.UTF_8));
                code = reply(exchange, 200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/web/payment_history.html") && historyOf(exchange.getRequestURI().getQuery()) != null) {
                code = reply(exchange, 200, "text/html; charset=utf-8",
                        historyOf(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/") || path.startsWith("/files/")) {
                code = serveFile(exchange, path);
            } else {
                code = reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiHandlers.Refused e) {
            code = reply(exchange, 403, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            code = reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            log.add(exchange.getRequestMethod() + " " + path + " -> " + code);
            exchange.close();
        }
    }

    private static int reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        return code;
    }

    private int serveFile(HttpExchange exchange, String path) throws IOException {
        String rel = URLDecoder.decode(path.substring(1), "UTF-8");
        File file = new File(www, rel).getCanonicalFile();
        if (!file.getPath().startsWith(www.getCanonicalPath() + File.separator) || !file.isFile()) {
            return reply(exchange, 404, "text/plain", ("no file " + rel).getBytes(StandardCharsets.UTF_8));
        }
        String type = Files.probeContentType(file.toPath());
        if (type == null) {
            String n = file.getName();
            type = n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".png") ? "image/png"
                    : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        }
        return reply(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /**
     * The payment history page of the user a token (query "token=", from payment_history_token)
     * belongs to, or null without a known token (then the static page is served).
     */
    private String historyOf(String query) {
        String token = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("token=")) {
                    token = pair.substring("token=".length());
                }
            }
        }
        String jid = token == null ? null : store.historyTokens.get(token);
        if (jid == null) {
            return null;
        }
        StringBuilder rows = new StringBuilder();
        for (ApiStore.Order order : store.ordersOf(jid)) {
            ApiStore.Product product = store.product(order.sku);
            rows.append("<tr><td>").append(order.orderId).append("</td><td>").append(order.sku)
                    .append("</td><td>").append(product == null ? "" : product.price + " " + product.currency)
                    .append("</td><td>").append(order.payStatus).append("</td></tr>\n");
        }
        return "<!DOCTYPE html>\n<!-- Stand-in page built by the API stand-in (standin.api.ApiServer) from its orders. -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>Payment history</title></head><body><h1>Payment history</h1>\n"
                + (rows.length() == 0 ? "<p id=\"list\">No payments yet.</p>\n"
                : "<table id=\"list\"><tr><th>Order</th><th>Product</th><th>Price</th><th>Status</th></tr>\n" + rows + "</table>\n")
                + "</body></html>\n";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- body coding, as ProtoUtils does it ----

    /** Decrypts and unzips a request body and parses it into the given message. */
    static <T extends MessageNano> T decode(byte[] body, T message, double key) throws IOException {
        if (body == null || body.length == 0) {
            return message;
        }
        byte[] plain = ProtoUtils.decryptAndUnzip(body, key);
        return plain == null ? message : MessageNano.mergeFrom(message, plain);
    }

    /**
     * Serializes, zips and encrypts an answer. A message whose fields are all unset serializes to
     * nothing, which ProtoUtils can neither zip nor the app decrypt; such an answer carries one
     * field number no message uses (999, varint 1), which the app's parser skips.
     */
    static byte[] encode(MessageNano message, double key) throws IOException {
        byte[] bytes = MessageNano.toByteArray(message);
        if (bytes.length == 0) {
            bytes = new byte[]{(byte) 0xB8, 0x3E, 0x01};
        }
        return ProtoUtils.zipAndEncrypt(bytes, key);
    }

    // ---- config and control center ----

    private byte[] backupConfig() throws IOException {
        BackUp.RemoteConfig config = new BackUp.RemoteConfig();
        config.ccUrl = baseUrl + "/navi";
        config.biUrl = baseUrl + "/events";
        if (xmppHost != null) {
            BackUp.XmppMap map = new BackUp.XmppMap();
            map.oldDomain = XMPP_DOMAIN;
            map.newDomain = xmppHost;
            map.port = xmppPort;
            config.xmppDomain = new BackUp.XmppMap[]{map};
        }
        return ProtoUtils.zipAndEncrypt(MessageNano.toByteArray(config), ProtoUtils.SERVER_KEY);
    }

    private byte[] navi(byte[] body) throws Exception {
        // The request names the client (package, version) and device; every client gets the same
        // group of this server's own URLs.
        decode(body, new ControlCenter.GetApisRequest(), ProtoUtils.CC_Key);
        List<String> names = apiNames();
        ControlCenter.Api[] apis = new ControlCenter.Api[names.size()];
        for (int i = 0; i < apis.length; i++) {
            apis[i] = new ControlCenter.Api();
            apis[i].name = names.get(i);
            apis[i].url = names.get(i).equals("events") ? baseUrl + "/events" : baseUrl + "/api/" + names.get(i);
        }
        ControlCenter.ApiGroup group = new ControlCenter.ApiGroup();
        group.apis = apis;
        ControlCenter.ApiGroupList list = new ControlCenter.ApiGroupList();
        list.groups = new ControlCenter.ApiGroup[]{group};
        ControlCenter.GetApisResponse response = new ControlCenter.GetApisResponse();
        response.status = 1;
        response.apiGroupListBytes = MessageNano.toByteArray(list);
        response.sign = sign(response.apiGroupListBytes);
        return encode(response, ProtoUtils.CC_Key);
    }

    private static byte[] sign(byte[] data) throws Exception {
        PrivateKey key = StandInKey.privateKey();
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }
}
