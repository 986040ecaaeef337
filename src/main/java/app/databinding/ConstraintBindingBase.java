package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;

/**
 * Base of the ConfirmDialogBinding3, MatchWaitingBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class ConstraintBindingBase extends ViewDataBinding {
    public TextView tvContent;
    public TextView viewCancel;
    public LinearLayout viewCheck;
    public TextView viewSetting;
    public ImageView matchBack;
    public AppearLottieAnimationView matchEarthAnim;
    public TextView matchWaitDes;

    protected ConstraintBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvContent, TextView viewCancel, LinearLayout viewCheck, TextView viewSetting) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
        this.viewCancel = viewCancel;
        this.viewCheck = viewCheck;
        this.viewSetting = viewSetting;
    }

    protected ConstraintBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView matchBack, AppearLottieAnimationView matchEarthAnim, TextView matchWaitDes) {
        super(bindingComponent, root, localFieldCount);
        this.matchBack = matchBack;
        this.matchEarthAnim = matchEarthAnim;
        this.matchWaitDes = matchWaitDes;
    }
}
