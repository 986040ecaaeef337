/*
 * Shared values computed when the class loads: the app name from resources and a camera folder
 * under the public DCIM directory, plus small integer constants.
 */
package app.databinding;

import android.os.Environment;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class AppConstants {
    /**
     * Needs App.instance to be set before anything first touches this class.
     */
    public static final String appName = App.instance.getString(R.string.app_name);

    static {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    /**
     * This relies on appName being initialised first, since static fields initialise in textual
     * order. The result has the form DCIM path, then the app name, then "/Camera".
     */
    public static final String cameraDirectory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + appName + "/Camera";
    public static final Integer INTEGER_TWO = 2;
    public static final Integer INTEGER_ONE = 1;
    public static final Integer INTEGER_ONE_ALT = 1;
    public static int valueTwo = 2;
    public static int valueThree = 3;
    public static int valueOne = 1;
    public static int valueTwoAlt = 2;
    public static final Integer INTEGER_ZERO = 0;
    public static int valueZero = 0;
}
