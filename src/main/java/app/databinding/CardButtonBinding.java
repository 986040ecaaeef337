/*
 * Holds typed references to a card layout's button, card container and text view, which subclasses
 * hand over once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardButtonBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final TextView contentText;

    public CardButtonBinding(Object _bindingComponent, View _root, Button actionButton2, CardView cardView2, TextView contentText2) {
        // The zero tells the base binding that this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton2;
        this.cardView = cardView2;
        this.contentText = contentText2;
    }
}
