/*
 * Abstract binding base for a row of seven icons and three labels. It keeps two sets of
 * references. The final icon1 to icon7 and label1 to label3 are given by the subclass and stored
 * as is. The mutable fields are looked up by id in the root with findViewById while it is
 * constructed.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class IconRowBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView firstLabel;
   public ImageView secondIcon;
   public TextView secondLabel;
   public ImageView firstIcon;
   public ImageView thirdIcon;
   public ImageView fourthIcon;
   public ImageView fifthIcon;
   public ImageView sixthIcon;
   public ImageView seventhIcon;

    public IconRowBinding(Object bindingComponent, View root, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
                             ImageView icon5, ImageView icon6, ImageView icon7, TextView label1, TextView label2, TextView label3) {
        super(bindingComponent, root, 0);
        // findViewById returns null when the root has no view with that id, so each of these
        // looked-up fields can be null and callers must check before use.
        this.firstLabel = (TextView) root.findViewById(R.id.first_label);
        this.secondIcon = (ImageView) root.findViewById(R.id.second_icon);
        this.secondLabel = (TextView) root.findViewById(R.id.second_label);
        this.firstIcon = (ImageView) root.findViewById(R.id.first_icon);
        this.thirdIcon = (ImageView) root.findViewById(R.id.third_icon);
        this.fourthIcon = (ImageView) root.findViewById(R.id.fourth_icon);
        this.fifthIcon = (ImageView) root.findViewById(R.id.fifth_icon);
        this.sixthIcon = (ImageView) root.findViewById(R.id.sixth_icon);
        this.seventhIcon = (ImageView) root.findViewById(R.id.seventh_icon);
        // The ten constructor arguments are stored exactly as given, with no lookup and no null
        // check.
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
}
