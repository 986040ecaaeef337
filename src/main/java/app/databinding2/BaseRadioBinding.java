package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the PayOptionItemBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class BaseRadioBinding extends ViewDataBinding {
    public ImageView coinImg;
    public ImageView payIcon;
    public RadioButton paySelect;
    public ImageView preFlag;
    public TextView rewardCoin;
    public TextView title;

    protected BaseRadioBinding(Object bindingComponent, View root, int localFieldCount, ImageView coinImg, ImageView payIcon, RadioButton paySelect, ImageView preFlag, TextView rewardCoin, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.coinImg = coinImg;
        this.payIcon = payIcon;
        this.paySelect = paySelect;
        this.preFlag = preFlag;
        this.rewardCoin = rewardCoin;
        this.title = title;
    }
}
