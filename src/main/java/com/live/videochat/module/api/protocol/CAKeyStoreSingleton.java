/*
 * Builds an in-memory key store holding one X.509 certificate read from the app's assets, and
 * turns it into a TLS socket factory whose trust managers accept server chains anchored at that
 * certificate. The store is created lazily on the first getInstance call, with the App instance as
 * context. Any failure while loading leaves the store null, and getSSLSocketFactory then throws
 * instead of returning a factory.
 */
package com.live.videochat.module.api.protocol;

import android.content.Context;

import com.live.videochat.App;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CAKeyStoreSingleton {
    private static final String LBE_BACKEND_CA_CERT_FILE = "ca.crt.der";
    private static CAKeyStoreSingleton _instance = null;
    private KeyStore keyStore;

    private CAKeyStoreSingleton(Context context) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = new BufferedInputStream(context.getAssets().open(LBE_BACKEND_CA_CERT_FILE));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password initializes an empty store, which must
            // happen before setCertificateEntry can be called.
            this.keyStore.load(null, null);
            this.keyStore.setCertificateEntry("ca", ca);
        } catch (Exception e) {
            e.printStackTrace();
            this.keyStore = null;
        }
    }

    public static CAKeyStoreSingleton getInstance() {
        if (_instance == null) {
            _instance = new CAKeyStoreSingleton(App.instance);
        }
        return _instance;
    }

    public SSLSocketFactory getSSLSocketFactory() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        if (this.keyStore == null) {
            throw new RuntimeException("No KeyStore");
        }
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(getKeyStore());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are passed, so the context presents no client certificate. The null
        // random source lets the platform pick its default.
        sslContext.init(null, tmf.getTrustManagers(), null);
        return sslContext.getSocketFactory();
    }

    private KeyStore getKeyStore() {
        return this.keyStore;
    }
}
