/*
 * Abstract data binding for a layout holding a StateAnimatorButton and a label TextView, which it
 * exposes as final fields set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

public abstract class AnimatedButtonBinding extends ViewDataBinding {

    public final StateAnimatorButton actionButton;

    public final TextView labelView;

    public AnimatedButtonBinding(Object component, View root, StateAnimatorButton actionButton,
                                 TextView labelView) {
        // Passing 0 as the local field count means this binding observes no observable objects.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.labelView = labelView;
    }
}
