/*
 * Posts a full ping diagnostic report as form parameters to the address held in
 * ChatMqttClient.userName. The constructor stamps the given PingResult with the device uid and the
 * session's device id from ElvaSession.ChatState.instance. run maps the PingResult fields and the
 * app id onto the server's parameter names and sends them in one HttpRequest. Exceptions are
 * printed and not rethrown.
 */
package app.chat.network;

import app.chat.message.util.HttpRequest;
import app.chat.message.util.Logger;
import app.chat.model.DeviceInfo;
import app.chat.model.PingResult;
import app.daltelio.session.ElvaSession;
import app.daltelio.util.ChatMqttClient;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SendPingTask implements Runnable {

    /**
     * Given ids by the constructor and read only by run.
     */
    public PingResult pingResult = null;

    public SendPingTask(PingResult pingResult) {
        this.pingResult = pingResult;
        ElvaSession session = ElvaSession.ChatState.instance;
        DeviceInfo deviceInfo = session.deviceInfo;
        String deviceId = session.sessionInfo.deviceId;
        pingResult.uid = deviceInfo.uid;
        pingResult.deviceId = deviceId;
    }

    @Override
    public void run() {
        Logger logger = Logger.getInstance();
        logger.info("SendPingTask begin  6. SendPingTask run begin.");
        try {
            if (pingResult != null) {

                // The parameter names are the server's: localIp is sent as clientip, publicIp as
                // clientip1, bssid as wifi and ssid as wifi_name.
                Map<String, String> params = new HashMap<>();
                params.put("clientip", pingResult.localIp);
                params.put("clientip1", pingResult.publicIp);
                params.put("avgtime", pingResult.avgRtt);
                params.put("maxtime", pingResult.maxRtt);
                params.put("mdevtime", pingResult.mdevRtt);
                params.put("mintime", pingResult.minRtt);
                params.put("pingresult", pingResult.getOutput());
                params.put("pingresult_errors", pingResult.getErrors());
                params.put("packet_loss_rate", pingResult.packetLoss);
                params.put("mnc", pingResult.operator);
                params.put("mnc_name", pingResult.operatorName);
                params.put("networktype", pingResult.networkType);
                params.put("hostip", pingResult.host);
                params.put("wifi", pingResult.bssid);
                params.put("wifi_name", pingResult.ssid);
                params.put("wifi_gateway_mac", pingResult.mac);
                params.put("appid", ElvaSession.ChatState.instance.appConfig.getAppId());
                // uid and deviceid come from the values the constructor copied onto pingResult.
                params.put("uid", pingResult.uid);
                params.put("deviceid", pingResult.deviceId);

                Logger.fileLogger.logger.info("SendPingTask begin  7. SendPingTask run begin process.");
                String url = ChatMqttClient.userName;
                HttpRequest request = new HttpRequest(url);
                request.sendPost(params);
                // The reply is read but changes nothing afterwards, and no local state is stored.
                String response = request.getResponse();
                TextUtils.isEmpty(response);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
