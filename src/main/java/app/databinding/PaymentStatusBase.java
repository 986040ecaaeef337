package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.live.videochat.module.billing.ui.support.ShowSupportView;

/**
 * Base of the PaymentStatusBinding binding: holds the views its constructor is given and the
 * variables its setters write.
 */
public abstract class PaymentStatusBase extends ViewDataBinding {
    public ImageView loadingImage;
    public TextView confirmButton;
    public View closeButton;
    public TextView pendingButton;
    public TextView supportText;
    public View animView;
    public TextView amountText;
    public TextView payTimeText;
    public TextView userIdText;
    public TextView orderIdText;
    public View loadingLayout;
    public View pendingLayout;
    public View resultLayout;
    public ImageView statusIcon;
    public TextView statusText;

    public Button btnOk;
    public Button btnRefresh;
    public ImageView ivClose;
    public ImageView ivLoading;
    public ImageView ivPayStatus;
    public LinearLayout layoutLoading;
    public LinearLayout layoutOk;
    public LinearLayout layoutPending;
    public ShowSupportView layoutSupport;
    public TextView tvCustomService;
    public TextView tvFailAgainTip;
    public TextView tvMoney;
    public TextView tvOrderId;
    public TextView tvPayStatus;
    public TextView tvPleaseWait;
    public TextView tvTime;
    public TextView tvUserId;

    protected PaymentStatusBase(Object bindingComponent, View root, Button btnOk, Button btnRefresh, ImageView ivClose, ImageView ivLoading, ImageView ivPayStatus, LinearLayout layoutLoading, LinearLayout layoutOk, LinearLayout layoutPending, ShowSupportView layoutSupport, TextView tvCustomService, TextView tvFailAgainTip, TextView tvMoney, TextView tvOrderId, TextView tvPayStatus, TextView tvPleaseWait, TextView tvTime, TextView tvUserId) {
        super(bindingComponent, root, 0);
        this.btnOk = btnOk;
        this.btnRefresh = btnRefresh;
        this.ivClose = ivClose;
        this.ivLoading = ivLoading;
        this.ivPayStatus = ivPayStatus;
        this.layoutLoading = layoutLoading;
        this.layoutOk = layoutOk;
        this.layoutPending = layoutPending;
        this.layoutSupport = layoutSupport;
        this.tvCustomService = tvCustomService;
        this.tvFailAgainTip = tvFailAgainTip;
        this.tvMoney = tvMoney;
        this.tvOrderId = tvOrderId;
        this.tvPayStatus = tvPayStatus;
        this.tvPleaseWait = tvPleaseWait;
        this.tvTime = tvTime;
        this.tvUserId = tvUserId;
        // The names the result dialog uses for the same views.
        this.confirmButton = btnOk;
        this.pendingButton = btnRefresh;
        this.closeButton = ivClose;
        this.loadingImage = ivLoading;
        this.animView = ivLoading;
        this.statusIcon = ivPayStatus;
        this.loadingLayout = layoutLoading;
        this.resultLayout = layoutOk;
        this.pendingLayout = layoutPending;
        this.supportText = tvCustomService;
        this.amountText = tvMoney;
        this.orderIdText = tvOrderId;
        this.statusText = tvPayStatus;
        this.payTimeText = tvTime;
        this.userIdText = tvUserId;
    }
}
