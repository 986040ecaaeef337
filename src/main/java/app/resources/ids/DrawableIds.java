/*
 * Holds named int identifiers for drawable resources as public static final fields, listed in name
 * order, with each value distinct and the values rising in declaration order, though not always by
 * one. Most fields have constant initializers, so javac copies their values into any class that
 * reads them, and changing one means recompiling those readers. Four fields are blank finals
 * filled by the static initializer at the end. Readers fetch those four at run time, which loads
 * this class first. Nothing here computes anything or holds mutable state.
 */
package app.resources.ids;

/**
 * The annotation silences every compiler warning raised inside this class. The class is final with
 * no declared constructor, so it cannot be extended, and an instance made through the implicit
 * public constructor carries no state. Callers use the fields statically.
 */
@SuppressWarnings("all")
public final class DrawableIds {
  /**
   * The abc_ group runs from 2131230727 here to 2131230812 at abc_vector_test. Values with
   * constant initializers like this one can appear in switch case labels, because case labels
   * accept only constant expressions.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  /**
   * The value jumps by two from abc_btn_check_material (2131230730) to 2131230732 here, and does
   * so again after abc_btn_radio_material (2131230736 to 2131230738). Code must not assume that
   * the next identifier in the file is the previous one plus one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * These two switch frames are adjacent values, 2131230740 and 2131230741, even though their
   * numeric suffixes differ by eleven.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  /**
   * The star icons at 16, 36 and 48 take consecutive values 2131230760 to 2131230762, and the
   * half-star set follows at 2131230763 to 2131230765.
   */
  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  /**
   * The two scrubber frames sit at 2131230787 and 2131230788, between the off state (2131230786)
   * and the primary track (2131230789).
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  public static final int abc_vector_test = 2131230812;

  /**
   * A wide gap separates the abc_ group from the ic_ group: 2131230812 to 2131231616 here, a
   * difference of 804. The identifiers in this class therefore do not fill one contiguous range.
   */
  public static final int ic_audiotrack_dark = 2131231616;

  public static final int ic_audiotrack_light = 2131231617;

  public static final int ic_checked_checkbox = 2131231624;

  public static final int ic_dialog_close_dark = 2131231639;

  public static final int ic_dialog_close_light = 2131231640;

  /**
   * The sixteen collapse frames 00 to 15 take consecutive values 2131231668 to 2131231683. Frame n
   * is 2131231668 + n, so frame 09 is 2131231677. Any code that picks a frame by adding an offset
   * relies on this run staying unbroken.
   */
  public static final int ic_group_collapse_00 = 2131231668;

  public static final int ic_group_collapse_01 = 2131231669;

  public static final int ic_group_collapse_02 = 2131231670;

  public static final int ic_group_collapse_03 = 2131231671;

  public static final int ic_group_collapse_04 = 2131231672;

  public static final int ic_group_collapse_05 = 2131231673;

  public static final int ic_group_collapse_06 = 2131231674;

  public static final int ic_group_collapse_07 = 2131231675;

  public static final int ic_group_collapse_08 = 2131231676;

  public static final int ic_group_collapse_09 = 2131231677;

  public static final int ic_group_collapse_10 = 2131231678;

  public static final int ic_group_collapse_11 = 2131231679;

  public static final int ic_group_collapse_12 = 2131231680;

  public static final int ic_group_collapse_13 = 2131231681;

  public static final int ic_group_collapse_14 = 2131231682;

  public static final int ic_group_collapse_15 = 2131231683;

  /**
   * The expand frames continue straight after the collapse run, at 2131231684 = 2131231683 + 1.
   * Frame n is 2131231684 + n, so frame 15 is 2131231699.
   */
  public static final int ic_group_expand_00 = 2131231684;

  public static final int ic_group_expand_01 = 2131231685;

  public static final int ic_group_expand_02 = 2131231686;

  public static final int ic_group_expand_03 = 2131231687;

  public static final int ic_group_expand_04 = 2131231688;

  public static final int ic_group_expand_05 = 2131231689;

  public static final int ic_group_expand_06 = 2131231690;

  public static final int ic_group_expand_07 = 2131231691;

  public static final int ic_group_expand_08 = 2131231692;

  public static final int ic_group_expand_09 = 2131231693;

  public static final int ic_group_expand_10 = 2131231694;

  public static final int ic_group_expand_11 = 2131231695;

  public static final int ic_group_expand_12 = 2131231696;

  public static final int ic_group_expand_13 = 2131231697;

  public static final int ic_group_expand_14 = 2131231698;

  public static final int ic_group_expand_15 = 2131231699;

  public static final int ic_media_pause_dark = 2131231726;

  public static final int ic_media_pause_light = 2131231727;

  public static final int ic_media_play_dark = 2131231728;

  public static final int ic_media_play_light = 2131231729;

  public static final int ic_media_stop_dark = 2131231730;

  public static final int ic_media_stop_light = 2131231731;

  /**
   * The connected frames 00 to 30 alternate dark and light. Dark frame n is 2131231739 + 2n and
   * its light twin is one more. For example, n = 10 gives 2131231759 and 2131231760. The run of 62
   * values ends at 2131231800.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231739;

  public static final int ic_mr_button_connected_00_light = 2131231740;

  public static final int ic_mr_button_connected_01_dark = 2131231741;

  public static final int ic_mr_button_connected_01_light = 2131231742;

  public static final int ic_mr_button_connected_02_dark = 2131231743;

  public static final int ic_mr_button_connected_02_light = 2131231744;

  public static final int ic_mr_button_connected_03_dark = 2131231745;

  public static final int ic_mr_button_connected_03_light = 2131231746;

  public static final int ic_mr_button_connected_04_dark = 2131231747;

  public static final int ic_mr_button_connected_04_light = 2131231748;

  public static final int ic_mr_button_connected_05_dark = 2131231749;

  public static final int ic_mr_button_connected_05_light = 2131231750;

  public static final int ic_mr_button_connected_06_dark = 2131231751;

  public static final int ic_mr_button_connected_06_light = 2131231752;

  public static final int ic_mr_button_connected_07_dark = 2131231753;

  public static final int ic_mr_button_connected_07_light = 2131231754;

  public static final int ic_mr_button_connected_08_dark = 2131231755;

  public static final int ic_mr_button_connected_08_light = 2131231756;

  public static final int ic_mr_button_connected_09_dark = 2131231757;

  public static final int ic_mr_button_connected_09_light = 2131231758;

  public static final int ic_mr_button_connected_10_dark = 2131231759;

  public static final int ic_mr_button_connected_10_light = 2131231760;

  public static final int ic_mr_button_connected_11_dark = 2131231761;

  public static final int ic_mr_button_connected_11_light = 2131231762;

  public static final int ic_mr_button_connected_12_dark = 2131231763;

  public static final int ic_mr_button_connected_12_light = 2131231764;

  public static final int ic_mr_button_connected_13_dark = 2131231765;

  public static final int ic_mr_button_connected_13_light = 2131231766;

  public static final int ic_mr_button_connected_14_dark = 2131231767;

  public static final int ic_mr_button_connected_14_light = 2131231768;

  public static final int ic_mr_button_connected_15_dark = 2131231769;

  public static final int ic_mr_button_connected_15_light = 2131231770;

  public static final int ic_mr_button_connected_16_dark = 2131231771;

  public static final int ic_mr_button_connected_16_light = 2131231772;

  public static final int ic_mr_button_connected_17_dark = 2131231773;

  public static final int ic_mr_button_connected_17_light = 2131231774;

  public static final int ic_mr_button_connected_18_dark = 2131231775;

  public static final int ic_mr_button_connected_18_light = 2131231776;

  public static final int ic_mr_button_connected_19_dark = 2131231777;

  public static final int ic_mr_button_connected_19_light = 2131231778;

  public static final int ic_mr_button_connected_20_dark = 2131231779;

  public static final int ic_mr_button_connected_20_light = 2131231780;

  public static final int ic_mr_button_connected_21_dark = 2131231781;

  public static final int ic_mr_button_connected_21_light = 2131231782;

  public static final int ic_mr_button_connected_22_dark = 2131231783;

  public static final int ic_mr_button_connected_22_light = 2131231784;

  public static final int ic_mr_button_connected_23_dark = 2131231785;

  public static final int ic_mr_button_connected_23_light = 2131231786;

  public static final int ic_mr_button_connected_24_dark = 2131231787;

  public static final int ic_mr_button_connected_24_light = 2131231788;

  public static final int ic_mr_button_connected_25_dark = 2131231789;

  public static final int ic_mr_button_connected_25_light = 2131231790;

  public static final int ic_mr_button_connected_26_dark = 2131231791;

  public static final int ic_mr_button_connected_26_light = 2131231792;

  public static final int ic_mr_button_connected_27_dark = 2131231793;

  public static final int ic_mr_button_connected_27_light = 2131231794;

  public static final int ic_mr_button_connected_28_dark = 2131231795;

  public static final int ic_mr_button_connected_28_light = 2131231796;

  public static final int ic_mr_button_connected_29_dark = 2131231797;

  public static final int ic_mr_button_connected_29_light = 2131231798;

  public static final int ic_mr_button_connected_30_dark = 2131231799;

  public static final int ic_mr_button_connected_30_light = 2131231800;

  /**
   * The connecting frames follow on directly with the same dark/light alternation. Dark frame n is
   * 2131231801 + 2n, so frame 30 is 2131231861 and its light twin is 2131231862.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231801;

  public static final int ic_mr_button_connecting_00_light = 2131231802;

  public static final int ic_mr_button_connecting_01_dark = 2131231803;

  public static final int ic_mr_button_connecting_01_light = 2131231804;

  public static final int ic_mr_button_connecting_02_dark = 2131231805;

  public static final int ic_mr_button_connecting_02_light = 2131231806;

  public static final int ic_mr_button_connecting_03_dark = 2131231807;

  public static final int ic_mr_button_connecting_03_light = 2131231808;

  public static final int ic_mr_button_connecting_04_dark = 2131231809;

  public static final int ic_mr_button_connecting_04_light = 2131231810;

  public static final int ic_mr_button_connecting_05_dark = 2131231811;

  public static final int ic_mr_button_connecting_05_light = 2131231812;

  public static final int ic_mr_button_connecting_06_dark = 2131231813;

  public static final int ic_mr_button_connecting_06_light = 2131231814;

  public static final int ic_mr_button_connecting_07_dark = 2131231815;

  public static final int ic_mr_button_connecting_07_light = 2131231816;

  public static final int ic_mr_button_connecting_08_dark = 2131231817;

  public static final int ic_mr_button_connecting_08_light = 2131231818;

  public static final int ic_mr_button_connecting_09_dark = 2131231819;

  public static final int ic_mr_button_connecting_09_light = 2131231820;

  public static final int ic_mr_button_connecting_10_dark = 2131231821;

  public static final int ic_mr_button_connecting_10_light = 2131231822;

  public static final int ic_mr_button_connecting_11_dark = 2131231823;

  public static final int ic_mr_button_connecting_11_light = 2131231824;

  public static final int ic_mr_button_connecting_12_dark = 2131231825;

  public static final int ic_mr_button_connecting_12_light = 2131231826;

  public static final int ic_mr_button_connecting_13_dark = 2131231827;

  public static final int ic_mr_button_connecting_13_light = 2131231828;

  public static final int ic_mr_button_connecting_14_dark = 2131231829;

  public static final int ic_mr_button_connecting_14_light = 2131231830;

  public static final int ic_mr_button_connecting_15_dark = 2131231831;

  public static final int ic_mr_button_connecting_15_light = 2131231832;

  public static final int ic_mr_button_connecting_16_dark = 2131231833;

  public static final int ic_mr_button_connecting_16_light = 2131231834;

  public static final int ic_mr_button_connecting_17_dark = 2131231835;

  public static final int ic_mr_button_connecting_17_light = 2131231836;

  public static final int ic_mr_button_connecting_18_dark = 2131231837;

  public static final int ic_mr_button_connecting_18_light = 2131231838;

  public static final int ic_mr_button_connecting_19_dark = 2131231839;

  public static final int ic_mr_button_connecting_19_light = 2131231840;

  public static final int ic_mr_button_connecting_20_dark = 2131231841;

  public static final int ic_mr_button_connecting_20_light = 2131231842;

  public static final int ic_mr_button_connecting_21_dark = 2131231843;

  public static final int ic_mr_button_connecting_21_light = 2131231844;

  public static final int ic_mr_button_connecting_22_dark = 2131231845;

  public static final int ic_mr_button_connecting_22_light = 2131231846;

  public static final int ic_mr_button_connecting_23_dark = 2131231847;

  public static final int ic_mr_button_connecting_23_light = 2131231848;

  public static final int ic_mr_button_connecting_24_dark = 2131231849;

  public static final int ic_mr_button_connecting_24_light = 2131231850;

  public static final int ic_mr_button_connecting_25_dark = 2131231851;

  public static final int ic_mr_button_connecting_25_light = 2131231852;

  public static final int ic_mr_button_connecting_26_dark = 2131231853;

  public static final int ic_mr_button_connecting_26_light = 2131231854;

  public static final int ic_mr_button_connecting_27_dark = 2131231855;

  public static final int ic_mr_button_connecting_27_light = 2131231856;

  public static final int ic_mr_button_connecting_28_dark = 2131231857;

  public static final int ic_mr_button_connecting_28_light = 2131231858;

  public static final int ic_mr_button_connecting_29_dark = 2131231859;

  public static final int ic_mr_button_connecting_29_light = 2131231860;

  public static final int ic_mr_button_connecting_30_dark = 2131231861;

  public static final int ic_mr_button_connecting_30_light = 2131231862;

  /**
   * The disabled and disconnected pairs take 2131231863 to 2131231866, and ic_mr_button_grey
   * closes this run at 2131231867.
   */
  public static final int ic_mr_button_disabled_dark = 2131231863;

  public static final int ic_mr_button_disabled_light = 2131231864;

  public static final int ic_mr_button_disconnected_dark = 2131231865;

  public static final int ic_mr_button_disconnected_light = 2131231866;

  public static final int ic_mr_button_grey = 2131231867;

  /**
   * This value is 74 above ic_mr_button_grey. It is far from ic_checked_checkbox (2131231624), so
   * the checked and unchecked icons are not neighbours.
   */
  public static final int ic_unchecked_checkbox = 2131231941;

  public static final int ic_vol_mute = 2131231965;

  /**
   * Name order puts the group entries between the speaker pair, so speaker_dark is 2131231966 and
   * speaker_light is 2131231969. The dark/light-plus-one pattern of the frame runs does not hold
   * here.
   */
  public static final int ic_vol_type_speaker_dark = 2131231966;

  public static final int ic_vol_type_speaker_group_dark = 2131231967;

  public static final int ic_vol_type_speaker_group_light = 2131231968;

  public static final int ic_vol_type_speaker_light = 2131231969;

  public static final int ic_vol_type_tv_dark = 2131231970;

  public static final int ic_vol_type_tv_light = 2131231971;

  public static final int ic_vol_unmute = 2131231972;

  /**
   * The mr_ group starts at 2131232082. Connected, connecting and plain buttons come in dark/light
   * pairs, and each static variant sits one above its plain form, for example 2131232086 and
   * 2131232087.
   */
  public static final int mr_button_connected_dark = 2131232082;

  public static final int mr_button_connected_light = 2131232083;

  public static final int mr_button_connecting_dark = 2131232084;

  public static final int mr_button_connecting_light = 2131232085;

  public static final int mr_button_dark = 2131232086;

  public static final int mr_button_dark_static = 2131232087;

  public static final int mr_button_light = 2131232088;

  public static final int mr_button_light_static = 2131232089;

  /**
   * This is a blank final with no initializer, so it is not a constant variable and cannot be used
   * as a case label. Reading it forces DrawableIds to initialize, and its value 2131232090 comes
   * only from the static block.
   */
  public static final int mr_cast_checkbox;

  public static final int mr_cast_group_seekbar_track = 2131232091;

  /**
   * Like mr_cast_checkbox, this is a blank final. Its value 2131232092 fills the gap between
   * mr_cast_group_seekbar_track (2131232091) and mr_cast_route_seekbar_track (2131232093).
   */
  public static final int mr_cast_mute_button;

  public static final int mr_cast_route_seekbar_track = 2131232093;

  public static final int mr_cast_stop = 2131232094;

  public static final int mr_cast_thumb = 2131232095;

  public static final int mr_dialog_close_dark = 2131232096;

  public static final int mr_dialog_close_light = 2131232097;

  public static final int mr_dialog_material_background_dark = 2131232098;

  public static final int mr_dialog_material_background_light = 2131232099;

  /**
   * Both group fields are blank finals set to 2131232100 and 2131232101 by the static block. Those
   * values fall between mr_dialog_material_background_light (2131232099) and mr_media_pause_dark
   * (2131232102).
   */
  public static final int mr_group_collapse;

  public static final int mr_group_expand;

  /**
   * The media pause, play and stop icons take six consecutive values, 2131232102 to 2131232107, as
   * dark/light pairs in name order.
   */
  public static final int mr_media_pause_dark = 2131232102;

  public static final int mr_media_pause_light = 2131232103;

  public static final int mr_media_play_dark = 2131232104;

  public static final int mr_media_play_light = 2131232105;

  public static final int mr_media_stop_dark = 2131232106;

  public static final int mr_media_stop_light = 2131232107;

  public static final int mr_vol_type_audiotrack_dark = 2131232108;

  public static final int mr_vol_type_audiotrack_light = 2131232109;

  /**
   * The notification_ and notify_ entries form one unbroken run of twelve values, 2131232131 to
   * 2131232142.
   */
  public static final int notification_action_background = 2131232131;

  public static final int notification_bg = 2131232132;

  public static final int notification_bg_low = 2131232133;

  public static final int notification_bg_low_normal = 2131232134;

  public static final int notification_bg_low_pressed = 2131232135;

  public static final int notification_bg_normal = 2131232136;

  public static final int notification_bg_normal_pressed = 2131232137;

  public static final int notification_icon_background = 2131232138;

  public static final int notification_template_icon_bg = 2131232139;

  public static final int notification_template_icon_low_bg = 2131232140;

  public static final int notification_tile_bg = 2131232141;

  public static final int notify_panel_notification_icon_bg = 2131232142;

  /**
   * The tooltip frames sit 148 above the notify_panel entry, at 2131232290 and 2131232291, and
   * carry the highest values in this class.
   */
  public static final int tooltip_frame_dark = 2131232290;

  public static final int tooltip_frame_light = 2131232291;

  // Assigned at class initialization, so these are not inlined as compile-time constants
  static {
    // Java requires each blank static final to be assigned exactly once in a static initializer,
    // so a dropped or repeated line here fails compilation. Reading a field that has a constant
    // initializer does not start class initialization, but reading any of these four does, and
    // this block runs before the value is returned.
    mr_cast_checkbox = 2131232090;
    mr_cast_mute_button = 2131232092;
    // The assignment order inside the block does not matter, because no statement here reads
    // another field.
    mr_group_collapse = 2131232100;
    mr_group_expand = 2131232101;
  }
}
