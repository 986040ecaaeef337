/*
 * Holds four views of a layout as final fields for callers: two images, a linear container and a
 * title text. It binds no data of its own.
 */
package app.databinding;

import android.view.View;

public abstract class AvatarPairBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageFirst;
    public final android.widget.ImageView imageSecond;
    public final android.widget.LinearLayout layoutContainer;
    public final android.widget.TextView textTitle;
        public AvatarPairBinding(Object _bindingComponent, View _root
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.LinearLayout layoutContainer
        , android.widget.TextView textTitle
    ) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutContainer = layoutContainer;
        this.textTitle = textTitle;
    }
}
