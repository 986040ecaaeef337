/*
 * Describes one row of the permission dialog: a title, an icon, the permissions that make up the
 * group, two display colors, and whether every permission in the group is granted. granted is
 * computed once in the constructor. Callers such as PermissionDialog.onResume recompute it with
 * hasPermissions and write it back.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.PermissionUtils;

public final class PermissionItem {
    public String[] permissions;
    public int titleRes;
    @DrawableRes
    public int iconRes;
    /**
     * Both colors are resolved from App.instance at construction, so it must already be
     * initialised when a row is created.
     */
    public final int grantedColor;
    public final int requestColor;
    public boolean granted;

    public PermissionItem(int titleRes, @DrawableRes int iconRes, String[] permissions) {
        this.grantedColor = App.instance.getResources().getColor(R.color.permission_granted);
        this.requestColor = App.instance.getResources().getColor(R.color.permission_request);
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.permissions = permissions;
        // This is a snapshot that stays as is until a caller rewrites it.
        this.granted = hasPermissions(App.instance);
    }

    /**
     * Returns false at the first permission that is missing or whose check throws. An empty array
     * yields true.
     */
    public final boolean hasPermissions(Context context) {
        for (String permission : permissions) {
            try {
                if (!PermissionUtils.isPermissionGranted(context, permission)) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
