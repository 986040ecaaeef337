package elva.sdk.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/** The phone's system flavour (brand and its version), found once and kept in {@link #current}. */
public final class RomInfo {
    public static final class Info {
        public String brand;
        public String version;
    }

    public static Info current;

    private RomInfo() {
    }

    /** True when the brand or the manufacturer names the given maker (case ignored). */
    public static boolean matches(String brand, String manufacturer, String name) {
        String n = name.toLowerCase(Locale.ENGLISH);
        return (brand != null && brand.toLowerCase(Locale.ENGLISH).contains(n))
                || (manufacturer != null && manufacturer.toLowerCase(Locale.ENGLISH).contains(n));
    }

    /** A system property (getprop), or "" when it cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"getprop", key});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            }
        } catch (Exception e) {
            return "";
        }
    }
}
