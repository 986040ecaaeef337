/*
 * Describes one language choice: a code, a display title that LanguageHeaderBinder also hashes for
 * the item id, and two typefaces chosen between by the mutable selected flag.
 */
package app.discovery.model;

import android.graphics.Typeface;

public class LanguageItem {
    public final String title;
    public final String code;
    public final Typeface normalTypeface;
    public final Typeface selectedTypeface;

    public boolean selected = false;

    public LanguageItem(String code, String title, Typeface normal, Typeface selected) {
        this.code = code;
        this.title = title;
        this.normalTypeface = normal;
        this.selectedTypeface = selected;
    }
}
