package app.chat.message.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.live.videochat.App;

/** The phone's network as the help chat's ping reports it: type, gateway and connectivity. */
public final class NetworkUtils {
    public static final class Holder {
        public static final NetworkUtils INSTANCE = new NetworkUtils();
    }

    /** "WIFI", "MOBILE", another type name, or "NONE" without a network. */
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName() == null ? "NONE" : info.getTypeName().toUpperCase(java.util.Locale.ENGLISH);
    }

    /** The Wi-Fi gateway address as a number (see {@link #longToIp}), as text; "0" when unknown. */
    public String getGateway() {
        WifiManager wifi = (WifiManager) App.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        return dhcp == null ? "0" : Long.toString(dhcp.gateway & 0xffffffffL);
    }

    /** Dotted form of an address kept low byte first, as Android keeps Wi-Fi addresses. */
    public static String longToIp(long ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
