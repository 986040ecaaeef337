/*
 * Base binding for a layout with a button and a tips text, keeping the click handler that
 * subclasses apply to the button when bindings run.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final Button button;
    /**
     * Writing this field directly does not schedule a rebind; setClickHandler in subclasses also
     * marks it dirty.
     */
    public View.OnClickListener clickHandler;
    public final TextView tipsText;

    public AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, TextView tipsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.tipsText = tipsText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
