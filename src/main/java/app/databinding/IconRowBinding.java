package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds seven image views and three text views, all fixed at construction. The 0 passed up
 * registers no observable fields.
 */
abstract public class IconRowBinding extends ViewDataBinding {
   // views other parts' screens reach by id (views helper 3)
   public android.widget.TextView firstLabel;
   public android.widget.ImageView secondIcon;
   public android.widget.TextView secondLabel;
   public android.widget.ImageView firstIcon;
   public android.widget.ImageView thirdIcon;
   public android.widget.ImageView fourthIcon;
   public android.widget.ImageView fifthIcon;
   public android.widget.ImageView sixthIcon;
   public android.widget.ImageView seventhIcon;

    public IconRowBinding(Object bindingComponent, View root, ImageView i1, ImageView i2, ImageView i3, ImageView i4,
                             ImageView i5, ImageView i6, ImageView i7, TextView t1, TextView t2, TextView t3) {
        super(bindingComponent, root, 0);
        this.firstLabel = (android.widget.TextView) root.findViewById(R.id.first_label);
        this.secondIcon = (android.widget.ImageView) root.findViewById(R.id.second_icon);
        this.secondLabel = (android.widget.TextView) root.findViewById(R.id.second_label);
        this.firstIcon = (android.widget.ImageView) root.findViewById(R.id.first_icon);
        this.thirdIcon = (android.widget.ImageView) root.findViewById(R.id.third_icon);
        this.fourthIcon = (android.widget.ImageView) root.findViewById(R.id.fourth_icon);
        this.fifthIcon = (android.widget.ImageView) root.findViewById(R.id.fifth_icon);
        this.sixthIcon = (android.widget.ImageView) root.findViewById(R.id.sixth_icon);
        this.seventhIcon = (android.widget.ImageView) root.findViewById(R.id.seventh_icon);
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.i4 = i4;
        this.i5 = i5;
        this.i6 = i6;
        this.i7 = i7;
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
    }

    public final ImageView i1;
    public final ImageView i2;
    public final ImageView i3;
    public final ImageView i4;
    public final ImageView i5;
    public final ImageView i6;
    public final ImageView i7;
    public final TextView t1;
    public final TextView t2;
    public final TextView t3;
}
