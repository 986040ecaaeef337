package net.garrimex.common;

// Stand-in for the GarriMex support SDK's server addresses, which no registry serves: empty until the SDK is configured, so nothing is sent.
public final class API {
    public static String HOST_URL = "";
    public static String TRACK_EXCEPTION = "";

    private API() {
    }
}
