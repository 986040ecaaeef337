/*
 * Part of the stand-in for AccountKit's server (AccountKitServer), for runs on the JVM (Robolectric):
 * there java.net.URL opens the JDK's HTTPS connection, not Android's. The AccountKit SDK puts every
 * connection in chunked streaming mode, also its GET requests (GET /me); Android's connection sends
 * such a GET without a body, the JDK's refuses it ("cannot write to a URLConnection if
 * doOutput=false"). For the stand-in's host only, this wraps the JDK connection so that the
 * streaming mode takes effect when a body is written, as on Android; every other URL keeps the
 * JDK's own handler.
 */
package standin.signin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.Permission;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

final class AndroidLikeConnection extends HttpsURLConnection {

    private static boolean installed;

    /** Installs the https handler once per JVM (the JDK allows one factory). */
    static synchronized void install(String host) {
        if (installed) {
            return;
        }
        final URL jdk;
        try {
            jdk = new URL("https://localhost/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return open(u, null);
            }

            @Override
            protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                return open(u, p);
            }

            private URLConnection open(URL u, Proxy p) throws IOException {
                // A URL made in the context of one the JDK's handler made gets that handler.
                URL real = new URL(jdk, u.toExternalForm());
                URLConnection c = p == null ? real.openConnection() : real.openConnection(p);
                return host.equalsIgnoreCase(u.getHost()) ? new AndroidLikeConnection((HttpsURLConnection) c) : c;
            }
        });
        installed = true;
    }

    private final HttpsURLConnection d;
    private int chunk = -1;

    private AndroidLikeConnection(HttpsURLConnection d) {
        super(d.getURL());
        this.d = d;
    }

    @Override
    public void setChunkedStreamingMode(int chunklen) {
        chunk = chunklen;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        if (chunk != -1) {
            d.setChunkedStreamingMode(chunk);
        }
        return d.getOutputStream();
    }

    // ---- the rest as the JDK connection does it ----

    @Override public void connect() throws IOException { d.connect(); }
    @Override public void disconnect() { d.disconnect(); }
    @Override public boolean usingProxy() { return d.usingProxy(); }
    @Override public String getCipherSuite() { return d.getCipherSuite(); }
    @Override public Certificate[] getLocalCertificates() { return d.getLocalCertificates(); }
    @Override public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException { return d.getServerCertificates(); }
    @Override public void setHostnameVerifier(HostnameVerifier v) { d.setHostnameVerifier(v); }
    @Override public HostnameVerifier getHostnameVerifier() { return d.getHostnameVerifier(); }
    @Override public void setSSLSocketFactory(SSLSocketFactory f) { d.setSSLSocketFactory(f); }
    @Override public SSLSocketFactory getSSLSocketFactory() { return d.getSSLSocketFactory(); }
    @Override public InputStream getInputStream() throws IOException { return d.getInputStream(); }
    @Override public InputStream getErrorStream() { return d.getErrorStream(); }
    @Override public int getResponseCode() throws IOException { return d.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return d.getResponseMessage(); }
    @Override public void setRequestMethod(String method) throws java.net.ProtocolException { d.setRequestMethod(method); }
    @Override public String getRequestMethod() { return d.getRequestMethod(); }
    @Override public void setRequestProperty(String key, String value) { d.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { d.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return d.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return d.getRequestProperties(); }
    @Override public void setDoOutput(boolean v) { d.setDoOutput(v); }
    @Override public boolean getDoOutput() { return d.getDoOutput(); }
    @Override public void setDoInput(boolean v) { d.setDoInput(v); }
    @Override public boolean getDoInput() { return d.getDoInput(); }
    @Override public void setUseCaches(boolean v) { d.setUseCaches(v); }
    @Override public boolean getUseCaches() { return d.getUseCaches(); }
    @Override public void setConnectTimeout(int t) { d.setConnectTimeout(t); }
    @Override public int getConnectTimeout() { return d.getConnectTimeout(); }
    @Override public void setReadTimeout(int t) { d.setReadTimeout(t); }
    @Override public int getReadTimeout() { return d.getReadTimeout(); }
    @Override public void setInstanceFollowRedirects(boolean v) { d.setInstanceFollowRedirects(v); }
    @Override public boolean getInstanceFollowRedirects() { return d.getInstanceFollowRedirects(); }
    @Override public void setFixedLengthStreamingMode(int n) { d.setFixedLengthStreamingMode(n); }
    @Override public void setFixedLengthStreamingMode(long n) { d.setFixedLengthStreamingMode(n); }
    @Override public String getHeaderField(String name) { return d.getHeaderField(name); }
    @Override public String getHeaderField(int n) { return d.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return d.getHeaderFieldKey(n); }
    @Override public Map<String, List<String>> getHeaderFields() { return d.getHeaderFields(); }
    @Override public String getContentType() { return d.getContentType(); }
    @Override public String getContentEncoding() { return d.getContentEncoding(); }
    @Override public int getContentLength() { return d.getContentLength(); }
    @Override public long getContentLengthLong() { return d.getContentLengthLong(); }
    @Override public Permission getPermission() throws IOException { return d.getPermission(); }
    @Override public URL getURL() { return d.getURL(); }
    @Override public String toString() { return d.toString(); }
}
