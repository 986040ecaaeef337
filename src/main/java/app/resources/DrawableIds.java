/*
 * Holds named int ids for drawable resources as public static final fields of a final class that
 * has no methods; callers read a field by name and pass the int on wherever a drawable id is
 * taken. Most fields are initialized in their declarations, so javac copies those values into
 * every class that reads them. Four fields are blank finals that the static block at the end fills
 * in, so reading any of them triggers initialization of this class instead. Values rise with each
 * declaration, in the same order the names sort, with gaps between some neighbours.
 */
package app.resources;

/**
 * Each field is an independent int, and no field refers to another. Reordering declarations
 * changes nothing at runtime. Editing a literal changes only that one id, and for the inlined
 * constants it reaches other classes only after they are recompiled, because they hold a copy of
 * the old value.
 */
public final class DrawableIds {
  /**
   * The abc_ run starts here at 2131230729 and ends at abc_vector_test with 2131230807. Most
   * neighbours differ by 1, but not all, so an id must never be computed from another one by
   * adding an offset.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

  public static final int abc_action_bar_item_background_material = 2131230730;

  public static final int abc_btn_borderless_material = 2131230731;

  public static final int abc_btn_check_material = 2131230732;

  public static final int abc_btn_check_material_anim = 2131230733;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;

  public static final int abc_btn_colored_material = 2131230736;

  public static final int abc_btn_default_mtrl_shape = 2131230737;

  public static final int abc_btn_radio_material = 2131230738;

  public static final int abc_btn_radio_material_anim = 2131230739;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;

  public static final int abc_cab_background_internal_bg = 2131230744;

  public static final int abc_cab_background_top_material = 2131230745;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230746;

  public static final int abc_control_background_material = 2131230747;

  public static final int abc_dialog_material_background = 2131230748;

  public static final int abc_edit_text_material = 2131230749;

  public static final int abc_ic_ab_back_material = 2131230750;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;

  public static final int abc_ic_clear_material = 2131230752;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;

  public static final int abc_ic_go_search_api_material = 2131230754;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;

  public static final int abc_ic_menu_overflow_material = 2131230757;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;

  public static final int abc_ic_search_api_material = 2131230761;

  public static final int abc_ic_voice_search_api_material = 2131230762;

  public static final int abc_item_background_holo_dark = 2131230763;

  public static final int abc_item_background_holo_light = 2131230764;

  public static final int abc_list_divider_material = 2131230765;

  public static final int abc_list_divider_mtrl_alpha = 2131230766;

  public static final int abc_list_focused_holo = 2131230767;

  public static final int abc_list_longpressed_holo = 2131230768;

  public static final int abc_list_pressed_holo_dark = 2131230769;

  public static final int abc_list_pressed_holo_light = 2131230770;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230771;

  public static final int abc_list_selector_background_transition_holo_light = 2131230772;

  public static final int abc_list_selector_disabled_holo_dark = 2131230773;

  public static final int abc_list_selector_disabled_holo_light = 2131230774;

  public static final int abc_list_selector_holo_dark = 2131230775;

  public static final int abc_list_selector_holo_light = 2131230776;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;

  public static final int abc_popup_background_mtrl_mult = 2131230778;

  public static final int abc_ratingbar_indicator_material = 2131230779;

  public static final int abc_ratingbar_material = 2131230780;

  public static final int abc_ratingbar_small_material = 2131230781;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230786;

  public static final int abc_seekbar_thumb_material = 2131230787;

  public static final int abc_seekbar_tick_mark_material = 2131230788;

  public static final int abc_seekbar_track_material = 2131230789;

  public static final int abc_spinner_mtrl_am_alpha = 2131230790;

  public static final int abc_spinner_textfield_background_material = 2131230791;

  /**
   * Here the run skips: abc_spinner_textfield_background_material is 2131230791 and this field is
   * 2131230794, a step of 3. Adding 1 to the spinner id would give a value that no field in this
   * class holds.
   */
  public static final int abc_switch_thumb_material = 2131230794;

  public static final int abc_switch_track_mtrl_alpha = 2131230795;

  public static final int abc_tab_indicator_material = 2131230796;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230797;

  public static final int abc_text_cursor_material = 2131230798;

  /**
   * A second skip: abc_text_cursor_material is 2131230798 and this field is 2131230802, a step of
   * 4. abc_text_cursor sorts before abc_textfield because the underscore character comes before
   * the letter f, which matches the order of the values.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230802;

  public static final int abc_textfield_default_mtrl_alpha = 2131230803;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230804;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230805;

  public static final int abc_textfield_search_material = 2131230806;

  public static final int abc_vector_test = 2131230807;

  /**
   * The btn_ fields open a new range well above the abc_ ones: 2131231132 minus 2131230807 is 325.
   * The btn_checkbox group is consecutive from 2131231132 to 2131231135.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231132;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231133;

  public static final int btn_checkbox_unchecked_mtrl = 2131231134;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231135;

  /**
   * The btn_radio group starts 58 above the last checkbox id (2131231135 plus 58 gives 2131231193)
   * and then runs consecutively to 2131231196.
   */
  public static final int btn_radio_off_mtrl = 2131231193;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231194;

  public static final int btn_radio_on_mtrl = 2131231195;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231196;

  /**
   * The ic_ fields begin here at 2131231684. Within this prefix the order is also alphabetical:
   * audiotrack, checked, dialog, group, media, mr, unchecked, vol.
   */
  public static final int ic_audiotrack_dark = 2131231684;

  public static final int ic_audiotrack_light = 2131231685;

  public static final int ic_checked_checkbox = 2131231692;

  public static final int ic_dialog_close_dark = 2131231710;

  public static final int ic_dialog_close_light = 2131231711;

  /**
   * The sixteen collapse frames, 00 to 15, are consecutive: 2131231739 plus 15 gives 2131231754,
   * which is ic_group_collapse_15. Any frame id found by offset from _00 holds only while this run
   * stays unbroken.
   */
  public static final int ic_group_collapse_00 = 2131231739;

  public static final int ic_group_collapse_01 = 2131231740;

  public static final int ic_group_collapse_02 = 2131231741;

  public static final int ic_group_collapse_03 = 2131231742;

  public static final int ic_group_collapse_04 = 2131231743;

  public static final int ic_group_collapse_05 = 2131231744;

  public static final int ic_group_collapse_06 = 2131231745;

  public static final int ic_group_collapse_07 = 2131231746;

  public static final int ic_group_collapse_08 = 2131231747;

  public static final int ic_group_collapse_09 = 2131231748;

  public static final int ic_group_collapse_10 = 2131231749;

  public static final int ic_group_collapse_11 = 2131231750;

  public static final int ic_group_collapse_12 = 2131231751;

  public static final int ic_group_collapse_13 = 2131231752;

  public static final int ic_group_collapse_14 = 2131231753;

  public static final int ic_group_collapse_15 = 2131231754;

  /**
   * The expand frames continue directly after the collapse frames, so ic_group_collapse_15 plus 1
   * gives 2131231755 here. Expand frame n is 2131231755 plus n, and frame 15 is 2131231770.
   */
  public static final int ic_group_expand_00 = 2131231755;

  public static final int ic_group_expand_01 = 2131231756;

  public static final int ic_group_expand_02 = 2131231757;

  public static final int ic_group_expand_03 = 2131231758;

  public static final int ic_group_expand_04 = 2131231759;

  public static final int ic_group_expand_05 = 2131231760;

  public static final int ic_group_expand_06 = 2131231761;

  public static final int ic_group_expand_07 = 2131231762;

  public static final int ic_group_expand_08 = 2131231763;

  public static final int ic_group_expand_09 = 2131231764;

  public static final int ic_group_expand_10 = 2131231765;

  public static final int ic_group_expand_11 = 2131231766;

  public static final int ic_group_expand_12 = 2131231767;

  public static final int ic_group_expand_13 = 2131231768;

  public static final int ic_group_expand_14 = 2131231769;

  public static final int ic_group_expand_15 = 2131231770;

  /**
   * Each media icon comes as a dark and light pair on adjacent values, with dark first because it
   * sorts first. The pause, play and stop pairs run from 2131231800 to 2131231805.
   */
  public static final int ic_media_pause_dark = 2131231800;

  public static final int ic_media_pause_light = 2131231801;

  public static final int ic_media_play_dark = 2131231802;

  public static final int ic_media_play_light = 2131231803;

  public static final int ic_media_stop_dark = 2131231804;

  public static final int ic_media_stop_light = 2131231805;

  /**
   * The connected frames 00 to 30 alternate dark then light. Frame n dark is 2131231811 plus 2n,
   * and light is one more. For n equal to 15 that gives 2131231841 and 2131231842, which match the
   * _15 fields. Frame 30 light is 2131231872, the 62nd value of the run.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231811;

  public static final int ic_mr_button_connected_00_light = 2131231812;

  public static final int ic_mr_button_connected_01_dark = 2131231813;

  public static final int ic_mr_button_connected_01_light = 2131231814;

  public static final int ic_mr_button_connected_02_dark = 2131231815;

  public static final int ic_mr_button_connected_02_light = 2131231816;

  public static final int ic_mr_button_connected_03_dark = 2131231817;

  public static final int ic_mr_button_connected_03_light = 2131231818;

  public static final int ic_mr_button_connected_04_dark = 2131231819;

  public static final int ic_mr_button_connected_04_light = 2131231820;

  public static final int ic_mr_button_connected_05_dark = 2131231821;

  public static final int ic_mr_button_connected_05_light = 2131231822;

  public static final int ic_mr_button_connected_06_dark = 2131231823;

  public static final int ic_mr_button_connected_06_light = 2131231824;

  public static final int ic_mr_button_connected_07_dark = 2131231825;

  public static final int ic_mr_button_connected_07_light = 2131231826;

  public static final int ic_mr_button_connected_08_dark = 2131231827;

  public static final int ic_mr_button_connected_08_light = 2131231828;

  public static final int ic_mr_button_connected_09_dark = 2131231829;

  public static final int ic_mr_button_connected_09_light = 2131231830;

  public static final int ic_mr_button_connected_10_dark = 2131231831;

  public static final int ic_mr_button_connected_10_light = 2131231832;

  public static final int ic_mr_button_connected_11_dark = 2131231833;

  public static final int ic_mr_button_connected_11_light = 2131231834;

  public static final int ic_mr_button_connected_12_dark = 2131231835;

  public static final int ic_mr_button_connected_12_light = 2131231836;

  public static final int ic_mr_button_connected_13_dark = 2131231837;

  public static final int ic_mr_button_connected_13_light = 2131231838;

  public static final int ic_mr_button_connected_14_dark = 2131231839;

  public static final int ic_mr_button_connected_14_light = 2131231840;

  public static final int ic_mr_button_connected_15_dark = 2131231841;

  public static final int ic_mr_button_connected_15_light = 2131231842;

  public static final int ic_mr_button_connected_16_dark = 2131231843;

  public static final int ic_mr_button_connected_16_light = 2131231844;

  public static final int ic_mr_button_connected_17_dark = 2131231845;

  public static final int ic_mr_button_connected_17_light = 2131231846;

  public static final int ic_mr_button_connected_18_dark = 2131231847;

  public static final int ic_mr_button_connected_18_light = 2131231848;

  public static final int ic_mr_button_connected_19_dark = 2131231849;

  public static final int ic_mr_button_connected_19_light = 2131231850;

  public static final int ic_mr_button_connected_20_dark = 2131231851;

  public static final int ic_mr_button_connected_20_light = 2131231852;

  public static final int ic_mr_button_connected_21_dark = 2131231853;

  public static final int ic_mr_button_connected_21_light = 2131231854;

  public static final int ic_mr_button_connected_22_dark = 2131231855;

  public static final int ic_mr_button_connected_22_light = 2131231856;

  public static final int ic_mr_button_connected_23_dark = 2131231857;

  public static final int ic_mr_button_connected_23_light = 2131231858;

  public static final int ic_mr_button_connected_24_dark = 2131231859;

  public static final int ic_mr_button_connected_24_light = 2131231860;

  public static final int ic_mr_button_connected_25_dark = 2131231861;

  public static final int ic_mr_button_connected_25_light = 2131231862;

  public static final int ic_mr_button_connected_26_dark = 2131231863;

  public static final int ic_mr_button_connected_26_light = 2131231864;

  public static final int ic_mr_button_connected_27_dark = 2131231865;

  public static final int ic_mr_button_connected_27_light = 2131231866;

  public static final int ic_mr_button_connected_28_dark = 2131231867;

  public static final int ic_mr_button_connected_28_light = 2131231868;

  public static final int ic_mr_button_connected_29_dark = 2131231869;

  public static final int ic_mr_button_connected_29_light = 2131231870;

  public static final int ic_mr_button_connected_30_dark = 2131231871;

  public static final int ic_mr_button_connected_30_light = 2131231872;

  /**
   * The connecting frames follow the same pattern straight after connected_30_light. Frame n dark
   * is 2131231873 plus 2n, and light is one more. For n equal to 30 that gives 2131231933 and
   * 2131231934, which match the last two fields of the run.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231873;

  public static final int ic_mr_button_connecting_00_light = 2131231874;

  public static final int ic_mr_button_connecting_01_dark = 2131231875;

  public static final int ic_mr_button_connecting_01_light = 2131231876;

  public static final int ic_mr_button_connecting_02_dark = 2131231877;

  public static final int ic_mr_button_connecting_02_light = 2131231878;

  public static final int ic_mr_button_connecting_03_dark = 2131231879;

  public static final int ic_mr_button_connecting_03_light = 2131231880;

  public static final int ic_mr_button_connecting_04_dark = 2131231881;

  public static final int ic_mr_button_connecting_04_light = 2131231882;

  public static final int ic_mr_button_connecting_05_dark = 2131231883;

  public static final int ic_mr_button_connecting_05_light = 2131231884;

  public static final int ic_mr_button_connecting_06_dark = 2131231885;

  public static final int ic_mr_button_connecting_06_light = 2131231886;

  public static final int ic_mr_button_connecting_07_dark = 2131231887;

  public static final int ic_mr_button_connecting_07_light = 2131231888;

  public static final int ic_mr_button_connecting_08_dark = 2131231889;

  public static final int ic_mr_button_connecting_08_light = 2131231890;

  public static final int ic_mr_button_connecting_09_dark = 2131231891;

  public static final int ic_mr_button_connecting_09_light = 2131231892;

  public static final int ic_mr_button_connecting_10_dark = 2131231893;

  public static final int ic_mr_button_connecting_10_light = 2131231894;

  public static final int ic_mr_button_connecting_11_dark = 2131231895;

  public static final int ic_mr_button_connecting_11_light = 2131231896;

  public static final int ic_mr_button_connecting_12_dark = 2131231897;

  public static final int ic_mr_button_connecting_12_light = 2131231898;

  public static final int ic_mr_button_connecting_13_dark = 2131231899;

  public static final int ic_mr_button_connecting_13_light = 2131231900;

  public static final int ic_mr_button_connecting_14_dark = 2131231901;

  public static final int ic_mr_button_connecting_14_light = 2131231902;

  public static final int ic_mr_button_connecting_15_dark = 2131231903;

  public static final int ic_mr_button_connecting_15_light = 2131231904;

  public static final int ic_mr_button_connecting_16_dark = 2131231905;

  public static final int ic_mr_button_connecting_16_light = 2131231906;

  public static final int ic_mr_button_connecting_17_dark = 2131231907;

  public static final int ic_mr_button_connecting_17_light = 2131231908;

  public static final int ic_mr_button_connecting_18_dark = 2131231909;

  public static final int ic_mr_button_connecting_18_light = 2131231910;

  public static final int ic_mr_button_connecting_19_dark = 2131231911;

  public static final int ic_mr_button_connecting_19_light = 2131231912;

  public static final int ic_mr_button_connecting_20_dark = 2131231913;

  public static final int ic_mr_button_connecting_20_light = 2131231914;

  public static final int ic_mr_button_connecting_21_dark = 2131231915;

  public static final int ic_mr_button_connecting_21_light = 2131231916;

  public static final int ic_mr_button_connecting_22_dark = 2131231917;

  public static final int ic_mr_button_connecting_22_light = 2131231918;

  public static final int ic_mr_button_connecting_23_dark = 2131231919;

  public static final int ic_mr_button_connecting_23_light = 2131231920;

  public static final int ic_mr_button_connecting_24_dark = 2131231921;

  public static final int ic_mr_button_connecting_24_light = 2131231922;

  public static final int ic_mr_button_connecting_25_dark = 2131231923;

  public static final int ic_mr_button_connecting_25_light = 2131231924;

  public static final int ic_mr_button_connecting_26_dark = 2131231925;

  public static final int ic_mr_button_connecting_26_light = 2131231926;

  public static final int ic_mr_button_connecting_27_dark = 2131231927;

  public static final int ic_mr_button_connecting_27_light = 2131231928;

  public static final int ic_mr_button_connecting_28_dark = 2131231929;

  public static final int ic_mr_button_connecting_28_light = 2131231930;

  public static final int ic_mr_button_connecting_29_dark = 2131231931;

  public static final int ic_mr_button_connecting_29_light = 2131231932;

  public static final int ic_mr_button_connecting_30_dark = 2131231933;

  public static final int ic_mr_button_connecting_30_light = 2131231934;

  /**
   * The run carries on contiguously after the connecting frames. Disabled dark and light take
   * 2131231935 and 2131231936, disconnected takes 2131231937 and 2131231938, and grey takes
   * 2131231939. Disabled comes first because the letter a sorts before the letter c.
   */
  public static final int ic_mr_button_disabled_dark = 2131231935;

  public static final int ic_mr_button_disabled_light = 2131231936;

  public static final int ic_mr_button_disconnected_dark = 2131231937;

  public static final int ic_mr_button_disconnected_light = 2131231938;

  public static final int ic_mr_button_grey = 2131231939;

  public static final int ic_unchecked_checkbox = 2131232023;

  public static final int ic_vol_mute = 2131232047;

  /**
   * Dark and light are not adjacent here. Speaker dark is 2131232048 and speaker light is
   * 2131232051, because the two speaker_group names sort between them. So speaker dark plus 1
   * gives ic_vol_type_speaker_group_dark, not the light variant.
   */
  public static final int ic_vol_type_speaker_dark = 2131232048;

  public static final int ic_vol_type_speaker_group_dark = 2131232049;

  public static final int ic_vol_type_speaker_group_light = 2131232050;

  public static final int ic_vol_type_speaker_light = 2131232051;

  public static final int ic_vol_type_tv_dark = 2131232052;

  /**
   * ic_vol_unmute sorts after the tv names, so it takes 2131232054, one above
   * ic_vol_type_tv_light.
   */
  public static final int ic_vol_type_tv_light = 2131232053;

  public static final int ic_vol_unmute = 2131232054;

  /**
   * The mr_button fields run consecutively from 2131232168 to 2131232175. Because the names sort
   * that way, dark_static sits between dark and light.
   */
  public static final int mr_button_connected_dark = 2131232168;

  public static final int mr_button_connected_light = 2131232169;

  public static final int mr_button_connecting_dark = 2131232170;

  public static final int mr_button_connecting_light = 2131232171;

  public static final int mr_button_dark = 2131232172;

  public static final int mr_button_dark_static = 2131232173;

  public static final int mr_button_light = 2131232174;

  public static final int mr_button_light_static = 2131232175;

  /**
   * This is a blank final. The static block sets it to 2131232176, which falls exactly between
   * mr_button_light_static at 2131232175 and the next field at 2131232177. Other classes read it
   * at runtime instead of holding an inlined copy.
   */
  public static final int mr_cast_checkbox;

  public static final int mr_cast_group_seekbar_track = 2131232177;

  /**
   * This is also a blank final, set to 2131232178 in the static block. That fits between the group
   * seekbar track at 2131232177 and the route seekbar track at 2131232179.
   */
  public static final int mr_cast_mute_button;

  public static final int mr_cast_route_seekbar_track = 2131232179;

  public static final int mr_cast_stop = 2131232180;

  public static final int mr_cast_thumb = 2131232181;

  public static final int mr_dialog_close_dark = 2131232182;

  public static final int mr_dialog_close_light = 2131232183;

  public static final int mr_dialog_material_background_dark = 2131232184;

  public static final int mr_dialog_material_background_light = 2131232185;

  /**
   * This blank final and the next one are set to 2131232186 and 2131232187 in the static block.
   * That fills the space between the light dialog background at 2131232185 and the dark media
   * pause id at 2131232188.
   */
  public static final int mr_group_collapse;

  public static final int mr_group_expand;

  /**
   * The mr_media pairs are dark then light on adjacent values, from 2131232188 to 2131232193. The
   * mr_vol_type_audiotrack pair follows at 2131232194 and 2131232195.
   */
  public static final int mr_media_pause_dark = 2131232188;

  public static final int mr_media_pause_light = 2131232189;

  public static final int mr_media_play_dark = 2131232190;

  public static final int mr_media_play_light = 2131232191;

  public static final int mr_media_stop_dark = 2131232192;

  public static final int mr_media_stop_light = 2131232193;

  public static final int mr_vol_type_audiotrack_dark = 2131232194;

  public static final int mr_vol_type_audiotrack_light = 2131232195;

  /**
   * There are twelve notification fields on consecutive values from 2131232218 to 2131232229. The
   * notify_ field sorts after notification_tile_bg and takes the last of those values.
   */
  public static final int notification_action_background = 2131232218;

  public static final int notification_bg = 2131232219;

  public static final int notification_bg_low = 2131232220;

  public static final int notification_bg_low_normal = 2131232221;

  public static final int notification_bg_low_pressed = 2131232222;

  public static final int notification_bg_normal = 2131232223;

  public static final int notification_bg_normal_pressed = 2131232224;

  public static final int notification_icon_background = 2131232225;

  public static final int notification_template_icon_bg = 2131232226;

  public static final int notification_template_icon_low_bg = 2131232227;

  public static final int notification_tile_bg = 2131232228;

  public static final int notify_panel_notification_icon_bg = 2131232229;

  /**
   * The tooltip pair holds the highest values in the class, 2131232383 and 2131232384, after a gap
   * above 2131232229.
   */
  public static final int tooltip_frame_dark = 2131232383;

  public static final int tooltip_frame_light = 2131232384;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Java requires each blank static final to be assigned exactly once before initialization
    // ends. Dropping one of these lines, or assigning a field twice, fails to compile. Code that
    // switches on a drawable id can use the other fields as case labels but not these four,
    // because case labels must be constant expressions.
    mr_cast_checkbox = 2131232176;
    mr_cast_mute_button = 2131232178;
    // The JVM runs this block once, under its class-initialization lock. Any thread that reads
    // mr_group_collapse or mr_group_expand after initialization sees 2131232186 or 2131232187,
    // never the default 0.
    mr_group_collapse = 2131232186;
    mr_group_expand = 2131232187;
  }
}
