/*
 * Verifies a host name for an HTTPS connection through one shared instance; null arguments fail,
 * while other input is judged by the platform's default verifier.
 */
package app.api.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnamesC implements HostnameVerifier {
    public static final AcceptAllHostnamesC instance = new AcceptAllHostnamesC();

    private AcceptAllHostnamesC() {
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        // Looked up anew each time, so this follows any later change to the default.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
