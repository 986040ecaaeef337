/*
 * Stand-in for AccountKit's server (graph.accountkit.com), which can't be had (the service is shut
 * down): a small HTTPS server on loopback that answers the AccountKit SDK's phone login as that
 * server did, in the JSON the SDK reads:
 *   POST /v1.3/start_login    phone_number -> login_request_code, expires_at, expires_in_sec,
 *                             min_resend_interval_sec, can_attempt_seamless_login; the confirmation
 *                             code is "sent by SMS": kept here for the person (lastCode(phone))
 *   POST /v1.3/confirm_login  login_request_code + confirmation_code -> access_token, id,
 *                             token_refresh_interval_sec (the token is issued by SignInServices,
 *                             so the API stand-in can check it)
 *   GET  /v1.3/me, /v1.3/<account id>
 *                             access_token -> id and phone (number, country_prefix, national_number)
 *   anything else             an error answer, as for an unknown request
 * The SDK is pointed at it through its own host setting (AccountKitController.setBaseGraphHost)
 * with the name host(). That setting takes a host without a port (the SDK always asks port 443), so
 * the name is reached through a loopback HTTP proxy (CONNECT) that this class routes only that name
 * to (routeHost() installs the ProxySelector); the certificate is self-signed for that name, so a
 * client trusts it through clientSocketFactory().
 */
package standin.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class AccountKitServer {

    private static final char[] PASSWORD = "standin".toCharArray();
    /** The name the SDK is given instead of graph.accountkit.com. */
    public static final String HOST = "graph.accountkit.standin";
    private static AccountKitServer running;

    private final SecureRandom random = new SecureRandom();
    /** login_request_code -> {phone, confirmation code}. */
    private final Map<String, String[]> pending = new ConcurrentHashMap<>();
    /** phone -> the last confirmation code "sent" to it. */
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    /** phone -> account id; access token -> phone. */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Requests served, "METHOD path -> code", newest last. */
    public final List<String> log = new CopyOnWriteArrayList<>();

    private HttpsServer server;
    private int proxyPort;
    private SSLContext context;
    private KeyStore keyStore;

    private AccountKitServer() {
    }

    /** Starts the server once per process (later calls return the running one). */
    public static synchronized AccountKitServer start() throws Exception {
        if (running == null) {
            AccountKitServer s = new AccountKitServer();
            s.listen();
            running = s;
        }
        return running;
    }

    /** The host the SDK's setting takes. */
    public String host() {
        return HOST;
    }

    /** Routes connections to host() (and only those) through this server's loopback proxy, and
     * gives them the connection behaviour of Android's URL stack (see AndroidLikeConnection). */
    public void routeHost() {
        AndroidLikeConnection.install(HOST);
        java.net.ProxySelector previous = java.net.ProxySelector.getDefault();
        java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                new InetSocketAddress(InetAddress.getLoopbackAddress(), proxyPort));
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                if (HOST.equalsIgnoreCase(uri.getHost())) {
                    return List.of(proxy);
                }
                return previous != null ? previous.select(uri) : List.of(java.net.Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress sa, IOException e) {
                if (previous != null && !HOST.equalsIgnoreCase(uri.getHost())) {
                    previous.connectFailed(uri, sa, e);
                }
            }
        });
    }

    /** A socket factory that trusts this server's certificate (and only it). */
    public SSLSocketFactory clientSocketFactory() throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("standin", keyStore.getCertificate("standin"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, tmf.getTrustManagers(), random);
        return client.getSocketFactory();
    }

    /** The last confirmation code "sent by SMS" to the phone number (as the SDK sent it), or null. */
    public String lastCode(String phone) {
        return sms.get(phone);
    }

    private void listen() throws Exception {
        keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(makeKeyStore())) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, random);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-accountkit");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        java.net.ServerSocket proxy = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxyPort = proxy.getLocalPort();
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    java.net.Socket client = proxy.accept();
                    Thread t = new Thread(() -> tunnel(client), "standin-accountkit-proxy");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-accountkit-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    /** One proxy connection: "CONNECT HOST:443" is tunnelled to the HTTPS server; anything else refused. */
    private void tunnel(java.net.Socket client) {
        try (java.net.Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0 || head.length() > 8192) {
                    return;
                }
                head.append((char) b);
            }
            String[] line = head.toString().split("\r\n", 2)[0].split(" ");
            OutputStream out = c.getOutputStream();
            if (line.length < 2 || !"CONNECT".equals(line[0]) || !line[1].equalsIgnoreCase(HOST + ":443")) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (java.net.Socket upstream = new java.net.Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread back = new Thread(() -> pipe(upstream, c), "standin-accountkit-proxy");
                back.setDaemon(true);
                back.start();
                pipe(c, upstream);
                back.join(5000);
            }
        } catch (IOException | InterruptedException ignored) {
            // the client went away
        }
    }

    private static void pipe(java.net.Socket from, java.net.Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            // The account by its id (what getCurrentAccount asks) is answered as "me".
            switch (accounts.containsValue(name) ? "me" : name) {
                case "start_login": {
                    String phone = p.get("phone_number");
                    if (phone == null || phone.isEmpty()) {
                        code = 400;
                        body = error(100, "phone_number is required");
                        break;
                    }
                    String request = hex(16);
                    String confirmation = String.format("%06d", random.nextInt(1000000));
                    pending.put(request, new String[]{phone, confirmation});
                    sms.put(phone, confirmation);
                    long now = System.currentTimeMillis() / 1000;
                    body = "{\"login_request_code\":\"" + request + "\",\"expires_at\":\"" + (now + 600)
                            + "\",\"expires_in_sec\":\"600\",\"min_resend_interval_sec\":\"30\","
                            + "\"can_attempt_seamless_login\":false}";
                    break;
                }
                case "confirm_login": {
                    String[] req = pending.get(String.valueOf(p.get("login_request_code")));
                    if (req == null || !req[1].equals(p.get("confirmation_code"))) {
                        code = 400;
                        body = error(15, "The confirmation code is not right");
                        break;
                    }
                    pending.remove(p.get("login_request_code"));
                    String id = accounts.computeIfAbsent(req[0], k -> String.valueOf(1000000000L + random.nextInt(1000000000)));
                    String token = SignInServices.issue(SignInServices.ACCOUNT_KIT, id);
                    tokens.put(token, req[0]);
                    body = "{\"access_token\":\"" + token + "\",\"id\":\"" + id + "\",\"token_refresh_interval_sec\":\"2592000\"}";
                    break;
                }
                case "me": {
                    String phone = tokens.get(String.valueOf(p.get("access_token")));
                    if (phone == null) {
                        code = 400;
                        body = error(190, "Invalid access token");
                        break;
                    }
                    String digits = phone.replaceAll("[^0-9]", "");
                    String prefix = countryPrefix(digits);
                    body = "{\"id\":\"" + accounts.get(phone) + "\",\"phone\":{\"number\":\"+" + digits
                            + "\",\"country_prefix\":\"" + prefix + "\",\"national_number\":\""
                            + digits.substring(prefix.length()) + "\"}}";
                    break;
                }
                default:
                    code = 400;
                    body = error(100, "Unsupported request " + path);
            }
        } catch (RuntimeException | IOException e) {
            code = 500;
            body = error(1, String.valueOf(e));
        }
        log.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + code);
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The country calling code at the start of an international number (1, 7, or two/three digits). */
    private static String countryPrefix(String digits) {
        if (digits.startsWith("1") || digits.startsWith("7")) {
            return digits.substring(0, 1);
        }
        String two = digits.substring(0, 2);
        return "20 27 30 31 32 33 34 36 39 40 41 43 44 45 46 47 48 49 51 52 53 54 55 56 57 58 60 61 62 63 64 65 66 81 82 84 86 90 91 92 93 94 95 98"
                .contains(two) ? two : digits.substring(0, 3);
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":\"" + message.replace("\"", "'")
                + "\",\"type\":\"AccountKitException\"}}";
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The query's and the (form, possibly gzipped) body's parameters. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if (!"POST".equals(ex.getRequestMethod())) {
            return p;
        }
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = buf.toString(StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int n = part.indexOf("name=\"");
                int end = part.indexOf("\r\n\r\n");
                if (n >= 0 && end > n) {
                    String key = part.substring(n + 6, part.indexOf('"', n + 6));
                    String value = part.substring(end + 4);
                    p.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
                }
            }
        } else {
            parse(text, p);
        }
        return p;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A key store with a self-signed certificate for HOST, made with the running JDK's keytool. */
    private static File makeKeyStore() throws IOException, InterruptedException {
        File dir = File.createTempFile("standin-accountkit", "");
        dir.delete();
        dir.mkdirs();
        dir.deleteOnExit();
        File file = new File(dir, "server.jks");
        file.deleteOnExit();
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST,
                "-storetype", "JKS", "-keystore", file.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD), "-noprompt").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0 || !file.isFile()) {
            throw new IOException("keytool failed");
        }
        return file;
    }
}
