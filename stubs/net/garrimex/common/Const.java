package net.garrimex.common;

// Stand-in for the GarriMex support SDK's constants, which no registry serves: the app id and the names of the cached FAQ files.
public final class Const {
    public static String APP_ID = "";
    public static String OP_FILE = "operate_file";
    public static String FAQ_FILE = "faq_file";

    private Const() {
    }
}
