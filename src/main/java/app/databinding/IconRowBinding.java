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

    public IconRowBinding(Object bindingComponent, View root, ImageView i1, ImageView i2, ImageView i3, ImageView i4,
                             ImageView i5, ImageView i6, ImageView i7, TextView t1, TextView t2, TextView t3) {
        super(bindingComponent, root, 0);
        this.firstLabel = (TextView) root.findViewById(R.id.first_label);
        this.secondIcon = (ImageView) root.findViewById(R.id.second_icon);
        this.secondLabel = (TextView) root.findViewById(R.id.second_label);
        this.firstIcon = (ImageView) root.findViewById(R.id.first_icon);
        this.thirdIcon = (ImageView) root.findViewById(R.id.third_icon);
        this.fourthIcon = (ImageView) root.findViewById(R.id.fourth_icon);
        this.fifthIcon = (ImageView) root.findViewById(R.id.fifth_icon);
        this.sixthIcon = (ImageView) root.findViewById(R.id.sixth_icon);
        this.seventhIcon = (ImageView) root.findViewById(R.id.seventh_icon);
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
