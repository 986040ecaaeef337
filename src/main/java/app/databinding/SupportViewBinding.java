/*
 * Abstract binding holding eight views of a support panel as final fields, including a
 * ShowSupportView and a ConstraintLayout, with 0 passed as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.billing.ui.support.ShowSupportView;

public abstract class SupportViewBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView iconView;
    public final FrameLayout containerLayout;
    public final ShowSupportView supportView;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are positional: the first TextView becomes titleText and the second subtitleText,
     * though the fields are declared in the other order.
     */
    public SupportViewBinding(Object databindingcomponent, View view, ImageView imageview, TextView textview, TextView textview1, 
    ImageView imageview1, FrameLayout framelayout, ShowSupportView showsupportview, TextView textview2, ConstraintLayout constraintlayout) 
    {
        super(databindingcomponent, view, 0);
        imageView = imageview;
        titleText = textview;
        subtitleText = textview1;
        iconView = imageview1;
        containerLayout = framelayout;
        supportView = showsupportview;
        messageText = textview2;
        rootLayout = constraintlayout;
    }
}
