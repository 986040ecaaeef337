/*
 * A regular and a bold typeface with a mutable selected flag; LanguageMoreAdapter reads the flag
 * to pick the title's typeface.
 */
package app.viewmodel;

import android.graphics.Typeface;

public final class TypefaceOption {
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public boolean selected = false;

    public TypefaceOption(Typeface regularTypeface_, Typeface boldTypeface_) {
        regularTypeface = regularTypeface_;
        boldTypeface = boldTypeface_;
    }
}
