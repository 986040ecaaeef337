package adapters;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Text binding adapter of the bindings: writes a bound text to its TextView only when it changed,
 * so the cursor and spans of an unchanged text stay as they are.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return; // same text and the same spans
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /** The same as setText; some bindings name it so. */
    public static void bindText(TextView view, CharSequence text) {
        setText(view, text);
    }

    /** Gives a compound drawable its intrinsic size as bounds (a no-op for null). */
    public static void setIntrinsicBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void setDrawableBounds(Drawable drawable) {
        setIntrinsicBounds(drawable);
    }

    public static void prepareDrawable(Drawable drawable) {
        setIntrinsicBounds(drawable);
    }

    private static boolean haveContentsChanged(CharSequence newText, CharSequence oldText) {
        if ((newText == null) != (oldText == null)) {
            return true;
        } else if (newText == null) {
            return false;
        }
        final int length = newText.length();
        if (length != oldText.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (newText.charAt(i) != oldText.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
