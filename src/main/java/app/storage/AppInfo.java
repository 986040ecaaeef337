/*
 * Exposes the app name, read once from App.instance resources at class initialization.
 */
package app.storage;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class AppInfo {

    public static final String appName = App.instance.getResources().getString(R.string.app_name);
}
