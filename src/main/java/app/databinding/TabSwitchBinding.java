/*
 * Holds the views of a layout as final fields set once from the constructor: a frame container,
 * three linear layouts, three radio buttons and two text views. It binds no data and tracks no
 * observable fields.
 */
package app.databinding;

import android.view.View;

public abstract class TabSwitchBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout linearFirst;
    public final android.widget.LinearLayout linearSecond;
    public final android.widget.LinearLayout linearThird;
    public final android.widget.RadioButton radioFirst;
    public final android.widget.RadioButton radioSecond;
    public final android.widget.RadioButton radioThird;
    public final android.widget.TextView textFirst;
    public final android.widget.TextView textSecond;
        /**
         * The three LinearLayout and three RadioButton parameters share types, so callers must
         * keep their order. A swap compiles but stores the wrong view.
         */
        public TabSwitchBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout frameContainer
        , android.widget.LinearLayout linearFirst
        , android.widget.LinearLayout linearSecond
        , android.widget.LinearLayout linearThird
        , android.widget.RadioButton radioFirst
        , android.widget.RadioButton radioSecond
        , android.widget.RadioButton radioThird
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
    ) {
        super(_bindingComponent, _root, 0);
        this.frameContainer = frameContainer;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
