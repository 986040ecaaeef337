package app.chat.model;

/**
 * The result of pinging one of the help chat's hosts: the network the phone is on (addresses,
 * operator, Wi-Fi), the ping's round-trip times and loss, and its raw output and errors.
 */
public class PingResult {
    public final String host;
    public String uid;
    public String deviceId;

    public String localIp;
    public String publicIp;
    public String operator;
    public String operatorName;
    public String ssid;
    public String bssid;
    public String mac;
    public String networkType;

    public String minRtt;
    public String avgRtt;
    public String maxRtt;
    public String mdevRtt;
    public String packetLoss;

    private final StringBuilder output = new StringBuilder();
    private final StringBuilder errors = new StringBuilder();

    public PingResult(String host) {
        this.host = host;
    }

    public void addOutput(String line) {
        output.append(line).append('\n');
    }

    public void addError(String line) {
        errors.append(line).append('\n');
    }

    public String getOutput() {
        return output.toString();
    }

    public String getErrors() {
        return errors.toString();
    }
}
