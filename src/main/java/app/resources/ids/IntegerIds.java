/*
 * Declares named int identifiers for integer resources in name order, with values rising in
 * declaration order. Five fields are constants that javac copies into readers. Five are blank
 * finals set in the static initializer, so reading one loads this class, and those five cannot
 * serve as case labels.
 */
package app.resources.ids;

@SuppressWarnings("all")
public final class IntegerIds {
  public static final int abc_config_activityDefaultDur = 2131427328;

  public static final int abc_config_activityShortDur = 2131427329;

  public static final int cancel_button_image_alpha = 2131427338;

  public static final int config_tooltipAnimTime = 2131427339;

  public static final int mr_cast_volume_slider_layout_animation_duration_ms;

  public static final int mr_controller_volume_group_list_animation_duration_ms;

  public static final int mr_controller_volume_group_list_fade_in_duration_ms;

  public static final int mr_controller_volume_group_list_fade_out_duration_ms;

  public static final int mr_update_routes_delay_ms;

  public static final int status_bar_notification_info_maxnum = 2131427363;

  // Assigned at class initialization, so these are not inlined as compile-time constants
  static {
    // These five values are consecutive, 2131427347 to 2131427351, and each must be assigned
    // exactly once.
    mr_cast_volume_slider_layout_animation_duration_ms = 2131427347;
    mr_controller_volume_group_list_animation_duration_ms = 2131427348;
    mr_controller_volume_group_list_fade_in_duration_ms = 2131427349;
    mr_controller_volume_group_list_fade_out_duration_ms = 2131427350;
    mr_update_routes_delay_ms = 2131427351;
  }
}
