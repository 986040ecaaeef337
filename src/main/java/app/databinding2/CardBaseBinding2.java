/*
 * Abstract binding base that keeps an icon, a title, a subtitle and their container as final
 * fields. A concrete binding fills them once through this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView subtitle;

    public final TextView title;

    /**
     * The arguments come in the order icon, title, subtitle, container. The two TextViews share a
     * type, so swapping them would still compile and bind the wrong view.
     */
    public CardBaseBinding2(Object component, View view, int fieldId,
                            ImageView icon, TextView title, TextView subtitle, LinearLayout container) {
        super(component, view, fieldId);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }
}
