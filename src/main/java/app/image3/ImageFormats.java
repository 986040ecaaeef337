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
}
