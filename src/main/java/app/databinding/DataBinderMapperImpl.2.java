package app.databinding;

import android.util.SparseIntArray;

import com.live.videochat.india.R;

import OooO0Oo.OooOO0o.OooO0Oo_2;

// Maps layout resource ids to their integer codes.
public class DataBinderMapperImpl extends OooO0Oo_2 {
  /**
   * Capacity 372 is exactly the number of put calls below, so the backing key and value arrays are
   * sized once and never regrown during class initialization. A layout added without raising this
   * number still works, because SparseIntArray grows on demand, but that costs one reallocation
   * and copy. Lookups go through get(layoutId), which returns 0 for a key that was never put. No
   * entry maps to 0, so 0 always means the layout has no code here. The static block runs once
   * under the JVM's class initialization lock, so every thread that uses this class sees the
   * complete table. Nothing in this class writes to it after that block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  static {
    // Codes run densely from 1 to 372 in the alphabetical order of the layout names, not in the
    // numeric order of the R.layout ids. Keys are the generated resource ids. Each put does a
    // binary search and then inserts into sorted arrays, so an id that arrives below an existing
    // key shifts all the larger entries. Each layout name appears once; a second put with the same
    // id would replace the earlier code rather than add an entry. Changing the number on any line
    // changes the value returned for that layout. A new layout keeps every existing code stable
    // only if it takes the next free code, 373, with the capacity raised to match, even though
    // that breaks the alphabetical sequence. Inserting it at its place in name order instead
    // shifts every later code by one. The activity_ layouts hold codes 1 to 43.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activity_page, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_billing, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_transparent, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_coins, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_album, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_album_upload, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_picture, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fortumo_products, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ft_countries, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_greet, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_edit, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck_draw, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_chat, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_products, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prize, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pt_products, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_match, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_pay_user, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_page, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_cities, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_country, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_self_upgrade_dialog, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_edit, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_actions, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upi_layout, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_preview, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_photo, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpager, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_violation, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_container, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_report, 43);
    // Codes 44 to 46 belong to layouts without a shared prefix. They sit between the activity and
    // chat groups only because of where their names sort.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_layout, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_layout, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_preview_layout, 46);
    // Chat item codes run from 47 to 70. All receiver variants (47 to 60) come before all send
    // variants (61 to 70) because "rec" sorts before "send". Matching receiver and send layouts
    // are not at a fixed distance. Receiver gift is 51 and send gift is 64, a gap of 13. Receiver
    // text is 57 and send text is 67, a gap of 10. The gap changes because some receiver layouts,
    // such as jump, manager and story_qa, have no send counterpart. A send code cannot be derived
    // from a receiver code by arithmetic; look each one up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_rec_viloate, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_askfor_gift_pic, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_chat_invite, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_demand_gift, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_gift, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_jump, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_manager, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_picture, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_sticker, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_story_qa, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_text, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_video, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_video_call, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_receiver_voice, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_askfor_gift_pic, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_chat_invite, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_demand_gift, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_gift, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_picture, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_sticker, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_text, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_video, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_video_call, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_send_voice, 70);
    // Codes 71 to 73 again come from names without a common prefix and only fill the gap before
    // the dialog group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consume_free_message_remain_item, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_message_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_view, 73);
    // The dialog_ layouts hold codes 74 to 142. Their positions come purely from alphabetical
    // order; for example dialog_base is 79 and dialog_simple is 128.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_info, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_info_anchor, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_login, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_message, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_balance_not_enough, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_block, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_btn_layout, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cloud_anchors, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complain, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_complain_message, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conis_not_enough, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connection_conflict, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_count_down, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_reward, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_progress, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_exit, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_facebook_migrate, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_coins, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_green, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greet_language_chose_list, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greet_select, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_income_report, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_learn_more, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_cost, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_recharge, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_reminder, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_reminder, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_fail, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_success, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_migrate_success, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mtach_card, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mtach_give, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_payment, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_msg_tip_planb, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_requirement, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo_greet, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_chat, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_chat_reject, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_enjoy, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_five_star, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_suggestion, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rating, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_coins, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_white, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_retry, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_sms_rule, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_gift_for_unlock, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_skip, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_star_info, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_story_line_question, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_greet, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip_create_account, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unblock, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_chat_close, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_insufficient, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_vip_subscribe, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_vip_subscribe_success, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_gift, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zoom, 142);
    // Codes 143 to 145 are standalone layouts placed by name between the dialog and fragment
    // groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_dialog_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_tips, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fix_image_item, 145);
    // The fragment_ layouts hold codes 146 to 190.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reply_dialog, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_list, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_list2, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_video, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_room, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_report, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_reply_dialog, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_dialog, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fake_connecting, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_illegal_name, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintanance_dialog, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintanance_prepare_dialog, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_connect, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_anchor, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_content, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_anchor_list, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_dialog, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_bind_dialog, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_holder, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prohibited_dialog, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_denied_dialog, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_detail, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_switch, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_of_service_dialog, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_container, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_message, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_detail, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_edit, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_history, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_dialog, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_user_dialog, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waiting, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_inner, 190);
    // Codes 191 to 199 are mixed-prefix layouts that sort between the fragment and item groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_invite_message_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_message_empty_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_mine_anchor, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_blur_tips_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_fragment_layout, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_top_up_layout, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_crop_layout, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_include, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoke_item_layout, 199);
    // The item_ layouts hold codes 200 to 245.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_us_view, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blocked_user, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charm_rank, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charming_rank_top, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_anchor_footer, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_footer, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_header, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_office_footer, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_album, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cloud_album_add, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_report, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fpay_country, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_greet_anchor_info, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_greet_gift, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_header, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_more, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_divice, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_load, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_vcard, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_status, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_binding, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_received_gift, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_pay, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_pay_user, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_support, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply_edit, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_rank, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rich_rank_top, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_country, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_view, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_image, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_line, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_banner, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_history, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_coda_p_product, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_ft_product, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_gp_p_product, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pt_p_product, 245);
    // The layout_ layouts hold codes 246 to 266.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_sms_status, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_video_locked, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_album_empty, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_conversation_list_match_entry, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_live, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emoji_unlock, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_data, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tab, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_entry_first_show, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_entry_icon, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_icons, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_chat_entry_icon, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_gift, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multi_payment_item, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_failed, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_success, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_bind_warning, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_type, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_to_edit, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_chat_entry_icon, 266);
    // From here to the view_ group, codes 267 to 330 follow name order across many small prefixes
    // rather than one family.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_more_content, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_more_content_no_title, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_income_report, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lottery_entry_layout, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.luck_item_view, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_button, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_calling_page, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_connect_page, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_exit_dialog, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_page_initial, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_progress, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_waiting_page, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_header, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_pricing_layout, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_sku_item, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messages_coin_recharge, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.migrate_dialog, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_payment_detail_item, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_text_item_view, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_gallery_dialog_item, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_gallery_layout, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pment_invoke_layout, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_delete_conversation, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_message_long_click, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_payment_item_layout, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_chat_header, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_group_profile, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remain_time_layout, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_p_fragment, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skuitem_flag_view, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speak_item_layout, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_layout, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_text, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_text_message, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_sticker, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_video_emoji, 304);
    // The received and sent video item views pair up at a constant distance of 4. Emoji is 319 and
    // 323, gift is 320 and 324, and text is 321 and 325. This holds only while no name that sorts
    // between them is added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_album, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_detail, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_up_dialog_layout, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_up_item_layout, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_item_select_layout, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upi_pay_fragment, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_beauty, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_emoji_item, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_emojis, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_gifts, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_message_input, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_prop_item, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_emoji_item_view, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_gift_item_view, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_received_text_item_view, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_recharge, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_emoji_item_view, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_gift_item_view, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sent_text_item_view, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sku_item, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_sticker_item, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_stickers, 328);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_vip_subscribe_item_view, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_widgets_fragment, 330);
    // The view_ layouts hold codes 331 to 367.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_page, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_alarm, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_image, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_item, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_album_video, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_buy_coins, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_bar, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_image, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_city_group, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coins_number, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_count_down, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_detail_video, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_view, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_cloud_anchor, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_dialog_recharge, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_live_dialog_recharge, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_live_suggest_recharge, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_vip, 350);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_sticker, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mgrmessage_item, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_greet, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_not_vip, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_help, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_received_gifts, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_send_state, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_count_down, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_item, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_fans, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_translation_state, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trumpet_queue, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item_hint, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_price, 367);
    // Codes 368 to 372 close the sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_view_pager_item, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_tip, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_payment_layout, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_layout, 371);
    // This last entry's code, 372, equals both the highest code and the capacity given above. Keep
    // all three equal when appending, so the numbering stays dense and the arrays are presized
    // exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_report_index_item, 372);
  }
}
