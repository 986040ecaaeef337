/*
 * Holds one permission row's title, icon and permission names. Its granted flag is computed from
 * App.instance at construction, and the dialog refreshes it through arePermissionsGranted.
 */
package app.ui.permission;

import android.content.Context;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class PermissionItem {

    public int titleRes;
    public int iconRes;
    public String[] permissions;
    public boolean granted;

    /**
     * Both colors are resolved from App.instance resources for every instance, so App.instance
     * must be set before any item is built.
     */
    public final int grantedColor = App.instance.getResources().getColor(R.color.permission_granted);
    public final int requestColor = App.instance.getResources().getColor(R.color.permission_request);

    public PermissionItem(int titleRes, int iconRes, String[] permissions) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.permissions = permissions;
        this.granted = arePermissionsGranted(App.instance);
    }

    /**
     * Returns true only when every listed permission is granted; any exception counts as not
     * granted, and an empty array yields true.
     */
    public boolean arePermissionsGranted(Context context) {
        for (String permission : permissions) {
            try {
                if (!ImageBindingAdapter.hasPermissionGranted(context, permission)) {
                    return false;
                }
            } catch (Exception ignore) {
                return false;
            }
        }
        return true;
    }

}
