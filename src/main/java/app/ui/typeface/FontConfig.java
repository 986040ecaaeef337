/*
 * Holds default black and medium sans-serif typefaces, along with column and row counts of four
 * and two.
 */
package app.ui.typeface;

import android.graphics.Typeface;

public class FontConfig {
    public Typeface blackTypeface = Typeface.create("sans-serif-black", Typeface.NORMAL);
    public Typeface mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public int columnCount = 4;
    public int rowCount = 2;
}
