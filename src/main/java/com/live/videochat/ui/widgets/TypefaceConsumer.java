/*
 * Consumer that sets the stored value as each received TextView's typeface. The value must be a
 * Typeface, or the cast throws.
 */
package com.live.videochat.ui.widgets;

import android.graphics.Typeface;
import android.widget.TextView;


public final class TypefaceConsumer implements UpMarqueeView.Consumer {

    public final Object value;

    public TypefaceConsumer(Object value) {
        this.value = value;
    }

    @Override
    public void accept(Object t) {
        UpMarqueeView.applyTextStyle(((Typeface) value), ((TextView) t));
    }
}
