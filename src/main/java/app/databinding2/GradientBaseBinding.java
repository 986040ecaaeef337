/*
 * Abstract binding base that keeps seven views of one layout as final fields, set once by the
 * constructor. The views are an icon, a GradientTextView, a caption, a subtitle and three plain
 * Views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.GradientTextView;

public abstract class GradientBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final View bottomDivider;

    public final TextView subtitle;

    public final View overlay;

    public final TextView caption;

    public final GradientTextView gradientText;

    public final View divider;

    /**
     * The parameter order (icon, gradientText, caption, divider, bottomDivider, overlay, subtitle)
     * differs from the field order. The three View parameters share a type, so swapping them would
     * compile unnoticed.
     */
    public GradientBaseBinding(Object component, View view, int fieldId,
                               ImageView icon, GradientTextView gradientText, TextView caption,
                               View divider, View bottomDivider, View overlay, TextView subtitle) {
        super(component, view, fieldId);
        this.icon = icon;
        this.gradientText = gradientText;
        this.caption = caption;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.overlay = overlay;
        this.subtitle = subtitle;
    }
}
