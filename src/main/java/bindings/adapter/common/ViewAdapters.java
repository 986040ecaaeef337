package bindings.adapter.common;

import android.widget.TextView;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

/** Common view binding adapters: bound text and pixel sizes for padding. */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextBindingAdapter.setText(view, text);
    }

    public static int pixelsToDimensionPixelSize(float pixels) {
        return ViewBindings.pixelsToDimensionPixelSize(pixels);
    }
}
