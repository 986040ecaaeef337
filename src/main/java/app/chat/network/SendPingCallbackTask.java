/*
 * Stores one ping measurement in shared preferences and then posts it as JSON. The constructor
 * copies the device uid and the session's device id from ElvaSession.ChatState.instance onto the
 * given PingResult. run turns the host, round-trip figures and loss into a JSON object and passes
 * it to sendPingResult. sendPingResult timestamps the object, stores it under ping_ plus the host,
 * and adds the host to the ping_hosts set. It then writes the JSON body to the address in
 * ChatMqttClient.deviceToken and reads the reply.
 */
package app.chat.network;

import app.chat.message.util.HttpRequest;
import app.chat.message.util.Logger;
import app.chat.model.DeviceInfo;
import app.chat.model.PingResult;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;
import elva.sdk.storage.ElvaPrefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SendPingCallbackTask implements Runnable {

    /**
     * Set by the constructor and read by both run and sendPingResult.
     */
    public PingResult pingResult = null;

    public SendPingCallbackTask(PingResult pingResult) {
        this.pingResult = pingResult;
        ElvaSession session = ElvaSession.ChatState.instance;
        DeviceInfo deviceInfo = session.deviceInfo;
        String deviceId = session.sessionInfo.deviceId;
        // This changes the caller's own PingResult object, so any other holder of it sees these
        // ids too.
        pingResult.uid = deviceInfo.uid;
        pingResult.deviceId = deviceId;
    }

    @Override
    public void run() {
        Logger logger = Logger.getInstance();
        logger.info("SendPingTask begin  6. SendPingCallbackTask run begin.");
        try {
            if (pingResult != null) {

                JSONObject pingObj = new JSONObject();
                // The keys are the server's names: maxRtt goes out as pingmax and packetLoss as
                // loss.
                pingObj.put("servername", pingResult.host);
                pingObj.put("pingmax", pingResult.maxRtt);
                pingObj.put("pingmin", pingResult.minRtt);
                pingObj.put("pingavg", pingResult.avgRtt);
                pingObj.put("pingmdev", pingResult.mdevRtt);
                pingObj.put("loss", pingResult.packetLoss);

                Logger.fileLogger.logger.info("SendPingTask begin  7. SendPingCallbackTask run begin process.");
                sendPingResult(pingObj);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when a non-empty reply is read. The local save happens before the address
     * check, so the measurement is kept even when nothing is sent.
     */
    public final boolean sendPingResult(JSONObject pingObj) throws Exception {

        // timetick is added before storing, so the saved copy and the posted body carry the same
        // millisecond value.
        pingObj.put("timetick", System.currentTimeMillis());

        ElvaPrefs prefs = ElvaPrefs.getInstance();
        String host = pingResult.host;
        String ipV4Value = pingObj.toString();
        // Each host has one entry: a newer result for the same host overwrites the older one.
        prefs.setPingValue("ping_" + host, ipV4Value);

        Logger logger = Logger.getInstance();
        logger.info("SendPingTask begin  7.1. setPingValue.ping_" + host);

        SharedPreferences pref = prefs.prefs;
        if (pref != null) {
            Set<String> hosts = pref.getStringSet("ping_hosts", new HashSet<String>());
            // A set returned by getStringSet must not be modified, so it is copied, extended and
            // written back. Adding a host already present leaves the size unchanged.
            Set<String> hostsSet = new HashSet<>(hosts);
            Logger.fileLogger.logger.info("SendPingTask begin  7.2. getStringSet.hosts size:" + hostsSet.size());
            hostsSet.add(host);

            SharedPreferences.Editor editor = pref.edit();
            editor.putStringSet("ping_hosts", hostsSet);
            // commit writes synchronously, so the host list is saved before the network call
            // begins.
            editor.commit();
        }

        String url = ChatMqttClient.deviceToken;
        // An empty address returns false here, after the value and host list are already stored.
        if (url == "" || url.length() == 0) {
            return false;
        }
        HttpRequest req = new HttpRequest(url);
        OutputStream out = null;

        try {
            // The connection is configured by hand on the request object so that the body is raw
            // JSON rather than form parameters.
            req.connection = (HttpURLConnection) new java.net.URL(req.url).openConnection();
            req.connection.setRequestMethod("POST");
            req.connection.setReadTimeout(5000);// 设置读取超时的毫秒数
            req.connection.setConnectTimeout(5000);// 设置连接超时的毫秒数
            req.connection.setDoOutput(true);//设置是否向connection输出（因为这个是post请求，参数要放在http正文内，因此需要设为true）
            req.connection.setDoInput(true);//设置是否从connection读入

            // Content-Length is taken from the byte count, not the string length, so multi-byte
            // characters are counted correctly.
            byte[] buf = new StringBuffer().append(pingObj.toString()).toString().getBytes();
            req.connection.setRequestProperty("accept", "*/*");
            req.connection.setRequestProperty("Connection", "keep-alive");
            req.connection.setRequestProperty("Content-Type", "application/json");
            req.connection.setRequestProperty("Content-Length", Integer.toString(buf.length));
            req.connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");

            out = req.connection.getOutputStream();
            out.write(buf);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("elva: get response exception:" + e.toString());
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
        }

        String responseStr = req.getResponse();
        Logger.fileLogger.logger.info("SendPingTask begin  8. SendPingCallbackTask process. responseStr:" + responseStr);
        // Any non-empty reply counts as success, whatever its content.
        return !TextUtils.isEmpty(responseStr);
    }

}
