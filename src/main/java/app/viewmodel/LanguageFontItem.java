/*
 * One language choice: a code, a display name, a regular and a bold typeface, and a mutable
 * selected flag that the header adapter uses to pick the bold typeface.
 */
package app.viewmodel;

import android.graphics.Typeface;

public final class LanguageFontItem {
    public final String code;
    public final String displayName;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public boolean selected = false;

    public LanguageFontItem(String _code, String _displayName, Typeface _regularTypeface, Typeface _boldTypeface) {
        code = _code;
        displayName = _displayName;
        regularTypeface = _regularTypeface;
        boldTypeface = _boldTypeface;
    }
}
