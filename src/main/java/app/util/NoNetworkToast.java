/*
 * Toast message whose text is the no-network error string, read from app resources at
 * construction.
 */
package app.util;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class NoNetworkToast extends ToastMessage{

    public NoNetworkToast() {
        super(App.instance.getResources().getString(R.string.error_no_network_des));
    }
}
