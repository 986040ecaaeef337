/*
 * Collects network diagnostics for one host, runs the system ping command against it, and hands
 * the result to two further tasks. run fills one PingResult step by step: local IP, public IP from
 * a web lookup, carrier and Wi-Fi details, gateway MAC from the ARP table, then the ping output
 * with parsed loss and round-trip times. Each lookup catches its own errors, so a failed step only
 * leaves its field empty or null. The ping settings and host come from the public fields, which
 * must be set before run starts. buildPingCommand uses them and rejects a host that could be read
 * as an option or split into extra arguments.
 */
package app.chat.network;

import app.chat.message.util.Logger;
import app.chat.message.util.NetworkUtils;
import app.chat.model.PingResult;
import app.common.text.StringHelper;

import android.app.Application;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingTask implements Runnable {
    public String host; // 目标地址
    /**
     * interval is both the -i value passed to ping and the number of seconds run sleeps after each
     * output line it reads.
     */
    public int interval=1; // 间隔时间，单位：秒
    public int count=4; // ping 次数
    public int packetSize=64; // 数据包大小，单位：字节

    @Override
    public void run() {
        PingResult value = new PingResult(host);

        // local address: the gateway on Wi-Fi, otherwise the first non-loopback interface address
        String ip = null;
        // On Wi-Fi the gateway value is parsed as a number and converted to dotted form; on any
        // other network type the first non-loopback interface address is used instead.
        if (NetworkUtils.Holder.INSTANCE.getNetworkType().equals("WIFI")) {
            ip = NetworkUtils.longToIp(Long.valueOf(NetworkUtils.Holder.INSTANCE.getGateway()));
        } else {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                // The labelled break leaves both loops at the first non-loopback address, IPv4 or
                // IPv6. If none is found, ip stays null.
                search:
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> addresses = networkInterfaces.nextElement().getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            ip = address.getHostAddress().toString();
                            break search;
                        }
                    }
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        value.localIp = ip;

        // public address, taken from the first IPv4 address in the service's reply
        HttpURLConnection connection = null;
        InputStream stream = null;
        String publicIp = "";
        try {
            // Any status other than 200, or any I/O error, leaves publicIp as "".
            connection = (HttpURLConnection) new URL("http://pv.sohu.com/cityjson?ie=utf-8").openConnection();
            if (connection.getResponseCode() == 200) {
                stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line + "\n");
                }
                Matcher matcher = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))")
                        .matcher(builder.toString());
                publicIp = matcher.find() ? matcher.group() : "";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) stream.close();
                if (connection != null) connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        value.publicIp = publicIp;

        String operatorName;
        try {
            // The Application is reached by reflection through ActivityThread.currentApplication
            // because this task holds no Context. Any failure, including a null service, yields
            // "".
            operatorName = ((TelephonyManager) ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getSystemService("phone"))
                    .getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
            operatorName = "";
        }
        value.operatorName = operatorName;

        String operator;
        try {
            operator = ((TelephonyManager) ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getSystemService("phone"))
                    .getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();
            operator = "";
        }
        value.operator = operator;

        String ssid;
        try {
            ssid = ((WifiManager) ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getSystemService("wifi"))
                    .getConnectionInfo().getSSID();
        } catch (Exception e) {
            e.printStackTrace();
            ssid = "";
        }
        value.ssid = ssid;

        String bssid;
        try {
            // Concatenating with "" turns a null BSSID into the text "null" instead of leaving the
            // field null.
            bssid = "" + ((WifiManager) ((Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getSystemService("wifi"))
                    .getConnectionInfo().getBSSID();
        } catch (Exception e) {
            e.printStackTrace();
            bssid = "";
        }
        value.bssid = bssid;

        value.networkType = NetworkUtils.Holder.INSTANCE.getNetworkType();

        // gateway MAC address from the ARP table; empty when not on Wi-Fi, null when not found
        String mac = "";
        if (NetworkUtils.Holder.INSTANCE.getNetworkType().equals("WIFI")) {
            String gatewayIp = NetworkUtils.longToIp(Long.valueOf(NetworkUtils.Holder.INSTANCE.getGateway()));
            // On Wi-Fi mac starts as null and stays null unless a matching ARP row has a
            // well-formed hardware address. Off Wi-Fi it stays "".
            mac = null;
            if (gatewayIp != null) {
                BufferedReader arpReader = null;
                try {
                    arpReader = new BufferedReader(new FileReader("/proc/net/arp"));
                    String line;
                    while ((line = arpReader.readLine()) != null) {
                        // ARP rows are split on runs of spaces; column 0 is the IP and column 3
                        // the hardware address, and the header row never equals an IP. The search
                        // stops at the first row for the gateway, even if its address fails the
                        // six-pair pattern.
                        String[] parts = line.split(" +");
                        if (parts != null && parts.length >= 4 && gatewayIp.equals(parts[0])) {
                            if (parts[3].matches("..:..:..:..:..:..")) {
                                mac = parts[3];
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (arpReader != null) {
                        try {
                            arpReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        value.mac = mac;

        BufferedReader outputReader = null;
        BufferedReader errorReader = null;
        Process process = null;

        try {
            // An invalid host makes buildPingCommand throw IllegalArgumentException, caught below,
            // so no ping runs and neither follow-up task starts.
            process = Runtime.getRuntime().exec(buildPingCommand());
            InputStream inputStream = process.getInputStream();
            process.getOutputStream();
            BufferedReader bufferedReader = outputReader = new BufferedReader(new InputStreamReader(inputStream));
            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line;//line: 64 bytes from 203.0.113.7: icmp_seq=1 ttl=43 time=1072 ms
            while ((line = bufferedReader.readLine()) != null) {
                Logger.getInstance().log("SendPingTask begin  3. "+line);
                value.addOutput(line);
                if(line.contains("packet loss")){
                    // For "4 packets transmitted, 4 received, 0% packet loss", "received" plus 10
                    // characters skips "received, ", so the text up to "%" gives "0".
                    value.packetLoss = line.substring(line.indexOf("received")+10,line.indexOf("%"));
                }
                if(line.contains("min/avg/max/mdev")){//rtt min/avg/max/mdev = 988.636/1032.633/1072.603/32.785 ms
                    // For "rtt min/avg/max/mdev = 988.636/1032.633/1072.603/32.785 ms", the first
                    // space at or after index 21 is at 22, so the cut starts at 23 and ends at the
                    // space before "ms". This leaves four slash-separated values.
                    line=line.substring(line.indexOf(" ",21)+1,line.indexOf(" ",23));
                    String[] rtt = line.split("/");
                    value.minRtt = rtt[0];
                    value.avgRtt = rtt[1];
                    value.maxRtt = rtt[2];
                    value.mdevRtt = rtt[3];

                }
                Thread.sleep(interval*1000);
            }
            // The error stream is read only after standard output has ended.
            while ((line = errorReader.readLine()) != null) {
                Logger.getInstance().log("SendPingTask begin  3.error: "+line);
                value.addError(line);
            }

          // Both tasks get the same PingResult, and only after both streams are drained; an
          // exception earlier means neither is started.
          new Thread(new SendPingTask(value)).start();
          new Thread(new SendPingCallbackTask(value)).start();
          Logger.getInstance().log("SendPingTask begin  4. sendToTarget");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputReader != null) outputReader.close();
                if (errorReader != null) errorReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) process.destroy();
        }
    }

    /**
     * Count, interval and packet size are appended before the host is checked, but the host is
     * checked before it is appended, so an invalid host never reaches the command text.
     */
    public final String buildPingCommand() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("ping");
        sb.append(StringHelper.addParam(StringHelper.createBuilder(" -c "),count," "));  // 次数
        sb.append(StringHelper.addParam(StringHelper.createBuilder(" -i "),interval," ")); // 间隔
        sb.append(StringHelper.addParam(StringHelper.createBuilder(" -s "),packetSize," ")); // 数据包大小
        if (!isHostArgument(host)) {
            throw new IllegalArgumentException("Invalid ping host: " + host);
        }
        sb.append(host); // 目标地址
        return sb.toString();
    }

    /**
     * Runtime.exec(String) splits its command on whitespace, so a host with spaces would become
     * several arguments; a leading "-" would be read as a ping option. Null, empty and control
     * characters are rejected as well.
     */
    private static boolean isHostArgument(String value) {
        if (value == null) {
            return false;
        }
        if (value.isEmpty() || value.startsWith("-")) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c)) {
                return false;
            }
        }
        return true;
    }
}
