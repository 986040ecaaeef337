/*
 * Stand-in for the app's XMPP server, which can't be had: the self-signed certificate Vysper
 * needs to start (it offers STARTTLS; the app and PeerClient connect with
 * SecurityMode.disabled and never use it). Made once per JVM with the running JDK's keytool
 * into a temporary JKS key store.
 */
package standin.xmpp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class SelfSignedCert {

    static final String PASSWORD = "standin";

    private static File store;

    private SelfSignedCert() {
    }

    static synchronized File keyStore(String domain) throws IOException {
        if (store != null && store.isFile()) {
            return store;
        }
        File dir = File.createTempFile("standin-xmpp", "");
        dir.delete();
        dir.mkdirs();
        dir.deleteOnExit(); // deleted after the files below (deleteOnExit runs in reverse order)
        File file = new File(dir, "server.jks");
        File log = new File(dir, "keytool.log");
        log.deleteOnExit();
        file.deleteOnExit();
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        ProcessBuilder pb = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + domain, "-storetype", "JKS",
                "-keystore", file.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD, "-noprompt");
        pb.redirectErrorStream(true);
        pb.redirectOutput(log);
        Process process = pb.start();
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0 || !file.isFile()) {
                throw new IOException("keytool failed, see " + log);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while making the certificate", e);
        }
        store = file;
        return file;
    }
}
