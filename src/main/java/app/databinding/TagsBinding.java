/*
 * Abstract binding base that holds a flexbox tag container and three texts. Constructor arguments
 * two to four fill textOne, textTwo and textThree in that order, and no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class TagsBinding
extends ViewDataBinding {
    public final FlexboxLayout tagLayout;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public TagsBinding(Object object, View objectView, FlexboxLayout flexboxLayout, TextView textView, TextView textView2, TextView textView3) {
        super(object, objectView, 0);
        this.tagLayout = flexboxLayout;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
    }
}
