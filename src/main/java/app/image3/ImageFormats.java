package app.image3;

import java.util.ArrayList;

public final class ImageFormats {

    /**
     * Lower-case file extensions, added once when the class loads.
     */
    public static ArrayList formats = new ArrayList();

    static {
        formats.add("jpg");
        formats.add("jpeg");
        formats.add("png");
        formats.add("webp");
        formats.add("gif");
    }

    /** True when the lowercased text after the path's last dot is a listed format ("x/Photo.JPG" gives "jpg"). */
    public static boolean isSupported(String path) {
        return !android.text.TextUtils.isEmpty(path) && formats.contains(path.substring(path.lastIndexOf(".") + 1).toLowerCase());
    }
}
