package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import com.live.videochat.india.R;
import java.util.HashMap;

/**
 * Maps layout resources to the string keys listed in LayoutIdMap. Each layout that takes part
 * appears once per folder variant. A layout added or renamed needs both its key string and its
 * R.layout reference changed together, and the counts used to size the two maps must be kept in
 * step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for one slot per distinct layout id: 372, one fewer than the string keys, because two
     * tags share a layout. The capacity is only a starting size. SparseIntArray grows past it on
     * demand, and a get for an absent key returns the default 0 rather than failing.
     */
    public static final SparseIntArray layoutLookup = new SparseIntArray(372);

    /**
     * Holder for the tag-to-layout map. A static nested class is initialized on its first active
     * use, not when the outer class loads. The 373 puts therefore run only once something touches
     * LayoutIdMap.layoutIds.
     */
    public static class LayoutIdMap {

        /**
         * Sized to the number of keys. With 373 requested, HashMap rounds the table up to 512
         * buckets, and at load factor 0.75 it resizes only past 384 entries. All 373 entries
         * therefore fit without a rehash, with room for 11 more before the first resize. The map
         * is public and mutable, so a put elsewhere can change or add tags after this block runs.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(373);

        static {
            // Each key is the resource folder, a slash, the layout file name and a "_0" suffix,
            // matched as an exact string. For example, "layout/activity_about_us_0" maps to
            // R.layout.activity_about_us. A tag that differs in folder, case or suffix finds
            // nothing. HashMap.get then returns null, which throws if unboxed straight to int, so
            // callers must test for null first.
            layoutIds.put("layout/activity_about_us_0", R.layout.activity_about_us);
            // Entries are kept in sorted key order so duplicates and gaps are easy to spot. The
            // order has no effect on lookup. A repeated key would make the later put silently
            // replace the earlier value, and the map would end up one key short of the count used
            // to size it.
            layoutIds.put("layout/activity_activity_page_0", R.layout.activity_activity_page);
            layoutIds.put("layout/activity_base_fragment_0", R.layout.activity_base_fragment);
            layoutIds.put("layout/activity_billing_0", R.layout.activity_billing);
            layoutIds.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            layoutIds.put("layout/activity_bind_phone_transparent_0", R.layout.activity_bind_phone_transparent);
            layoutIds.put("layout/activity_buy_coins_0", R.layout.activity_buy_coins);
            layoutIds.put("layout/activity_cloud_album_0", R.layout.activity_cloud_album);
            layoutIds.put("layout/activity_cloud_album_upload_0", R.layout.activity_cloud_album_upload);
            layoutIds.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            layoutIds.put("layout/activity_display_picture_0", R.layout.activity_display_picture);
            layoutIds.put("layout/activity_fortumo_products_0", R.layout.activity_fortumo_products);
            layoutIds.put("layout/activity_ft_countries_0", R.layout.activity_ft_countries);
            layoutIds.put("layout/activity_greet_0", R.layout.activity_greet);
            layoutIds.put("layout/activity_home_0", R.layout.activity_home);
            layoutIds.put("layout/activity_language_edit_0", R.layout.activity_language_edit);
            layoutIds.put("layout/activity_list_0", R.layout.activity_list);
            layoutIds.put("layout/activity_live_0", R.layout.activity_live);
            layoutIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutIds.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
            layoutIds.put("layout/activity_message_chat_0", R.layout.activity_message_chat);
            layoutIds.put("layout/activity_pay_products_0", R.layout.activity_pay_products);
            layoutIds.put("layout/activity_prize_0", R.layout.activity_prize);
            layoutIds.put("layout/activity_pt_products_0", R.layout.activity_pt_products);
            layoutIds.put("layout/activity_quick_match_0", R.layout.activity_quick_match);
            layoutIds.put("layout/activity_recent_pay_user_0", R.layout.activity_recent_pay_user);
            layoutIds.put("layout/activity_refund_0", R.layout.activity_refund);
            layoutIds.put("layout/activity_result_page_0", R.layout.activity_result_page);
            layoutIds.put("layout/activity_select_cities_0", R.layout.activity_select_cities);
            layoutIds.put("layout/activity_select_country_0", R.layout.activity_select_country);
            layoutIds.put("layout/activity_self_upgrade_dialog_0", R.layout.activity_self_upgrade_dialog);
            layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
            layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
            layoutIds.put("layout/activity_text_edit_0", R.layout.activity_text_edit);
            layoutIds.put("layout/activity_transparent_actions_0", R.layout.activity_transparent_actions);
            layoutIds.put("layout/activity_upi_layout_0", R.layout.activity_upi_layout);
            layoutIds.put("layout/activity_upload_preview_0", R.layout.activity_upload_preview);
            layoutIds.put("layout/activity_video_photo_0", R.layout.activity_video_photo);
            layoutIds.put("layout/activity_viewpager_0", R.layout.activity_viewpager);
            layoutIds.put("layout/activity_violation_0", R.layout.activity_violation);
            layoutIds.put("layout/activity_web_0", R.layout.activity_web);
            layoutIds.put("layout/activity_web_container_0", R.layout.activity_web_container);
            layoutIds.put("layout/activity_work_report_0", R.layout.activity_work_report);
            layoutIds.put("layout/beauty_layout_0", R.layout.beauty_layout);
            layoutIds.put("layout/camera_layout_0", R.layout.camera_layout);
            layoutIds.put("layout/camera_preview_layout_0", R.layout.camera_preview_layout);
            layoutIds.put("layout/chat_item_rec_viloate_0", R.layout.chat_item_rec_viloate);
            layoutIds.put("layout/chat_item_receiver_askfor_gift_pic_0", R.layout.chat_item_receiver_askfor_gift_pic);
            layoutIds.put("layout/chat_item_receiver_chat_invite_0", R.layout.chat_item_receiver_chat_invite);
            layoutIds.put("layout/chat_item_receiver_demand_gift_0", R.layout.chat_item_receiver_demand_gift);
            layoutIds.put("layout/chat_item_receiver_gift_0", R.layout.chat_item_receiver_gift);
            layoutIds.put("layout/chat_item_receiver_jump_0", R.layout.chat_item_receiver_jump);
            layoutIds.put("layout/chat_item_receiver_manager_0", R.layout.chat_item_receiver_manager);
            layoutIds.put("layout/chat_item_receiver_picture_0", R.layout.chat_item_receiver_picture);
            layoutIds.put("layout/chat_item_receiver_sticker_0", R.layout.chat_item_receiver_sticker);
            layoutIds.put("layout/chat_item_receiver_story_qa_0", R.layout.chat_item_receiver_story_qa);
            layoutIds.put("layout/chat_item_receiver_text_0", R.layout.chat_item_receiver_text);
            layoutIds.put("layout/chat_item_receiver_video_0", R.layout.chat_item_receiver_video);
            layoutIds.put("layout/chat_item_receiver_video_call_0", R.layout.chat_item_receiver_video_call);
            layoutIds.put("layout/chat_item_receiver_voice_0", R.layout.chat_item_receiver_voice);
            layoutIds.put("layout/chat_item_send_askfor_gift_pic_0", R.layout.chat_item_send_askfor_gift_pic);
            layoutIds.put("layout/chat_item_send_chat_invite_0", R.layout.chat_item_send_chat_invite);
            layoutIds.put("layout/chat_item_send_demand_gift_0", R.layout.chat_item_send_demand_gift);
            layoutIds.put("layout/chat_item_send_gift_0", R.layout.chat_item_send_gift);
            layoutIds.put("layout/chat_item_send_picture_0", R.layout.chat_item_send_picture);
            layoutIds.put("layout/chat_item_send_sticker_0", R.layout.chat_item_send_sticker);
            layoutIds.put("layout/chat_item_send_text_0", R.layout.chat_item_send_text);
            layoutIds.put("layout/chat_item_send_video_0", R.layout.chat_item_send_video);
            layoutIds.put("layout/chat_item_send_video_call_0", R.layout.chat_item_send_video_call);
            layoutIds.put("layout/chat_item_send_voice_0", R.layout.chat_item_send_voice);
            layoutIds.put("layout/consume_free_message_remain_item_0", R.layout.consume_free_message_remain_item);
            layoutIds.put("layout/custom_toolbar_message_view_0", R.layout.custom_toolbar_message_view);
            layoutIds.put("layout/custom_toolbar_view_0", R.layout.custom_toolbar_view);
            layoutIds.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
            layoutIds.put("layout/dialog_account_info_anchor_0", R.layout.dialog_account_info_anchor);
            layoutIds.put("layout/dialog_account_login_0", R.layout.dialog_account_login);
            layoutIds.put("layout/dialog_activity_message_0", R.layout.dialog_activity_message);
            layoutIds.put("layout/dialog_balance_not_enough_0", R.layout.dialog_balance_not_enough);
            layoutIds.put("layout/dialog_base_0", R.layout.dialog_base);
            layoutIds.put("layout/dialog_block_0", R.layout.dialog_block);
            layoutIds.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
            layoutIds.put("layout/dialog_btn_layout_0", R.layout.dialog_btn_layout);
            layoutIds.put("layout/dialog_cloud_anchors_0", R.layout.dialog_cloud_anchors);
            layoutIds.put("layout/dialog_complain_0", R.layout.dialog_complain);
            layoutIds.put("layout/dialog_complain_message_0", R.layout.dialog_complain_message);
            layoutIds.put("layout/dialog_conis_not_enough_0", R.layout.dialog_conis_not_enough);
            layoutIds.put("layout/dialog_connection_conflict_0", R.layout.dialog_connection_conflict);
            layoutIds.put("layout/dialog_count_down_0", R.layout.dialog_count_down);
            layoutIds.put("layout/dialog_daily_reward_0", R.layout.dialog_daily_reward);
            layoutIds.put("layout/dialog_download_progress_0", R.layout.dialog_download_progress);
            layoutIds.put("layout/dialog_edit_exit_0", R.layout.dialog_edit_exit);
            layoutIds.put("layout/dialog_facebook_migrate_0", R.layout.dialog_facebook_migrate);
            layoutIds.put("layout/dialog_get_coins_0", R.layout.dialog_get_coins);
            layoutIds.put("layout/dialog_green_0", R.layout.dialog_green);
            layoutIds.put("layout/dialog_greet_language_chose_list_0", R.layout.dialog_greet_language_chose_list);
            layoutIds.put("layout/dialog_greet_select_0", R.layout.dialog_greet_select);
            layoutIds.put("layout/dialog_income_report_0", R.layout.dialog_income_report);
            layoutIds.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
            layoutIds.put("layout/dialog_live_cost_0", R.layout.dialog_live_cost);
            layoutIds.put("layout/dialog_live_recharge_0", R.layout.dialog_live_recharge);
            layoutIds.put("layout/dialog_login_reminder_0", R.layout.dialog_login_reminder);
            layoutIds.put("layout/dialog_logout_reminder_0", R.layout.dialog_logout_reminder);
            layoutIds.put("layout/dialog_manager_message_fail_0", R.layout.dialog_manager_message_fail);
            layoutIds.put("layout/dialog_manager_message_success_0", R.layout.dialog_manager_message_success);
            layoutIds.put("layout/dialog_migrate_success_0", R.layout.dialog_migrate_success);
            layoutIds.put("layout/dialog_mtach_card_0", R.layout.dialog_mtach_card);
            layoutIds.put("layout/dialog_mtach_give_0", R.layout.dialog_mtach_give);
            layoutIds.put("layout/dialog_multi_payment_0", R.layout.dialog_multi_payment);
            layoutIds.put("layout/dialog_no_msg_tip_planb_0", R.layout.dialog_no_msg_tip_planb);
            layoutIds.put("layout/dialog_permission_requirement_0", R.layout.dialog_permission_requirement);
            layoutIds.put("layout/dialog_photo_greet_0", R.layout.dialog_photo_greet);
            layoutIds.put("layout/dialog_private_chat_0", R.layout.dialog_private_chat);
            layoutIds.put("layout/dialog_private_chat_reject_0", R.layout.dialog_private_chat_reject);
            layoutIds.put("layout/dialog_progress_0", R.layout.dialog_progress);
            layoutIds.put("layout/dialog_rate_enjoy_0", R.layout.dialog_rate_enjoy);
            layoutIds.put("layout/dialog_rate_five_star_0", R.layout.dialog_rate_five_star);
            layoutIds.put("layout/dialog_rate_suggestion_0", R.layout.dialog_rate_suggestion);
            layoutIds.put("layout/dialog_rating_0", R.layout.dialog_rating);
            layoutIds.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
            layoutIds.put("layout/dialog_recharge_coins_0", R.layout.dialog_recharge_coins);
            layoutIds.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
            layoutIds.put("layout/dialog_reminder_white_0", R.layout.dialog_reminder_white);
            layoutIds.put("layout/dialog_report_0", R.layout.dialog_report);
            layoutIds.put("layout/dialog_retry_0", R.layout.dialog_retry);
            layoutIds.put("layout/dialog_reward_sms_rule_0", R.layout.dialog_reward_sms_rule);
            layoutIds.put("layout/dialog_send_gift_for_unlock_0", R.layout.dialog_send_gift_for_unlock);
            layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
            layoutIds.put("layout/dialog_simple_0", R.layout.dialog_simple);
            layoutIds.put("layout/dialog_skip_0", R.layout.dialog_skip);
            layoutIds.put("layout/dialog_star_info_0", R.layout.dialog_star_info);
            layoutIds.put("layout/dialog_story_line_question_0", R.layout.dialog_story_line_question);
            layoutIds.put("layout/dialog_text_greet_0", R.layout.dialog_text_greet);
            layoutIds.put("layout/dialog_tip_create_account_0", R.layout.dialog_tip_create_account);
            layoutIds.put("layout/dialog_unblock_0", R.layout.dialog_unblock);
            layoutIds.put("layout/dialog_verify_0", R.layout.dialog_verify);
            layoutIds.put("layout/dialog_video_chat_close_0", R.layout.dialog_video_chat_close);
            layoutIds.put("layout/dialog_video_insufficient_0", R.layout.dialog_video_insufficient);
            layoutIds.put("layout/dialog_video_vip_subscribe_0", R.layout.dialog_video_vip_subscribe);
            layoutIds.put("layout/dialog_video_vip_subscribe_success_0", R.layout.dialog_video_vip_subscribe_success);
            layoutIds.put("layout/dialog_vip_0", R.layout.dialog_vip);
            layoutIds.put("layout/dialog_vip_gift_0", R.layout.dialog_vip_gift);
            layoutIds.put("layout/dialog_zoom_0", R.layout.dialog_zoom);
            layoutIds.put("layout/evaluate_dialog_layout_0", R.layout.evaluate_dialog_layout);
            layoutIds.put("layout/feedback_tips_0", R.layout.feedback_tips);
            layoutIds.put("layout/fix_image_item_0", R.layout.fix_image_item);
            layoutIds.put("layout/fragment_add_reply_dialog_0", R.layout.fragment_add_reply_dialog);
            layoutIds.put("layout/fragment_anchor_list_0", R.layout.fragment_anchor_list);
            layoutIds.put("layout/fragment_anchor_list2_0", R.layout.fragment_anchor_list2);
            layoutIds.put("layout/fragment_anchor_video_0", R.layout.fragment_anchor_video);
            layoutIds.put("layout/fragment_connecting_0", R.layout.fragment_connecting);
            layoutIds.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
            layoutIds.put("layout/fragment_create_room_0", R.layout.fragment_create_room);
            layoutIds.put("layout/fragment_daily_report_0", R.layout.fragment_daily_report);
            layoutIds.put("layout/fragment_edit_reply_dialog_0", R.layout.fragment_edit_reply_dialog);
            layoutIds.put("layout/fragment_exit_dialog_0", R.layout.fragment_exit_dialog);
            layoutIds.put("layout/fragment_fake_connecting_0", R.layout.fragment_fake_connecting);
            layoutIds.put("layout/fragment_gift_0", R.layout.fragment_gift);
            layoutIds.put("layout/fragment_illegal_name_0", R.layout.fragment_illegal_name);
            layoutIds.put("layout/fragment_image_0", R.layout.fragment_image);
            layoutIds.put("layout/fragment_live_0", R.layout.fragment_live);
            layoutIds.put("layout/fragment_maintanance_dialog_0", R.layout.fragment_maintanance_dialog);
            layoutIds.put("layout/fragment_maintanance_prepare_dialog_0", R.layout.fragment_maintanance_prepare_dialog);
            layoutIds.put("layout/fragment_match_0", R.layout.fragment_match);
            layoutIds.put("layout/fragment_match_connect_0", R.layout.fragment_match_connect);
            layoutIds.put("layout/fragment_message_anchor_0", R.layout.fragment_message_anchor);
            layoutIds.put("layout/fragment_message_content_0", R.layout.fragment_message_content);
            layoutIds.put("layout/fragment_messages_0", R.layout.fragment_messages);
            layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutIds.put("layout/fragment_new_anchor_list_0", R.layout.fragment_new_anchor_list);
            layoutIds.put("layout/fragment_pager_0", R.layout.fragment_pager);
            layoutIds.put("layout/fragment_permission_dialog_0", R.layout.fragment_permission_dialog);
            layoutIds.put("layout/fragment_phone_bind_dialog_0", R.layout.fragment_phone_bind_dialog);
            layoutIds.put("layout/fragment_place_holder_0", R.layout.fragment_place_holder);
            layoutIds.put("layout/fragment_prohibited_dialog_0", R.layout.fragment_prohibited_dialog);
            layoutIds.put("layout/fragment_rank_denied_dialog_0", R.layout.fragment_rank_denied_dialog);
            layoutIds.put("layout/fragment_rank_detail_0", R.layout.fragment_rank_detail);
            layoutIds.put("layout/fragment_rank_switch_0", R.layout.fragment_rank_switch);
            layoutIds.put("layout/fragment_sticker_0", R.layout.fragment_sticker);
            layoutIds.put("layout/fragment_term_of_service_dialog_0", R.layout.fragment_term_of_service_dialog);
            layoutIds.put("layout/fragment_training_0", R.layout.fragment_training);
            layoutIds.put("layout/fragment_training_container_0", R.layout.fragment_training_container);
            layoutIds.put("layout/fragment_unlock_message_0", R.layout.fragment_unlock_message);
            layoutIds.put("layout/fragment_user_detail_0", R.layout.fragment_user_detail);
            layoutIds.put("layout/fragment_user_edit_0", R.layout.fragment_user_edit);
            layoutIds.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
            layoutIds.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
            layoutIds.put("layout/fragment_violation_dialog_0", R.layout.fragment_violation_dialog);
            layoutIds.put("layout/fragment_violation_user_dialog_0", R.layout.fragment_violation_user_dialog);
            layoutIds.put("layout/fragment_waiting_0", R.layout.fragment_waiting);
            layoutIds.put("layout/fragment_web_inner_0", R.layout.fragment_web_inner);
            layoutIds.put("layout/free_invite_message_item_0", R.layout.free_invite_message_item);
            layoutIds.put("layout/free_message_empty_layout_0", R.layout.free_message_empty_layout);
            layoutIds.put("layout/guide_mine_anchor_0", R.layout.guide_mine_anchor);
            layoutIds.put("layout/hunting_blur_tips_layout_0", R.layout.hunting_blur_tips_layout);
            layoutIds.put("layout/hunting_fragment_layout_0", R.layout.hunting_fragment_layout);
            layoutIds.put("layout/hunting_top_up_layout_0", R.layout.hunting_top_up_layout);
            layoutIds.put("layout/image_crop_layout_0", R.layout.image_crop_layout);
            layoutIds.put("layout/inapp_include_0", R.layout.inapp_include);
            layoutIds.put("layout/invoke_item_layout_0", R.layout.invoke_item_layout);
            layoutIds.put("layout/item_about_us_view_0", R.layout.item_about_us_view);
            layoutIds.put("layout/item_blocked_user_0", R.layout.item_blocked_user);
            layoutIds.put("layout/item_charm_rank_0", R.layout.item_charm_rank);
            layoutIds.put("layout/item_charming_rank_top_0", R.layout.item_charming_rank_top);
            layoutIds.put("layout/item_chat_anchor_footer_0", R.layout.item_chat_anchor_footer);
            layoutIds.put("layout/item_chat_footer_0", R.layout.item_chat_footer);
            layoutIds.put("layout/item_chat_header_0", R.layout.item_chat_header);
            layoutIds.put("layout/item_chat_office_footer_0", R.layout.item_chat_office_footer);
            layoutIds.put("layout/item_cloud_album_0", R.layout.item_cloud_album);
            layoutIds.put("layout/item_cloud_album_add_0", R.layout.item_cloud_album_add);
            layoutIds.put("layout/item_conversation_0", R.layout.item_conversation);
            layoutIds.put("layout/item_daily_report_0", R.layout.item_daily_report);
            layoutIds.put("layout/item_follow_0", R.layout.item_follow);
            layoutIds.put("layout/item_fpay_country_0", R.layout.item_fpay_country);
            layoutIds.put("layout/item_gift_0", R.layout.item_gift);
            layoutIds.put("layout/item_greet_anchor_info_0", R.layout.item_greet_anchor_info);
            layoutIds.put("layout/item_greet_gift_0", R.layout.item_greet_gift);
            layoutIds.put("layout/item_language_header_0", R.layout.item_language_header);
            layoutIds.put("layout/item_language_more_0", R.layout.item_language_more);
            layoutIds.put("layout/item_message_divice_0", R.layout.item_message_divice);
            layoutIds.put("layout/item_message_load_0", R.layout.item_message_load);
            layoutIds.put("layout/item_message_vcard_0", R.layout.item_message_vcard);
            layoutIds.put("layout/item_mine_0", R.layout.item_mine);
            layoutIds.put("layout/item_permission_status_0", R.layout.item_permission_status);
            layoutIds.put("layout/item_phone_binding_0", R.layout.item_phone_binding);
            layoutIds.put("layout/item_radio_0", R.layout.item_radio);
            layoutIds.put("layout/item_received_gift_0", R.layout.item_received_gift);
            layoutIds.put("layout/item_recent_pay_0", R.layout.item_recent_pay);
            layoutIds.put("layout/item_recent_pay_user_0", R.layout.item_recent_pay_user);
            layoutIds.put("layout/item_recharge_support_0", R.layout.item_recharge_support);
            layoutIds.put("layout/item_reply_0", R.layout.item_reply);
            layoutIds.put("layout/item_reply_edit_0", R.layout.item_reply_edit);
            layoutIds.put("layout/item_rich_rank_0", R.layout.item_rich_rank);
            layoutIds.put("layout/item_rich_rank_top_0", R.layout.item_rich_rank_top);
            layoutIds.put("layout/item_select_country_0", R.layout.item_select_country);
            layoutIds.put("layout/item_setting_view_0", R.layout.item_setting_view);
            layoutIds.put("layout/item_sticker_image_0", R.layout.item_sticker_image);
            layoutIds.put("layout/item_text_0", R.layout.item_text);
            layoutIds.put("layout/item_time_line_0", R.layout.item_time_line);
            layoutIds.put("layout/item_user_banner_0", R.layout.item_user_banner);
            layoutIds.put("layout/item_user_info_0", R.layout.item_user_info);
            layoutIds.put("layout/item_video_history_0", R.layout.item_video_history);
            layoutIds.put("layout/item_view_coda_p_product_0", R.layout.item_view_coda_p_product);
            layoutIds.put("layout/item_view_ft_product_0", R.layout.item_view_ft_product);
            layoutIds.put("layout/item_view_gp_p_product_0", R.layout.item_view_gp_p_product);
            layoutIds.put("layout/item_view_pt_p_product_0", R.layout.item_view_pt_p_product);
            layoutIds.put("layout/layout_anchor_sms_status_0", R.layout.layout_anchor_sms_status);
            layoutIds.put("layout/layout_anchor_video_locked_0", R.layout.layout_anchor_video_locked);
            layoutIds.put("layout/layout_cloud_album_empty_0", R.layout.layout_cloud_album_empty);
            layoutIds.put("layout/layout_conversation_list_match_entry_0", R.layout.layout_conversation_list_match_entry);
            layoutIds.put("layout/layout_detail_live_0", R.layout.layout_detail_live);
            layoutIds.put("layout/layout_emoji_unlock_0", R.layout.layout_emoji_unlock);
            layoutIds.put("layout/layout_empty_data_0", R.layout.layout_empty_data);
            layoutIds.put("layout/layout_home_tab_0", R.layout.layout_home_tab);
            layoutIds.put("layout/layout_main_entry_first_show_0", R.layout.layout_main_entry_first_show);
            layoutIds.put("layout/layout_main_entry_icon_0", R.layout.layout_main_entry_icon);
            layoutIds.put("layout/layout_match_icons_0", R.layout.layout_match_icons);
            layoutIds.put("layout/layout_message_chat_entry_icon_0", R.layout.layout_message_chat_entry_icon);
            layoutIds.put("layout/layout_message_gift_0", R.layout.layout_message_gift);
            layoutIds.put("layout/layout_multi_payment_item_0", R.layout.layout_multi_payment_item);
            layoutIds.put("layout/layout_phone_bind_failed_0", R.layout.layout_phone_bind_failed);
            layoutIds.put("layout/layout_phone_bind_success_0", R.layout.layout_phone_bind_success);
            layoutIds.put("layout/layout_phone_bind_warning_0", R.layout.layout_phone_bind_warning);
            layoutIds.put("layout/layout_rank_type_0", R.layout.layout_rank_type);
            layoutIds.put("layout/layout_to_edit_0", R.layout.layout_to_edit);
            layoutIds.put("layout/layout_user_0", R.layout.layout_user);
            layoutIds.put("layout/layout_video_chat_entry_icon_0", R.layout.layout_video_chat_entry_icon);
            layoutIds.put("layout/learn_more_content_0", R.layout.learn_more_content);
            layoutIds.put("layout/learn_more_content_no_title_0", R.layout.learn_more_content_no_title);
            layoutIds.put("layout/line_income_report_0", R.layout.line_income_report);
            layoutIds.put("layout/loading_layout_0", R.layout.loading_layout);
            layoutIds.put("layout/lottery_entry_layout_0", R.layout.lottery_entry_layout);
            layoutIds.put("layout/luck_item_view_0", R.layout.luck_item_view);
            layoutIds.put("layout/match_button_0", R.layout.match_button);
            layoutIds.put("layout/match_calling_page_0", R.layout.match_calling_page);
            layoutIds.put("layout/match_connect_page_0", R.layout.match_connect_page);
            layoutIds.put("layout/match_exit_dialog_0", R.layout.match_exit_dialog);
            layoutIds.put("layout/match_page_initial_0", R.layout.match_page_initial);
            layoutIds.put("layout/match_progress_0", R.layout.match_progress);
            layoutIds.put("layout/match_waiting_page_0", R.layout.match_waiting_page);
            layoutIds.put("layout/message_header_0", R.layout.message_header);
            layoutIds.put("layout/message_pricing_layout_0", R.layout.message_pricing_layout);
            layoutIds.put("layout/message_sku_item_0", R.layout.message_sku_item);
            layoutIds.put("layout/messages_coin_recharge_0", R.layout.messages_coin_recharge);
            layoutIds.put("layout/migrate_dialog_0", R.layout.migrate_dialog);
            layoutIds.put("layout/multi_payment_detail_item_0", R.layout.multi_payment_detail_item);
            layoutIds.put("layout/notice_text_item_view_0", R.layout.notice_text_item_view);
            layoutIds.put("layout/pick_gallery_dialog_item_0", R.layout.pick_gallery_dialog_item);
            layoutIds.put("layout/pick_gallery_layout_0", R.layout.pick_gallery_layout);
            layoutIds.put("layout/pment_invoke_layout_0", R.layout.pment_invoke_layout);
            layoutIds.put("layout/popwindow_delete_conversation_0", R.layout.popwindow_delete_conversation);
            layoutIds.put("layout/popwindow_message_long_click_0", R.layout.popwindow_message_long_click);
            layoutIds.put("layout/pre_payment_item_layout_0", R.layout.pre_payment_item_layout);
            layoutIds.put("layout/quick_chat_header_0", R.layout.quick_chat_header);
            layoutIds.put("layout/radio_group_profile_0", R.layout.radio_group_profile);
            layoutIds.put("layout/remain_time_layout_0", R.layout.remain_time_layout);
            layoutIds.put("layout/select_p_fragment_0", R.layout.select_p_fragment);
            layoutIds.put("layout/skuitem_flag_view_0", R.layout.skuitem_flag_view);
            layoutIds.put("layout/speak_item_layout_0", R.layout.speak_item_layout);
            layoutIds.put("layout/sticker_item_0", R.layout.sticker_item);
            layoutIds.put("layout/sticker_layout_0", R.layout.sticker_layout);
            layoutIds.put("layout/tab_item_text_0", R.layout.tab_item_text);
            layoutIds.put("layout/tab_item_text_message_0", R.layout.tab_item_text_message);
            layoutIds.put("layout/tab_sticker_0", R.layout.tab_sticker);
            layoutIds.put("layout/tab_video_emoji_0", R.layout.tab_video_emoji);
            layoutIds.put("layout/toast_0", R.layout.toast);
            layoutIds.put("layout/toolbar_0", R.layout.toolbar);
            layoutIds.put("layout/toolbar_album_0", R.layout.toolbar_album);
            layoutIds.put("layout/toolbar_detail_0", R.layout.toolbar_detail);
            layoutIds.put("layout/top_up_dialog_layout_0", R.layout.top_up_dialog_layout);
            layoutIds.put("layout/top_up_item_layout_0", R.layout.top_up_item_layout);
            layoutIds.put("layout/upi_item_select_layout_0", R.layout.upi_item_select_layout);
            layoutIds.put("layout/upi_pay_fragment_0", R.layout.upi_pay_fragment);
            layoutIds.put("layout/video_beauty_0", R.layout.video_beauty);
            layoutIds.put("layout/video_emoji_item_0", R.layout.video_emoji_item);
            layoutIds.put("layout/video_emojis_0", R.layout.video_emojis);
            layoutIds.put("layout/video_gifts_0", R.layout.video_gifts);
            layoutIds.put("layout/video_message_input_0", R.layout.video_message_input);
            layoutIds.put("layout/video_prop_item_0", R.layout.video_prop_item);
            layoutIds.put("layout/video_received_emoji_item_view_0", R.layout.video_received_emoji_item_view);
            layoutIds.put("layout/video_received_gift_item_view_0", R.layout.video_received_gift_item_view);
            layoutIds.put("layout/video_received_text_item_view_0", R.layout.video_received_text_item_view);
            layoutIds.put("layout/video_recharge_0", R.layout.video_recharge);
            layoutIds.put("layout/video_sent_emoji_item_view_0", R.layout.video_sent_emoji_item_view);
            layoutIds.put("layout/video_sent_gift_item_view_0", R.layout.video_sent_gift_item_view);
            layoutIds.put("layout/video_sent_text_item_view_0", R.layout.video_sent_text_item_view);
            layoutIds.put("layout/video_sku_item_0", R.layout.video_sku_item);
            layoutIds.put("layout/video_sticker_item_0", R.layout.video_sticker_item);
            layoutIds.put("layout/video_stickers_0", R.layout.video_stickers);
            layoutIds.put("layout/video_vip_subscribe_item_view_0", R.layout.video_vip_subscribe_item_view);
            layoutIds.put("layout/video_widgets_fragment_0", R.layout.video_widgets_fragment);
            layoutIds.put("layout/view_activity_page_0", R.layout.view_activity_page);
            layoutIds.put("layout/view_alarm_0", R.layout.view_alarm);
            layoutIds.put("layout/view_album_0", R.layout.view_album);
            layoutIds.put("layout/view_album_image_0", R.layout.view_album_image);
            layoutIds.put("layout/view_album_item_0", R.layout.view_album_item);
            layoutIds.put("layout/view_album_video_0", R.layout.view_album_video);
            layoutIds.put("layout/view_buy_coins_0", R.layout.view_buy_coins);
            layoutIds.put("layout/view_chat_bar_0", R.layout.view_chat_bar);
            layoutIds.put("layout/view_chat_image_0", R.layout.view_chat_image);
            layoutIds.put("layout/view_city_group_0", R.layout.view_city_group);
            layoutIds.put("layout/view_coins_number_0", R.layout.view_coins_number);
            layoutIds.put("layout/view_count_down_0", R.layout.view_count_down);
            layoutIds.put("layout/view_detail_video_0", R.layout.view_detail_video);
            layoutIds.put("layout/view_empty_0", R.layout.view_empty);
            layoutIds.put("layout/view_image_view_0", R.layout.view_image_view);
            layoutIds.put("layout/view_item_cloud_anchor_0", R.layout.view_item_cloud_anchor);
            layoutIds.put("layout/view_item_dialog_recharge_0", R.layout.view_item_dialog_recharge);
            layoutIds.put("layout/view_item_live_dialog_recharge_0", R.layout.view_item_live_dialog_recharge);
            layoutIds.put("layout/view_item_live_suggest_recharge_0", R.layout.view_item_live_suggest_recharge);
            layoutIds.put("layout/view_item_vip_0", R.layout.view_item_vip);
            layoutIds.put("layout/view_message_sticker_0", R.layout.view_message_sticker);
            layoutIds.put("layout/view_mgrmessage_item_0", R.layout.view_mgrmessage_item);
            layoutIds.put("layout/view_multi_greet_0", R.layout.view_multi_greet);
            layoutIds.put("layout/view_not_vip_0", R.layout.view_not_vip);
            layoutIds.put("layout/view_pay_help_0", R.layout.view_pay_help);
            layoutIds.put("layout/view_received_gifts_0", R.layout.view_received_gifts);
            layoutIds.put("layout/view_recycler_0", R.layout.view_recycler);
            layoutIds.put("layout/view_send_state_0", R.layout.view_send_state);
            layoutIds.put("layout/view_sms_count_down_0", R.layout.view_sms_count_down);
            layoutIds.put("layout/view_status_item_0", R.layout.view_status_item);
            layoutIds.put("layout/view_top_fans_0", R.layout.view_top_fans);
            layoutIds.put("layout/view_translation_state_0", R.layout.view_translation_state);
            // The only key under a qualified folder: the "layout-tr" variant and the plain
            // "layout" variant below share one R.layout.view_trumpet_queue id, because alternative
            // resources of the same name resolve to a single id. Both tags must stay, since a
            // lookup by the qualified tag has no fallback to the plain one.
            layoutIds.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            // Same value as the entry above, so the map holds 373 keys but only 372 distinct
            // layout ids. That is why the SparseIntArray above is sized 372 and this map 373.
            // Removing either trumpet entry changes only the key count.
            layoutIds.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            layoutIds.put("layout/view_user_item_0", R.layout.view_user_item);
            layoutIds.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
            layoutIds.put("layout/view_vip_0", R.layout.view_vip);
            layoutIds.put("layout/view_vip_price_0", R.layout.view_vip_price);
            layoutIds.put("layout/vip_view_pager_item_0", R.layout.vip_view_pager_item);
            layoutIds.put("layout/warning_tip_0", R.layout.warning_tip);
            layoutIds.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
            layoutIds.put("layout/webview_layout_0", R.layout.webview_layout);
            // Last of 373 puts. Adding a layout past this point means raising the HashMap size
            // here, and the SparseIntArray size too if the layout is new rather than another
            // folder variant.
            layoutIds.put("layout/work_report_index_item_0", R.layout.work_report_index_item);
        }
    }
}
