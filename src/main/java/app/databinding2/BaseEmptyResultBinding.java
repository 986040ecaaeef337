package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the EmptyResultBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class BaseEmptyResultBinding extends ViewDataBinding {
    public LinearLayout noData;
    public ImageView noDataImage;
    public FrameLayout rootFrame;
    public TextView resultDesc;

    protected BaseEmptyResultBinding(Object bindingComponent, View root, int localFieldCount, ImageView noDataImage, LinearLayout noData, FrameLayout rootFrame, TextView resultDesc) {
        super(bindingComponent, root, localFieldCount);
        this.noDataImage = noDataImage;
        this.noData = noData;
        this.rootFrame = rootFrame;
        this.resultDesc = resultDesc;
    }
}
