package app.constants;

import com.live.videochat.App;
import com.live.videochat.india.R;

public final class AppConstants {
    /**
     * Read once when the class loads, so App.instance must already be set before anything touches
     * AppConstants.
     */
    public static final String appName = App.instance.getString(R.string.app_name);
    /**
     * First tag of the help desk's custom metadata (GarriMexManager.buildCustomMetadata): the
     * app's own name, the one tag every ticket of this app carries.
     */
    public static final String elvaTag = appName;
    /**
     * categoryId of the built-in "local resource" sticker category. Sections are ordered by
     * ascending categoryId and the local stickers come first, so it lies below every server id;
     * it never equals a purchased category id.
     */
    public static final int LOCAL_CATEGORY_ID = -1;

    static {
        App.instance.getCacheDir().getAbsolutePath();
    }

    /**
     * The static block below copies this into PRIMARY_TYPE, so it must be declared and set above
     * that block.
     */
    public static final Integer DEFAULT_TYPE = 2;
    /** Account-service action of the follow-status requests (BaseFollowActivity sends the same 2). */
    public static final Integer ACCOUNT_SERVICE_ACTION = 2;
    public static final Integer ALT_TYPE = 1;
    public static final Integer PRIMARY_TYPE;
    public static final Integer SECONDARY_TYPE;
    public static int STATE_ONE;
    public static int STATE_TWO;
    public static int STATE_THREE;
    public static int SORT_ASC;
    public static int SORT_DESC;
    public static final Integer SORT_NONE;

    static {
        PRIMARY_TYPE = DEFAULT_TYPE;
        SECONDARY_TYPE = ALT_TYPE;
        SORT_NONE = 0;
        STATE_ONE = 1;
        STATE_TWO = 2;
        STATE_THREE = 3;
        SORT_ASC = 1;
        SORT_DESC = 2;
    }
}
