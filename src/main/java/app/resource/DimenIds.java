/*
 * Integer dimension identifiers, one final field per name. Most are compile-time constants and are
 * copied into callers at compile time, so changing a value here means recompiling those callers.
 */
package app.resource;

public final class DimenIds {

    public static final int compat_button_inset_horizontal_material = 2131165326;

    public static final int compat_button_inset_vertical_material = 2131165327;

    public static final int compat_button_padding_horizontal_material = 2131165328;

    public static final int compat_button_padding_vertical_material = 2131165329;

    public static final int compat_control_corner_material = 2131165330;

    public static final int compat_notification_large_icon_max_height = 2131165331;

    public static final int compat_notification_large_icon_max_width = 2131165332;

    /**
     * def_drawer_elevation is a blank final, assigned only in the static block below. That makes
     * it no constant expression, so callers read it from this class after the class has been
     * initialised.
     */
    public static final int def_drawer_elevation;
    public static final int notification_action_icon_size = 2131165838;

    public static final int notification_action_text_size = 2131165839;

    public static final int notification_big_circle_margin = 2131165840;

    public static final int notification_content_margin_start = 2131165841;

    public static final int notification_large_icon_height = 2131165842;

    public static final int notification_large_icon_width = 2131165843;

    public static final int notification_main_column_padding_top = 2131165844;

    public static final int notification_media_narrow_margin = 2131165845;

    public static final int notification_right_icon_size = 2131165846;

    public static final int notification_right_side_padding_top = 2131165847;

    public static final int notification_small_icon_background_padding = 2131165848;

    public static final int notification_small_icon_size_as_large = 2131165849;

    public static final int notification_subtext_size = 2131165850;

    public static final int notification_top_pad = 2131165851;

    public static final int notification_top_pad_large_text = 2131165852;
    static {
        def_drawer_elevation = 2131165338;
    }
}
