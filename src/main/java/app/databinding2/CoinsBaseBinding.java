package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * model of the binding class
 */
public abstract class CoinsBaseBinding extends ViewDataBinding {

    /**
     * The get coins button
     */
    public final Button getCoinsButton;
    /**
     * The close button image view
     */
    public final ImageView closeImage;
    /**
     * The content text view
     */
    public final TextView contentText;
    /**
     * The title text view
     */
    public final TextView titleText;

    /**
     * 构造方法
     *
     * @param binding         the binding component
     * @param root            the view for binding
     * @param localFieldCount the local field count
     * @param getCoinsButton  the button Get Coin button
     * @param closeImage      The close image view
     * @param contentText     content text view
     * @param titleText       The title text view
     */
    public CoinsBaseBinding(Object binding, View root, int localFieldCount, Button getCoinsButton,
        ImageView closeImage, TextView contentText, TextView titleText) {
        // All fields are final and assigned only here. Callers pass the views in this order:
        // button, close image, content, title.
        super(binding, root, localFieldCount);
        // The fields keep whatever views the subclass hands in, and they are never rebound.
        this.getCoinsButton = getCoinsButton;
        this.closeImage = closeImage;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
