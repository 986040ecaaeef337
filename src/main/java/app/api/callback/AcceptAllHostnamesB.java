/*
 * Checks a host name against its TLS session with a single shared verifier, refusing null input
 * and otherwise deferring to the platform's default verifier.
 */
package app.api.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnamesB implements HostnameVerifier {
    public static final AcceptAllHostnamesB instance = new AcceptAllHostnamesB();

    private AcceptAllHostnamesB() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // Fetched per call rather than cached, so replacing the default verifier affects every
        // later check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
