/*
 * Holds the app name, read from string resources once at class load.
 */
package app.media.cache;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class AppInfo {

    public static final String appName = App.instance.getResources().getString(R.string.app_name);

}
