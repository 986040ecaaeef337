/*
 * Base binding for an unlock dialog with a close image, coin and unlock texts, and two frame
 * layouts, each stored in a final field. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding first. Subclasses decide which layout view fills each
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UnlockDialogBaseBinding extends ViewDataBinding {
    public final FrameLayout unlockLayout;
    public final ImageView closeImage;
    public final FrameLayout buttonLayout;
    public final TextView coinsText;
    public final TextView unlockText;

    public UnlockDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout unlockLayout, ImageView closeImage, FrameLayout buttonLayout
        , TextView coinsText, TextView unlockText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unlockLayout = unlockLayout;
        this.closeImage = closeImage;
        this.buttonLayout = buttonLayout;
        this.coinsText = coinsText;
        this.unlockText = unlockText;
    }

}
