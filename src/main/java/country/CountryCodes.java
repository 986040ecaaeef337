package country;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

/**
 * Country names from ISO codes, and file hashes.
 */
public final class CountryCodes {

    /** The "CODE|name" lines of asset regioncode_en.txt (filled by RegionCodeLoader at start). */
    public static List<String> regionCodes;

    private CountryCodes() {
    }

    /** The country's name in the current language ("" for no code). */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        String name = new Locale("", countryCode).getDisplayCountry(Locale.getDefault());
        return TextUtils.isEmpty(name) ? countryCode : name;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }

    /** The MD5 of the file's content as hex, or "" when it cannot be read. */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return toHexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
