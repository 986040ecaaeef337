package adapters;

import android.widget.TextView;

/** Text binding of the bindings: sets a bound text only when it changed. */
public final class TextBindings {
    private TextBindings() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }
}
