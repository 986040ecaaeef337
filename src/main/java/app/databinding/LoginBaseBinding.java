/*
 * Abstract holder for a login layout's views: Facebook and Google layouts, a close image, an
 * account login text and a visitor layout. Some constructor parameter names differ from the fields
 * they fill; for example, facebookLayout fills facebookLoginLayout. Zero local fields are passed
 * on, so nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public final LinearLayout facebookLoginLayout;
    public final LinearLayout googleLoginLayout;
    public final ImageView closeImage;
    public final TextView accountLoginText;
    public final LinearLayout visitorLayout;

    public LoginBaseBinding(Object bindingComponent, View root, LinearLayout facebookLayout,
            LinearLayout googleLayout, ImageView closeImage, TextView accountLoginText,
            LinearLayout visitorLayout) {
        super(bindingComponent, root, 0);
        this.facebookLoginLayout = facebookLayout;
        this.googleLoginLayout = googleLayout;
        this.closeImage = closeImage;
        this.accountLoginText = accountLoginText;
        this.visitorLayout = visitorLayout;
    }

}
