/*
 * Abstract holder for the five views of a greeting layout: a RecyclerView, two TextViews and two
 * Buttons, each fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GreetBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView greetAnchorList;
    public final TextView greetTips;
    public final TextView greetTitle;
    public final Button selectLanguageButton;
    public final Button startGreetButton;

    public GreetBaseBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView greetAnchorList,
            TextView greetTips, TextView greetTitle, Button selectLanguageButton, Button startGreetButton) {
        // Zero local fields are passed, so subclasses observe nothing and onFieldChange never has
        // a field to route.
        super(bindingComponent, root, 0);
        this.greetAnchorList = greetAnchorList;
        this.greetTips = greetTips;
        this.greetTitle = greetTitle;
        this.selectLanguageButton = selectLanguageButton;
        this.startGreetButton = startGreetButton;
    }

}
