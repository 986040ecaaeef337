/*
 * Verifies HTTPS host names through one shared instance: a null name or session is rejected, and
 * anything else goes to the platform's default verifier.
 */
package app.api.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnamesA implements HostnameVerifier {
    public static final AcceptAllHostnamesA instance = new AcceptAllHostnamesA();

    private AcceptAllHostnamesA() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // The default is fetched on each call, so a later change to it changes this result.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
