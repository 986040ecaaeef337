/*
 * Holds final references to the three views of a recharge dialog: a title, a description and a
 * recharge button. Each is passed in by a subclass constructor and is never bound to data here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final Button tvRecharge;

    @NonNull
    public final TextView tvTitle;

    public RechargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc, Button tvRecharge, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvRecharge = tvRecharge;
        this.tvTitle = tvTitle;
    }
}
