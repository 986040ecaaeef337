/*
 * A themed Dialog whose back press, when a listener is set, dismisses that listener as a
 * BaseInvokeFragment instead of running the default back handling.
 */
package app.billing.channel.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.live.videochat.module.billing.invoke.BaseInvokeFragment;

public class UpiSelectDialog extends Dialog {
    
    public BackPressListener listener;

    public UpiSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        // The listener must be a BaseInvokeFragment, or the cast throws ClassCastException.
        if (listener!=null){
            ((BaseInvokeFragment)listener).dismissAllowingStateLoss();
        }
        else {
            super.onBackPressed();
        }
    }
    
    /**
     * Marker interface with no methods, used only through the cast in onBackPressed.
     */
    public interface BackPressListener{}

}
