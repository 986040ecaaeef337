package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the toolbar layout's binding (layout "toolbar", included by the list and payment
 * screens): a back button, a title, a loading indicator and a right-hand action. The screens name
 * the same views differently (backButton/backView, title/titleText/titleView,
 * rightButton/rightAction/actionView), so each name refers to the one view.
 */
public abstract class BindingViewModel extends ViewDataBinding {
    public final ImageView backButton;
    public final View backView;
    public final TextView title;
    public final TextView titleText;
    public final TextView titleView;
    public final ProgressBar loadingView;
    public final TextView rightButton;
    public final TextView rightAction;
    public final TextView actionView;

    protected BindingViewModel(Object bindingComponent, View root, int localFieldCount) {
        this(bindingComponent, root, localFieldCount, null, null, null, null);
    }

    protected BindingViewModel(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TextView title, ProgressBar loadingView, TextView rightButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.backView = backButton;
        this.title = title;
        this.titleText = title;
        this.titleView = title;
        this.loadingView = loadingView;
        this.rightButton = rightButton;
        this.rightAction = rightButton;
        this.actionView = rightButton;
    }
}
