package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the RewardPayOptionBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class RewardPayOptionBaseBinding extends ViewDataBinding {
    public ImageView coinsIcon;
    public View flag;
    public LinearLayout iconsParent;
    public ImageView imIcon;
    public LinearLayout innerParent;
    public RadioButton paySelect;
    public TextView rewardCoin;

    protected RewardPayOptionBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView coinsIcon, View flag, LinearLayout iconsParent, ImageView imIcon, LinearLayout innerParent, RadioButton paySelect, TextView rewardCoin) {
        super(bindingComponent, root, localFieldCount);
        this.coinsIcon = coinsIcon;
        this.flag = flag;
        this.iconsParent = iconsParent;
        this.imIcon = imIcon;
        this.innerParent = innerParent;
        this.paySelect = paySelect;
        this.rewardCoin = rewardCoin;
    }
}
