/*
 * Holds the normal and selected typefaces for a row plus a mutable selected flag that
 * LanguageMoreBinder reads to pick between them.
 */
package app.discovery.model;

import android.graphics.Typeface;

public class FontPair {
    public final Typeface normalTypeface;
    public final Typeface selectedTypeface;

    public boolean selected = false;

    public FontPair(Typeface normal, Typeface selected) {
        this.normalTypeface = normal;
        this.selectedTypeface = selected;
    }
}
