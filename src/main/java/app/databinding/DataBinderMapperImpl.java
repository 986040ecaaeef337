/*
 * Turns layout ids into internal codes and builds the data-binding object for an inflated root
 * view once its tag string confirms which layout the view came from. INTERNAL_LAYOUT_ID_LOOKUP
 * maps an R.layout value to a code from 1 to 380. The three switch methods take that code, not the
 * R.layout value, cover 101–150, 151–200 and 201–250, and return null outside their range. In
 * range, each compares the tag with one literal "layout/<name>_0" and either constructs the
 * binding or throws IllegalArgumentException. LayoutIdMap maps tag strings back to R.layout
 * values, and a caller translates through the lookup before calling a switch method.
 */
package app.databinding;

import android.util.SparseIntArray;
import com.live.videochat.india.R;
import app.databinding2.VipDialogBinding2;
import app.databinding2.ConfirmDialogBinding2;
import app.databinding2.MessageDialogBinding;
import app.databinding2.MessageDialogAltBinding;
import app.databinding2.TitleDescOkBinding;
import app.databinding2.VideoCardBinding;
import app.databinding2.GiftPanelBinding;
import app.databinding2.MultiPaymentBinding;
import app.databinding2.PhotoGiftBinding;
import app.databinding2.ButtonsBinding;
import app.databinding2.UserCallBinding;
import app.databinding2.DialogBinding;
import app.databinding2.DialogPrivateChatRejectBinding;
import app.databinding2.DialogProgressBinding;
import app.databinding2.DialogRatingBinding;
import app.databinding2.DialogRateFiveStarBinding;
import app.databinding2.DialogRateSuggestionBinding;
import app.databinding2.DialogRechargeBinding;
import app.databinding2.DialogReminderWhiteBinding;
import app.databinding2.ReportDialogBinding2;
import app.databinding2.RetryBinding;
import app.databinding2.RulesBinding;
import app.databinding2.GiftBinding;
import app.databinding2.ItemMenuBinding;
import app.databinding2.ConfirmDialogBinding3;
import app.databinding2.DialogStarInfoBinding;
import app.databinding2.DialogStoryLineQuestionBinding;
import app.databinding2.DialogTextGreetBinding;
import app.databinding2.DialogTipCreateAccountBinding;
import app.databinding2.DialogUnblockBinding;
import app.databinding2.DialogVerifyBinding;
import app.databinding2.DialogVideoChatCloseBinding;
import app.databinding2.DialogVideoInsufficientBinding;
import app.databinding2.DialogVideoVipSubscribeBinding;
import app.databinding2.VipBinding;
import app.databinding2.BannerBinding;
import app.databinding2.EmptyStateBinding;
import app.databinding2.CoinsBinding;
import app.databinding2.ConfirmBinding;
import app.databinding2.FeedbackBinding2;
import app.databinding2.InputTextBinding;
import app.databinding2.TitleTipBinding;
import app.databinding2.VideoPlayerBinding;
import app.databinding2.ProfileCardBinding;
import app.databinding2.TitleBarBinding;
import app.databinding2.DialogRechargeCoinsBinding;
import app.databinding2.LikeCancelBinding;
import app.databinding2.ConfirmChoiceBinding;
import app.databinding2.DialogBinding4;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.common.text.StringHelper;
import app.databinding2.AddButtonBinding;
import app.databinding2.AnchorInfoBinding;
import app.databinding2.AnchorItemBindingImpl;
import app.databinding2.ActionItemBinding;
import app.databinding.AvatarCardBinding;
import app.databinding2.ChatInputBinding2;
import app.databinding2.ChatInputBinding4;
import app.databinding2.ChatListItemBinding;
import app.databinding2.ChatPanelBindingImpl;
import app.databinding2.ClickableRowBinding;
import app.databinding2.CountryItemBinding;
import app.databinding2.CountryItemBinding2;
import app.databinding2.FrameTextBinding;
import app.databinding.GiftCountBinding;
import app.databinding2.GiftItemBinding;
import app.databinding2.IconTextRowBinding;
import app.databinding.IconTextRowBinding2;
import app.databinding2.ImageItemBinding;
import app.databinding2.ImageTextBinding;
import app.databinding2.ImageTextCardBinding;
import app.databinding2.LabelValueItemBinding;
import app.databinding2.LanguageHeadItemBinding;
import app.databinding2.LanguageMoreItemBinding;
import app.databinding2.LiveBarBinding;
import app.databinding2.LiveUserItemBinding;
import app.databinding2.MatchLayoutBinding;
import app.databinding2.PhotoPlayBinding;
import app.databinding2.PlaceholderBindingImpl;
import app.databinding2.ProductItemBinding;
import app.databinding2.ProductItemBindingImpl;
import app.databinding2.ProfileInfoBindingImpl;
import app.databinding2.PurchaseItemBindingImpl;
import app.databinding2.RadioItemBinding;
import app.databinding2.RecyclerListBinding2;
import app.databinding2.RewardStatusBindingImpl;
import app.databinding2.RichUserBinding;
import app.databinding2.SelectableRowBinding;
import app.databinding2.SendingProgressBinding;
import app.databinding2.SimpleTextItemBinding;
import app.databinding2.SkuItemBindingImpl;
import app.databinding2.StatusItemBinding;
import app.databinding2.StatusTextBinding;
import app.databinding2.ThreadItemBindingImpl;
import app.databinding2.TitleArrowBinding;
import app.databinding2.UserCardBinding2;
import app.databinding2.UserCardBindingImpl;
import app.databinding2.UserItemBindingImpl;
import app.databinding2.UserRankBinding;
import app.databinding2.UserStatsItemBinding;
import app.databinding2.VipItemBindingImpl;
import java.util.HashMap;
import app.databinding2.ArrowItemBindingImpl;
import app.databinding2.BlurTipsBinding;
import app.databinding2.ButtonCardBinding;
import app.databinding2.CallProfileBindingImpl;
import app.databinding2.CancelConfirmBinding;
import app.databinding2.CardScrollBinding;
import app.databinding2.ConversationFragmentBinding;
import app.databinding2.DailyWeeklyBinding;
import app.databinding2.DialogRewardSmsRuleBinding;
import app.databinding2.DualButtonTipsBinding;
import app.databinding2.EmptyBindingImpl;
import app.databinding2.FragmentImageBinding;
import app.databinding2.GreetGiftItemBinding;
import app.databinding2.GuideBinding;
import app.databinding2.HeadViewMessageBindingImpl;
import app.databinding2.ItemReceivedGiftBinding;
import app.databinding2.LayoutAnchorVideoLockedBinding;
import app.databinding2.LayoutDetailLiveBinding;
import app.databinding2.ListDialogBindingImpl;
import app.databinding2.MaintenanceCardBinding2;
import app.databinding2.MatchHomeBindingImpl;
import app.databinding2.MineBinding;
import app.databinding2.PagerIndicatorBindingImpl;
import app.databinding2.PagerLayoutBinding;
import app.databinding2.PrivateChatRejectBinding;
import app.databinding2.RecentPayUserBinding;
import app.databinding2.RecyclerListBinding;
import app.databinding2.RefreshEmptyProgressBinding;
import app.databinding2.ReminderDialogBinding;
import app.databinding2.ReplyBindingImpl;
import app.databinding2.RewardLayoutBindingImpl;
import app.databinding2.RewardPayOptionBinding;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SingleButtonBindingImpl;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.TipsCardBinding;
import app.databinding2.TitleTipsBindingImpl;
import app.databinding2.UnblockDialogBinding;
import app.databinding2.VideoPlayerBinding2;


/**
 * Every table here is static, and the three switch methods read only constants and their own
 * arguments, so all instances behave identically and share one set of lookups. The methods are
 * final, so a subclass can add behaviour around them but cannot change how a code and tag pair
 * turn into a binding object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {



// Maps layout resource ids to their integer codes.

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  static {
    // Codes start at 1, never 0. SparseIntArray.get(key) returns 0 for a key it does not hold, so
    // a 0 result can only mean the R.layout value was never registered here, and a caller can test
    // for 0 instead of calling indexOfKey first. For example activity_about_us yields 1 from this
    // put, while any layout absent from this block yields 0, which then reaches the default branch
    // of every switch method and comes back as null, never as an exception.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, 1);
    // Each put binary-searches the sorted key array and, when the new key lands before existing
    // keys, shifts the later entries up by one slot. get performs the same binary search, so a
    // lookup over these 380 keys takes at most about nine comparisons, since two to the ninth
    // power is 512, the first power of two above 380.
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
    // activity_home is 15 because fourteen names sort before it. The activity_ layouts occupy
    // codes 1 to 43, ending at activity_work_report, and all of them lie below 101, so none of
    // them has a case label in any of the three switch methods and each would get null from all of
    // them.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beauty_layout, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_layout, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_preview_layout, 46);
    // Codes follow the layout names in sorted order, so each code is the position of its name in
    // that list; chat_item_rec_viloate is 47 because 46 names sort before it. Inserting a layout
    // into the middle of this run would shift every later code, and each LAYOUT_ constant and
    // literal case label at or above the insertion point would have to move with it. The block
    // after 372 sidesteps that by taking fresh codes at the end instead of sorted positions.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consume_free_message_remain_item, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_message_view, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar_view, 73);
    // Codes 1 to 100, including dialog_account_info at 74, are registered here but have no case
    // label in any of the three switch methods, which start at 101. Looking up dialog_account_info
    // and passing 74 with the tag "layout/dialog_account_info_0" returns null from all three
    // methods, not an exception, because the code is outside every range before any tag is
    // compared.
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
    // Code 101 opens the range of getBindingForTag, and LAYOUT_DIALOGLOGINREMINDER repeats the
    // value. If this number changed to 102 without the constant changing too, the lookup would
    // send dialog_login_reminder to the case for dialog_logout_reminder, whose tag check would
    // reject "layout/dialog_login_reminder_0" and throw IllegalArgumentException instead of
    // building a binding; the two places have to be edited together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_reminder, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_reminder, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_fail, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manager_message_success, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_migrate_success, 105);
    // dialog_mtach_card keeps its spelling in every place it appears: the R.layout field, this
    // put, the LAYOUT_DIALOGMTACHCARD constant, the tag "layout/dialog_mtach_card_0" and the
    // exception message. Renaming the layout would require changing all five, and leaving the tag
    // literal behind would turn every binding attempt for this layout into an
    // IllegalArgumentException.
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
    // SparseIntArray.put replaces the value of a key already present, so putting the same R.layout
    // value a second time with another code would silently drop the first code with no error. Each
    // layout name appears once in this block, which keeps every layout tied to exactly one code
    // and every code to exactly one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_gift, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zoom, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_dialog_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_tips, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fix_image_item, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_reply_dialog, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_list, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_list2, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anchor_video, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connecting, 150);
    // The boundary between the first two switch methods: fragment_connecting at 150 is the last
    // code getBindingForTag handles, and fragment_conversation_list at 151 is the first handled by
    // createBindingInRange151To200. No code belongs to two ranges, so passing 151 to
    // getBindingForTag returns null even with the correct tag, and passing 150 to the second
    // method does the same.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_invite_message_item, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_message_empty_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_mine_anchor, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_blur_tips_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_fragment_layout, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hunting_top_up_layout, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_crop_layout, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inapp_include, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoke_item_layout, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_about_us_view, 200);
    // Second boundary: item_about_us_view at 200 closes createBindingInRange151To200, and
    // item_blocked_user at 201 opens getDataBinderForTag. Taken together the three methods cover
    // 101 to 250 with no gap and no overlap, since every integer in that span has exactly one case
    // label across them.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_sms_status, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_video_locked, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cloud_album_empty, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_conversation_list_match_entry, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_detail_live, 250);
    // From layout_emoji_unlock at 251 up to 380, no code has a case label in this class. All three
    // switch methods return null for these codes whatever tag is passed, so for
    // layout_emoji_unlock the lookup gives 251 and every method then answers null without looking
    // at the tag.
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
    // Short layout names follow the same scheme as the long ones: the key is R.layout.toast, the
    // code is 305, and the matching tag string in LayoutIdMap is "layout/toast_0", formed by
    // prefixing "layout/" to the name and appending "_0".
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
    // view_trumpet_queue gets a single code, 363, although LayoutIdMap holds two different tag
    // strings for it. Both tags resolve to the same R.layout value, and this put maps that value
    // to one code, so the two tag forms can never end up with different codes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trumpet_queue, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_item_hint, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_price, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_view_pager_item, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.warning_tip, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_payment_layout, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_layout, 371);
    // Last entry of the sorted run, code 372, which equals the initial capacity passed to the
    // constructor. The eight puts that follow go beyond that figure; the capacity is only an
    // initial size, and SparseIntArray enlarges its backing arrays on demand, so those puts still
    // succeed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_report_index_item, 372);
    // Layouts the payment dialogs and the recommend dialog inflate through DataBindingUtil (views, session 2).
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_success2, 373);
    // The appended codes 373 to 380 lie outside every switch range in this class, so resolving
    // dialog_pay_error gives 377 here and all three methods then return null for 377 regardless of
    // the tag. Their names are out of sorted order, which has no effect on results because
    // SparseIntArray keeps its keys sorted itself and lookups go by key, not by the order of the
    // put calls.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_pending, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_payment_result, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_success, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_error, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_recommend_dialog, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history, 379);
    // Highest code, 380. A new layout registered after it would take 381, and its tag string would
    // need its own LayoutIdMap entry so that resolving from tag to R.layout value, and from there
    // to the code, reaches it. Without the tag entry, only callers that already hold the R.layout
    // value could find its code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_billing_progress, 380);
  }



  /**
   * Named codes for getBindingForTag only, 101 to 150. Each value has to equal the code the lookup
   * table assigns to the layout in the constant's name; LAYOUT_DIALOGLOGINREMINDER is 101 because
   * dialog_login_reminder is put with 101. As private static final ints initialised with literals
   * they are compile-time constants, which is what allows them as case labels in the switch below.
   */
  private static final int LAYOUT_DIALOGLOGINREMINDER = 101;
  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 102;
  private static final int LAYOUT_DIALOGMANAGERMESSAGEFAIL = 103;
  private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 104;
  private static final int LAYOUT_DIALOGMIGRATESUCCESS = 105;
  private static final int LAYOUT_DIALOGMTACHCARD = 106;
  private static final int LAYOUT_DIALOGMTACHGIVE = 107;
  /**
   * Constant names are the layout name upper-cased with underscores removed and a LAYOUT_ prefix
   * added, so dialog_multi_payment becomes LAYOUT_DIALOGMULTIPAYMENT and dialog_mtach_card becomes
   * LAYOUT_DIALOGMTACHCARD, with the layout's spelling carried over unchanged. Searching for a
   * layout name with its underscores will therefore not find its constant.
   */
  private static final int LAYOUT_DIALOGMULTIPAYMENT = 108;
  private static final int LAYOUT_DIALOGNOMSGTIPPLANB = 109;
  private static final int LAYOUT_DIALOGPERMISSIONREQUIREMENT = 110;
  private static final int LAYOUT_DIALOGPHOTOGREET = 111;
  private static final int LAYOUT_DIALOGPRIVATECHAT = 112;
  private static final int LAYOUT_DIALOGPRIVATECHATREJECT = 113;
  private static final int LAYOUT_DIALOGPROGRESS = 114;
  private static final int LAYOUT_DIALOGRATEENJOY = 115;
  private static final int LAYOUT_DIALOGRATEFIVESTAR = 116;
  private static final int LAYOUT_DIALOGRATESUGGESTION = 117;
  private static final int LAYOUT_DIALOGRATING = 118;
  private static final int LAYOUT_DIALOGRECHARGE = 119;
  private static final int LAYOUT_DIALOGRECHARGECOINS = 120;
  private static final int LAYOUT_DIALOGREMINDER = 121;
  private static final int LAYOUT_DIALOGREMINDERWHITE = 122;
  private static final int LAYOUT_DIALOGREPORT = 123;
  private static final int LAYOUT_DIALOGRETRY = 124;
  private static final int LAYOUT_DIALOGREWARDSMSRULE = 125;
  private static final int LAYOUT_DIALOGSENDGIFTFORUNLOCK = 126;
  private static final int LAYOUT_DIALOGSHARE = 127;
  /**
   * Values rise by one per constant in the same order as the lookup, so the constant for a layout
   * can be checked by counting: dialog_simple is the 28th constant from 101, giving 128, which
   * matches the put for dialog_simple in the static block.
   */
  private static final int LAYOUT_DIALOGSIMPLE = 128;
  private static final int LAYOUT_DIALOGSKIP = 129;
  private static final int LAYOUT_DIALOGSTARINFO = 130;
  private static final int LAYOUT_DIALOGSTORYLINEQUESTION = 131;
  private static final int LAYOUT_DIALOGTEXTGREET = 132;
  private static final int LAYOUT_DIALOGTIPCREATEACCOUNT = 133;
  private static final int LAYOUT_DIALOGUNBLOCK = 134;
  private static final int LAYOUT_DIALOGVERIFY = 135;
  private static final int LAYOUT_DIALOGVIDEOCHATCLOSE = 136;
  private static final int LAYOUT_DIALOGVIDEOINSUFFICIENT = 137;
  private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBE = 138;
  private static final int LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS = 139;
  private static final int LAYOUT_DIALOGVIP = 140;
  private static final int LAYOUT_DIALOGVIPGIFT = 141;
  private static final int LAYOUT_DIALOGZOOM = 142;
  private static final int LAYOUT_EVALUATEDIALOGLAYOUT = 143;
  private static final int LAYOUT_FEEDBACKTIPS = 144;
  private static final int LAYOUT_FIXIMAGEITEM = 145;
  private static final int LAYOUT_FRAGMENTADDREPLYDIALOG = 146;
  private static final int LAYOUT_FRAGMENTANCHORLIST = 147;
  private static final int LAYOUT_FRAGMENTANCHORLIST2 = 148;
  private static final int LAYOUT_FRAGMENTANCHORVIDEO = 149;
  /**
   * Last named constant. Codes from 151 on are written as bare integer literals in the other two
   * methods, so renumbering one of those layouts means editing the number inside the case label
   * itself; there is no constant to update, and the compiler cannot catch a mismatch with the
   * lookup table.
   */
  private static final int LAYOUT_FRAGMENTCONNECTING = 150;


  // Builds the binding for internal layout ids 101..150 once the view's tag matches the expected layout tag.
  public final ViewDataBinding getBindingForTag(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // The parameter is called layoutId, but the case labels are the internal codes 101 to 150, not
    // R.layout values. An R.layout value passed straight in matches a case only if it happens to
    // equal one of those codes and otherwise returns null, so callers first translate through
    // INTERNAL_LAYOUT_ID_LOOKUP and pass the result here.
    switch (layoutId) {
      case  LAYOUT_DIALOGLOGINREMINDER: {
        // equals is called on the literal, not on tag, so a null tag makes the test false instead
        // of raising NullPointerException, and control reaches the throw below with a message
        // ending "Received: null". A tag that is not a String, such as an Integer, also fails,
        // because String.equals returns true only for another String holding the same characters
        // in the same order.
        if ("layout/dialog_login_reminder_0".equals(tag)) {
          return new DialogBinding4(bindingComponent, view);
        }
        // Throwing keeps two outcomes apart: null from this method means the code is outside 101
        // to 150, whereas this exception means the code is in range but the view's tag names
        // another layout. For example, code 101 with the tag "layout/dialog_logout_reminder_0"
        // throws with "The tag for dialog_login_reminder is invalid. Received:
        // layout/dialog_logout_reminder_0", which names both the expected and the actual layout.
        throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTREMINDER: {
        if ("layout/dialog_logout_reminder_0".equals(tag)) {
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        // Every case ends in a return or a throw, so control never falls into the next case label.
        // If this throw were replaced by a log call, a mismatched tag for code 102 would fall
        // through into the dialog_manager_message_fail test and end in an exception naming that
        // layout instead of dialog_logout_reminder, which would point a maintainer at the wrong
        // layout.
        throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERMESSAGEFAIL: {
        if ("layout/dialog_manager_message_fail_0".equals(tag)) {
          // The fail and success variants of dialog_manager_message use two different classes,
          // MessageDialogAltBinding here for 103 and MessageDialogBinding for 104, so code that
          // casts the returned binding has to pick the class that belongs to the exact layout it
          // inflated.
          return new MessageDialogAltBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_message_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERMESSAGESUCCESS: {
        if ("layout/dialog_manager_message_success_0".equals(tag)) {
          return new MessageDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_manager_message_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMIGRATESUCCESS: {
        if ("layout/dialog_migrate_success_0".equals(tag)) {
          return new TitleDescOkBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_migrate_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMTACHCARD: {
        if ("layout/dialog_mtach_card_0".equals(tag)) {
          // The method's declared return type is ViewDataBinding, so callers see VideoCardBinding
          // only through a cast. A cast to another binding class compiles but fails with
          // ClassCastException at the caller, after this method has already returned successfully,
          // so the error appears away from the mapping.
          return new VideoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mtach_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMTACHGIVE: {
        if ("layout/dialog_mtach_give_0".equals(tag)) {
          return new GiftPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mtach_give is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIPAYMENT: {
        if ("layout/dialog_multi_payment_0".equals(tag)) {
          // dialog_multi_payment (108) and layout_multi_payment_item (259) are separate codes, and
          // only 108 has a case in this class. A row inflated from layout_multi_payment_item and
          // passed with 259 gets null from every switch method, while passing it with 108 throws
          // because its tag names the other layout.
          return new MultiPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOMSGTIPPLANB: {
        // The bare name VipDialogBinding3 on the return below resolves to a class in this package,
        // app.databinding, because no single-type import names it. Code 192 in the next method
        // spells out app.databinding2.VipDialogBinding3, so the two codes construct classes that
        // share a simple name but come from different packages.
        if ("layout/dialog_no_msg_tip_planb_0".equals(tag)) {
          // dialog_no_msg_tip_planb builds VipDialogBinding3, the TextPairBinding VipGate casts to.
          return new VipDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_msg_tip_planb is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONREQUIREMENT: {
        if ("layout/dialog_permission_requirement_0".equals(tag)) {
          return new ButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_requirement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTOGREET: {
        if ("layout/dialog_photo_greet_0".equals(tag)) {
          return new PhotoGiftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo_greet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVATECHAT: {
        if ("layout/dialog_private_chat_0".equals(tag)) {
          // DialogContentBinding has no import and therefore comes from app.databinding, as do
          // ConfirmDialogBinding4, GiftSendDialogBinding, LikeCancelItemBinding, EditCardBinding
          // and VipDialogBindingImpl further down, while most other classes in this switch arrive
          // from app.databinding2 through the import list. Moving one of these classes between
          // packages needs an import or a qualified name here, or this method stops compiling.
          return new DialogContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVATECHATREJECT: {
        if ("layout/dialog_private_chat_reject_0".equals(tag)) {
          return new PrivateChatRejectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          // dialog_progress (114) and dialog_download_progress (90) both carry progress in their
          // names, but only 114 has a case. 90 is below this method's range, so a view inflated
          // from dialog_download_progress gets null from every switch method in this class.
          return new DialogProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEENJOY: {
        if ("layout/dialog_rate_enjoy_0".equals(tag)) {
          // The qualified name app.databinding.ConfirmChoiceBinding is needed because the import
          // list brings in app.databinding2.ConfirmChoiceBinding, and a single-type import shadows
          // a same-named type of the current package. The bare ConfirmChoiceBinding in the next
          // case therefore means the app.databinding2 class, so dialog_rate_enjoy and
          // dialog_rate_five_star get two different classes sharing one simple name.
          return new app.databinding.ConfirmChoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEFIVESTAR: {
        if ("layout/dialog_rate_five_star_0".equals(tag)) {
          return new ConfirmChoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATESUGGESTION: {
        if ("layout/dialog_rate_suggestion_0".equals(tag)) {
          return new ConfirmDialogBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATING: {
        if ("layout/dialog_rating_0".equals(tag)) {
          return new DialogRatingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECHARGE: {
        if ("layout/dialog_recharge_0".equals(tag)) {
          // dialog_recharge (119) and dialog_recharge_coins (120) have neighbouring codes and
          // their own classes, DialogRechargeBinding and DialogRechargeCoinsBinding. Both tags
          // share the prefix "layout/dialog_recharge_", but equals compares whole strings, so
          // "layout/dialog_recharge_coins_0" cannot pass this test and the shared prefix never
          // routes one layout to the other's class.
          return new DialogRechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECHARGECOINS: {
        if ("layout/dialog_recharge_coins_0".equals(tag)) {
          return new DialogRechargeCoinsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recharge_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMINDER: {
        if ("layout/dialog_reminder_0".equals(tag)) {
          // dialog_reminder (121) builds ReminderDialogBinding and dialog_reminder_white (122)
          // builds DialogReminderWhiteBinding; the login and logout reminders at 101 and 102 build
          // DialogBinding4 and ConfirmDialogBinding2, so four reminder-named layouts map to four
          // different classes through four separate codes.
          return new ReminderDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMINDERWHITE: {
        if ("layout/dialog_reminder_white_0".equals(tag)) {
          return new DialogReminderWhiteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reminder_white is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new ReportDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRETRY: {
        if ("layout/dialog_retry_0".equals(tag)) {
          return new RetryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDSMSRULE: {
        if ("layout/dialog_reward_sms_rule_0".equals(tag)) {
          return new DialogRewardSmsRuleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDGIFTFORUNLOCK: {
        if ("layout/dialog_send_gift_for_unlock_0".equals(tag)) {
          return new GiftSendDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_gift_for_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new ItemMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLE: {
        if ("layout/dialog_simple_0".equals(tag)) {
          // Three confirm-dialog classes are spread over separate codes: ConfirmDialogBinding2 for
          // dialog_logout_reminder at 102, ConfirmDialogBinding4 for dialog_rate_suggestion at
          // 117, and ConfirmDialogBinding3 here for dialog_simple at 128, so the digits run 2, 4,
          // 3 as the codes rise.
          return new ConfirmDialogBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSKIP: {
        if ("layout/dialog_skip_0".equals(tag)) {
          return new TitleBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_skip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTARINFO: {
        if ("layout/dialog_star_info_0".equals(tag)) {
          return new DialogStarInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_star_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORYLINEQUESTION: {
        if ("layout/dialog_story_line_question_0".equals(tag)) {
          return new DialogStoryLineQuestionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_story_line_question is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEXTGREET: {
        if ("layout/dialog_text_greet_0".equals(tag)) {
          return new DialogTextGreetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_text_greet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPCREATEACCOUNT: {
        if ("layout/dialog_tip_create_account_0".equals(tag)) {
          return new DialogTipCreateAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tip_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNBLOCK: {
        if ("layout/dialog_unblock_0".equals(tag)) {
          return new UnblockDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unblock is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFY: {
        if ("layout/dialog_verify_0".equals(tag)) {
          return new DialogVerifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOCHATCLOSE: {
        if ("layout/dialog_video_chat_close_0".equals(tag)) {
          return new DialogVideoChatCloseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_chat_close is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOINSUFFICIENT: {
        if ("layout/dialog_video_insufficient_0".equals(tag)) {
          return new DialogVideoInsufficientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_insufficient is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOVIPSUBSCRIBE: {
        if ("layout/dialog_video_vip_subscribe_0".equals(tag)) {
          return new DialogVideoVipSubscribeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS: {
        if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
          // dialog_video_vip_subscribe (138) and its _success variant (139) are neighbouring codes
          // with different classes. Passing 138 with the success tag throws
          // IllegalArgumentException rather than building the success class, because each case
          // accepts exactly one tag string and never consults its neighbours.
          return new VipDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_vip_subscribe_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIP: {
        if ("layout/dialog_vip_0".equals(tag)) {
          return new BannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPGIFT: {
        if ("layout/dialog_vip_gift_0".equals(tag)) {
          return new CoinsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGZOOM: {
        if ("layout/dialog_zoom_0".equals(tag)) {
          return new ConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUATEDIALOGLAYOUT: {
        if ("layout/evaluate_dialog_layout_0".equals(tag)) {
          return new LikeCancelItemBinding(bindingComponent, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix, e.g. "The tag
        // for evaluate_dialog_layout is invalid.", while the received tag is printed whole, so one
        // message shows which layout the code pointed at and which layout the view actually came
        // from.
        throw new IllegalArgumentException("The tag for evaluate_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKTIPS: {
        if ("layout/feedback_tips_0".equals(tag)) {
          return new FeedbackBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for feedback_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FIXIMAGEITEM: {
        if ("layout/fix_image_item_0".equals(tag)) {
          // No import names an ImageButtonBinding, so the qualified name
          // app.databinding.ImageButtonBinding means the same class the bare name would. Unlike
          // the qualified names for ConfirmChoiceBinding and VideoPlayerBinding, it does not
          // resolve a clash with an imported class.
          return new app.databinding.ImageButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREPLYDIALOG: {
        if ("layout/fragment_add_reply_dialog_0".equals(tag)) {
          // fragment_add_reply_dialog (146) and fragment_edit_reply_dialog (154) are handled by
          // different methods and build unrelated classes, EditCardBinding here and
          // ReplyBindingImpl in createBindingInRange151To200. Each needs its own code, and passing
          // 146 to the second method or 154 to this one returns null.
          return new EditCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_reply_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORLIST: {
        if ("layout/fragment_anchor_list_0".equals(tag)) {
          return new TitleTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORLIST2: {
        if ("layout/fragment_anchor_list2_0".equals(tag)) {
          // fragment_anchor_list (147) and fragment_anchor_list2 (148) differ only by a trailing
          // 2, and their tags differ the same way. "layout/fragment_anchor_list_0" and
          // "layout/fragment_anchor_list2_0" are distinct strings, so each list gets its own
          // class, TitleTipBinding or EmptyStateBinding, and neither tag passes the other's check.
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORVIDEO: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          // The imported VideoPlayerBinding is the app.databinding2 class, so reaching the class
          // of that simple name in this package takes the qualified name
          // app.databinding.VideoPlayerBinding. fragment_waiting at 189 builds a third class,
          // VideoPlayerBinding2, imported from app.databinding2.
          return new app.databinding.VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          // fragment_connecting builds ProfileCardBinding from app.databinding2, while
          // fragment_match_connect at 164 builds app.databinding2.ProfileCardBinding2. The two
          // layouts get sibling classes from one package, yet each tag passes the check of one
          // code only, so a view from one cannot be bound under the other's code.
          return new ProfileCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      // Any code outside 101 to 150 lands here, including 0, which SparseIntArray.get returns for
      // a layout absent from the lookup. null here therefore cannot tell an unregistered layout
      // apart from a registered one whose code belongs to another switch method; only the value of
      // the code separates those cases.
      default:
        return null;
    }
  }




  /**
   * Creates the binding for the layouts with internal ids 151 to 200, after checking
   * that the view's tag names the expected layout.
   */
  public final ViewDataBinding createBindingInRange151To200(DataBindingComponent component, View view, int internalId, Object tag) {
      // Case labels are bare integer literals; each must equal the lookup value of the layout its
      // tag names, e.g. 151 pairs with "layout/fragment_conversation_list_0" because
      // fragment_conversation_list is put with 151. The parameter names differ from
      // getBindingForTag, but the contract is the same: in range, build or throw; out of range,
      // null.
      switch(internalId) {
          case  151 : {
              if ("layout/fragment_conversation_list_0".equals(tag)) {
                  return new ConversationFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
          }
          case  152 : {
              if ("layout/fragment_create_room_0".equals(tag)) {
                  // Qualified names in this method, such as app.databinding2.StartButtonBinding,
                  // LiveRoomBinding, MaintenanceCardBinding, ProfileCardBinding2,
                  // ChatContentBinding, ChatFragmentBinding, TipsButtonBinding, WebViewBinding,
                  // WebGameBinding and VipDialogBinding3, all point into app.databinding2 without
                  // an import, while bare names with no import, such as ContainerLayoutBindingImpl
                  // or MatchResultBinding, resolve to app.databinding.
                  return new app.databinding2.StartButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_room is invalid. Received: " + tag);
          }
          case  153 : {
              if ("layout/fragment_daily_report_0".equals(tag)) {
                  return new ContainerLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_daily_report is invalid. Received: " + tag);
          }
          case  154 : {
              if ("layout/fragment_edit_reply_dialog_0".equals(tag)) {
                  // fragment_edit_reply_dialog builds ReplyBindingImpl, imported from
                  // app.databinding2, while item_reply_edit at 231 builds SelectableRowBinding in
                  // getDataBinderForTag; layouts about editing replies appear in two ranges with
                  // two different classes.
                  return new ReplyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_edit_reply_dialog is invalid. Received: " + tag);
          }
          case  155 : {
              if ("layout/fragment_exit_dialog_0".equals(tag)) {
                  return new DualButtonTipsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
          }
          case  156 : {
              if ("layout/fragment_fake_connecting_0".equals(tag)) {
                  // fragment_connecting (150) and fragment_fake_connecting (156) sit in different
                  // methods with different classes, ProfileCardBinding and CallProfileBindingImpl.
                  // A view inflated from one and passed with the other's code is rejected by the
                  // tag check, or gets null if that code belongs to the other method.
                  return new CallProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fake_connecting is invalid. Received: " + tag);
          }
          case  157 : {
              if ("layout/fragment_gift_0".equals(tag)) {
                  return new PagerIndicatorBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
          }
          case  158 : {
              if ("layout/fragment_illegal_name_0".equals(tag)) {
                  return new CancelConfirmBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_illegal_name is invalid. Received: " + tag);
          }
          case  159 : {
              if ("layout/fragment_image_0".equals(tag)) {
                  return new FragmentImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
          }
          case  160 : {
              if ("layout/fragment_live_0".equals(tag)) {
                  // fragment_live (160) is a different code from activity_live (18), which has no
                  // case in this class, and from layout_detail_live (250), which builds
                  // LayoutDetailLiveBinding in getDataBinderForTag; the qualified
                  // app.databinding2.LiveRoomBinding is built only here.
                  return new app.databinding2.LiveRoomBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
          }
          case  161 : {
              if ("layout/fragment_maintanance_dialog_0".equals(tag)) {
                  return new MaintenanceCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_maintanance_dialog is invalid. Received: " + tag);
          }
          case  162 : {
              if ("layout/fragment_maintanance_prepare_dialog_0".equals(tag)) {
                  // fragment_maintanance_dialog (161) builds MaintenanceCardBinding2 through the
                  // import, while fragment_maintanance_prepare_dialog (162) builds
                  // app.databinding2.MaintenanceCardBinding through a qualified name. Both classes
                  // are in app.databinding2, and swapping the two tags throws in either case
                  // instead of building the sibling class.
                  return new app.databinding2.MaintenanceCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_maintanance_prepare_dialog is invalid. Received: " + tag);
          }
          case  163 : {
              if ("layout/fragment_match_0".equals(tag)) {
                  return new MatchResultBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_match is invalid. Received: " + tag);
          }
          case  164 : {
              if ("layout/fragment_match_connect_0".equals(tag)) {
                  return new app.databinding2.ProfileCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_match_connect is invalid. Received: " + tag);
          }
          case  165 : {
              if ("layout/fragment_message_anchor_0".equals(tag)) {
                  return new app.databinding2.ChatContentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_anchor is invalid. Received: " + tag);
          }
          case  166 : {
              if ("layout/fragment_message_content_0".equals(tag)) {
                  return new app.databinding2.ChatFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_message_content is invalid. Received: " + tag);
          }
          case  167 : {
              if ("layout/fragment_messages_0".equals(tag)) {
                  return new HeadViewMessageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
          }
          case  168 : {
              if ("layout/fragment_mine_0".equals(tag)) {
                  // fragment_mine builds MineBinding, and item_mine at 222 builds
                  // IconTextRowBinding in getDataBinderForTag; a screen layout and a row layout
                  // sharing the stem mine need separate codes and reach separate methods.
                  return new MineBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  169 : {
              if ("layout/fragment_new_anchor_list_0".equals(tag)) {
                  return new MatchHomeBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_new_anchor_list is invalid. Received: " + tag);
          }
          case  170 : {
              if ("layout/fragment_pager_0".equals(tag)) {
                  return new TabPagerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
          }
          case  171 : {
              if ("layout/fragment_permission_dialog_0".equals(tag)) {
                  // fragment_permission_dialog (171) builds ListDialogBindingImpl, while
                  // dialog_permission_requirement (110) builds ButtonsBinding in getBindingForTag.
                  // The two permission layouts live in different ranges, so each must be passed
                  // its own code to reach the method that knows its tag.
                  return new ListDialogBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_permission_dialog is invalid. Received: " + tag);
          }
          case  172 : {
              if ("layout/fragment_phone_bind_dialog_0".equals(tag)) {
                  return new SingleButtonBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_phone_bind_dialog is invalid. Received: " + tag);
          }
          case  173 : {
              if ("layout/fragment_place_holder_0".equals(tag)) {
                  return new EmptyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_place_holder is invalid. Received: " + tag);
          }
          case  174 : {
              if ("layout/fragment_prohibited_dialog_0".equals(tag)) {
                  // fragment_prohibited_dialog builds TitleTipsBindingImpl, and
                  // fragment_anchor_list at 147 builds TitleTipBinding. The class names differ by
                  // a letter and a suffix, and this case is the only place in the class that
                  // constructs TitleTipsBindingImpl.
                  return new TitleTipsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_prohibited_dialog is invalid. Received: " + tag);
          }
          case  175 : {
              if ("layout/fragment_rank_denied_dialog_0".equals(tag)) {
                  return new app.databinding2.TipsButtonBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_denied_dialog is invalid. Received: " + tag);
          }
          case  176 : {
              if ("layout/fragment_rank_detail_0".equals(tag)) {
                  // RefreshListBinding3 has no import and comes from app.databinding.
                  // fragment_rank_detail (176) and fragment_rank_switch (177) are adjacent codes
                  // that build this class and DailyWeeklyBinding respectively.
                  return new RefreshListBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_detail is invalid. Received: " + tag);
          }
          case  177 : {
              if ("layout/fragment_rank_switch_0".equals(tag)) {
                  return new DailyWeeklyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rank_switch is invalid. Received: " + tag);
          }
          case  178 : {
              if ("layout/fragment_sticker_0".equals(tag)) {
                  return new EmojiPagerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
          }
          case  179 : {
              if ("layout/fragment_term_of_service_dialog_0".equals(tag)) {
                  return new CardScrollBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_term_of_service_dialog is invalid. Received: " + tag);
          }
          case  180 : {
              if ("layout/fragment_training_0".equals(tag)) {
                  return new app.databinding2.WebViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
          }
          case  181 : {
              if ("layout/fragment_training_container_0".equals(tag)) {
                  return new RefreshEmptyProgressBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_training_container is invalid. Received: " + tag);
          }
          case  182 : {
              if ("layout/fragment_unlock_message_0".equals(tag)) {
                  // UnlockCoinsBinding here, and ProfileDetailBinding and ProfileEditBinding2 in
                  // the next two cases, all resolve in app.databinding because none of them is
                  // imported, so fragment_unlock_message, fragment_user_detail and
                  // fragment_user_edit depend on classes of this package.
                  return new UnlockCoinsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_unlock_message is invalid. Received: " + tag);
          }
          case  183 : {
              if ("layout/fragment_user_detail_0".equals(tag)) {
                  return new ProfileDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_user_detail is invalid. Received: " + tag);
          }
          case  184 : {
              if ("layout/fragment_user_edit_0".equals(tag)) {
                  return new ProfileEditBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_user_edit is invalid. Received: " + tag);
          }
          case  185 : {
              if ("layout/fragment_video_history_0".equals(tag)) {
                  // fragment_video_history (185) and item_video_history (241) share a stem but sit
                  // in different ranges; 241 is handled only by getDataBinderForTag, so passing it
                  // here returns null even with the correct tag.
                  return new RecyclerListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
          }
          case  186 : {
              if ("layout/fragment_viewpager_0".equals(tag)) {
                  // fragment_pager (170) builds TabPagerBindingImpl and fragment_viewpager (186)
                  // builds PagerLayoutBinding. Both names mention a pager, but they are separate
                  // codes and separate classes, and a binding built for one cannot be obtained
                  // with the other's tag.
                  return new PagerLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
          }
          case  187 : {
              if ("layout/fragment_violation_dialog_0".equals(tag)) {
                  return new ButtonCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_violation_dialog is invalid. Received: " + tag);
          }
          case  188 : {
              if ("layout/fragment_violation_user_dialog_0".equals(tag)) {
                  // The two violation dialogs, fragment_violation_dialog at 187 and
                  // fragment_violation_user_dialog at 188, build ButtonCardBinding and
                  // TipsCardBinding respectively. Because equals compares whole strings, the
                  // longer tag with _user_ never satisfies the shorter one's check, and vice
                  // versa.
                  return new TipsCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_violation_user_dialog is invalid. Received: " + tag);
          }
          case  189 : {
              if ("layout/fragment_waiting_0".equals(tag)) {
                  return new VideoPlayerBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_waiting is invalid. Received: " + tag);
          }
          case  190 : {
              if ("layout/fragment_web_inner_0".equals(tag)) {
                  return new app.databinding2.WebGameBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_web_inner is invalid. Received: " + tag);
          }
          case  191 : {
              if ("layout/free_invite_message_item_0".equals(tag)) {
                  return new InviteCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for free_invite_message_item is invalid. Received: " + tag);
          }
          case  192 : {
              if ("layout/free_message_empty_layout_0".equals(tag)) {
                  // Unlike the bare VipDialogBinding3 built for dialog_no_msg_tip_planb at 109,
                  // which resolves in app.databinding, this qualified name selects the
                  // app.databinding2 class; free_message_empty_layout therefore gets a class from
                  // the other package even though the simple names match.
                  return new app.databinding2.VipDialogBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for free_message_empty_layout is invalid. Received: " + tag);
          }
          case  193 : {
              if ("layout/guide_mine_anchor_0".equals(tag)) {
                  return new GuideBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for guide_mine_anchor is invalid. Received: " + tag);
          }
          case  194 : {
              if ("layout/hunting_blur_tips_layout_0".equals(tag)) {
                  return new BlurTipsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_blur_tips_layout is invalid. Received: " + tag);
          }
          case  195 : {
              if ("layout/hunting_fragment_layout_0".equals(tag)) {
                  return new UserCallBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_fragment_layout is invalid. Received: " + tag);
          }
          case  196 : {
              if ("layout/hunting_top_up_layout_0".equals(tag)) {
                  return new SimpleLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for hunting_top_up_layout is invalid. Received: " + tag);
          }
          case  197 : {
              if ("layout/image_crop_layout_0".equals(tag)) {
                  return new ImageCropBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for image_crop_layout is invalid. Received: " + tag);
          }
          case  198 : {
              if ("layout/inapp_include_0".equals(tag)) {
                  return new RewardLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for inapp_include is invalid. Received: " + tag);
          }
          case  199 : {
              if ("layout/invoke_item_layout_0".equals(tag)) {
                  return new RewardPayOptionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for invoke_item_layout is invalid. Received: " + tag);
          }
          case  200 : {
              if ("layout/item_about_us_view_0".equals(tag)) {
                  // Case 200 is the last in this method; item_blocked_user at 201 opens
                  // getDataBinderForTag. item_about_us_view's tag sent with 201 throws there, and
                  // its own code 200 sent to getDataBinderForTag returns null.
                  return new ArrowItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_about_us_view is invalid. Received: " + tag);
          }
      }
      // Reached only when internalId matches no case label, because every in-range case either
      // returns a binding or throws. null here therefore always means a code outside 151 to 200,
      // never a tag mismatch.
      return null;
  }







    /**
     * The key and the tag must agree. For example, key = 214 with tag "layout/item_gift_0"
     * returns a RecyclerListBinding2. The same tag with key = 213 throws, because case 213 accepts
     * only "layout/item_fpay_country_0". The component is passed to the binding constructor
     * unchanged.
     */
    public final ViewDataBinding getDataBinderForTag(DataBindingComponent dataBindingComponent, View view, int key, Object tag) {
        // Covers codes 201 to 250 with braceless case branches. Braces would not change control
        // flow: each branch ends in return or throw, so nothing falls through to the next label,
        // and no branch declares a local variable that could clash with another case.
        switch (key) {
            case 201:
                if ("layout/item_blocked_user_0".equals(tag)) {
                    return new UserItemBindingImpl(dataBindingComponent, view);
                }
                // Unlike the two methods above, the message comes from StringHelper.addParam with
                // the prefix and the tag rather than from the + operator, so how a null or
                // non-String tag appears in the message depends on that helper; Java's + would
                // print "null" for a null tag.
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_blocked_user is invalid. Received: ", tag));
            case 202:
                if ("layout/item_charm_rank_0".equals(tag)) {
                    return new AnchorItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_charm_rank is invalid. Received: ", tag));
            case 203:
                if ("layout/item_charming_rank_top_0".equals(tag)) {
                    return new UserCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_charming_rank_top is invalid. Received: ", tag));
            case 204:
                if ("layout/item_chat_anchor_footer_0".equals(tag)) {
                    return new ChatInputBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_anchor_footer is invalid. Received: ", tag));
            case 205:
                if ("layout/item_chat_footer_0".equals(tag)) {
                    // item_chat_anchor_footer (204) builds the imported ChatInputBinding2;
                    // item_chat_footer (205) builds ChatInputBinding, which has no import and so
                    // comes from app.databinding; item_chat_office_footer (207) builds the
                    // imported ChatInputBinding4. Each footer tag is accepted by exactly one of
                    // these codes.
                    return new ChatInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_footer is invalid. Received: ", tag));
            case 206:
                if ("layout/item_chat_header_0".equals(tag)) {
                    return new ProfileInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_header is invalid. Received: ", tag));
            case 207:
                if ("layout/item_chat_office_footer_0".equals(tag)) {
                    return new ChatInputBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_office_footer is invalid. Received: ", tag));
            case 208:
                if ("layout/item_cloud_album_0".equals(tag)) {
                    // item_cloud_album (208) and item_cloud_album_add (209) are adjacent codes
                    // with different classes, ThreadItemBindingImpl and PlaceholderBindingImpl.
                    // The tag on the inflated root decides acceptance, so the code passed must be
                    // that of the layout actually inflated or the call throws.
                    return new ThreadItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_cloud_album is invalid. Received: ", tag));
            case 209:
                if ("layout/item_cloud_album_add_0".equals(tag)) {
                    return new PlaceholderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_cloud_album_add is invalid. Received: ", tag));
            case 210:
                if ("layout/item_conversation_0".equals(tag)) {
                    return new ChatListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_conversation is invalid. Received: ", tag));
            case 211:
                if ("layout/item_daily_report_0".equals(tag)) {
                    return new LabelValueItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_daily_report is invalid. Received: ", tag));
            case 212:
                if ("layout/item_follow_0".equals(tag)) {
                    return new AnchorInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_follow is invalid. Received: ", tag));
            case 213:
                if ("layout/item_fpay_country_0".equals(tag)) {
                    // item_fpay_country at 213 builds CountryItemBinding and item_select_country
                    // at 234 builds CountryItemBinding2, both imported from app.databinding2. The
                    // two country rows are separate codes, so each layout's tag passes only its
                    // own case.
                    return new CountryItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_fpay_country is invalid. Received: ", tag));
            case 214:
                if ("layout/item_gift_0".equals(tag)) {
                    // item_gift builds RecyclerBinding2, while item_greet_gift at key 216
                    // builds GiftItemBinding. Class names do not follow layout names, so check a
                    // binding class against this table rather than against its name.
                    return new RecyclerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_gift is invalid. Received: ", tag));
            case 215:
                if ("layout/item_greet_anchor_info_0".equals(tag)) {
                    return new UserStatsItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_greet_anchor_info is invalid. Received: ", tag));
            case 216:
                if ("layout/item_greet_gift_0".equals(tag)) {
                    return new GreetGiftItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_greet_gift is invalid. Received: ", tag));
            case 217:
                if ("layout/item_language_header_0".equals(tag)) {
                    return new LanguageHeadItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_language_header is invalid. Received: ", tag));
            case 218:
                if ("layout/item_language_more_0".equals(tag)) {
                    return new LanguageMoreItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_language_more is invalid. Received: ", tag));
            case 219:
                if ("layout/item_message_divice_0".equals(tag)) {
                    // The layout's spelling, item_message_divice, appears unchanged in the tag,
                    // the message and the LayoutIdMap key. The literal must match the tag on the
                    // inflated root character for character, since equals does no normalisation of
                    // case, spelling or separators.
                    return new TitleTextBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_divice is invalid. Received: ", tag));
            case 220:
                if ("layout/item_message_load_0".equals(tag)) {
                    // item_message_load (220) builds SendingProgressBinding, while
                    // item_message_vcard (221) builds ClickableCardBinding, which has no import
                    // and so comes from app.databinding rather than from the imported package.
                    return new SendingProgressBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_load is invalid. Received: ", tag));
            case 221:
                if ("layout/item_message_vcard_0".equals(tag)) {
                    return new ClickableCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_vcard is invalid. Received: ", tag));
            case 222:
                if ("layout/item_mine_0".equals(tag)) {
                    return new IconTextRowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_mine is invalid. Received: ", tag));
            case 223:
                if ("layout/item_permission_status_0".equals(tag)) {
                    return new ActionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_permission_status is invalid. Received: ", tag));
            case 224:
                if ("layout/item_phone_binding_0".equals(tag)) {
                    return new GiftCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_phone_binding is invalid. Received: ", tag));
            case 225:
                if ("layout/item_radio_0".equals(tag)) {
                    // item_radio (225) has a case here, but radio_group_profile (294) lies above
                    // 250 and gets null from every switch method, so only the single radio row can
                    // be bound through this class.
                    return new RadioItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_radio is invalid. Received: ", tag));
            case 226:
                if ("layout/item_received_gift_0".equals(tag)) {
                    return new ItemReceivedGiftBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_received_gift is invalid. Received: ", tag));
            case 227:
                if ("layout/item_recent_pay_0".equals(tag)) {
                    return new ImageTextCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recent_pay is invalid. Received: ", tag));
            case 228:
                // item_recent_pay (227) and item_recent_pay_user (228) share a prefix, but equals
                // compares whole strings, so "layout/item_recent_pay_user_0" cannot satisfy the
                // item_recent_pay test above; the exact comparison keeps the two rows on their own
                // classes, ImageTextCardBinding and RecentPayUserBinding.
                if ("layout/item_recent_pay_user_0".equals(tag)) {
                    return new RecentPayUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recent_pay_user is invalid. Received: ", tag));
            case 229:
                if ("layout/item_recharge_support_0".equals(tag)) {
                    return new ImageTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recharge_support is invalid. Received: ", tag));
            case 230:
                if ("layout/item_reply_0".equals(tag)) {
                    return new StatusItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_reply is invalid. Received: ", tag));
            case 231:
                if ("layout/item_reply_edit_0".equals(tag)) {
                    // item_reply (230) and item_reply_edit (231) are another prefix pair:
                    // StatusItemBinding for the first and SelectableRowBinding here. Passing 230
                    // with "layout/item_reply_edit_0" throws with a message naming item_reply,
                    // which shows the caller used the wrong code for the inflated layout.
                    return new SelectableRowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_reply_edit is invalid. Received: ", tag));
            case 232:
                if ("layout/item_rich_rank_0".equals(tag)) {
                    return new UserRankBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_rich_rank is invalid. Received: ", tag));
            case 233:
                if ("layout/item_rich_rank_top_0".equals(tag)) {
                    // Rank rows come in pairs: item_charm_rank and item_charming_rank_top at 202
                    // and 203 build AnchorItemBindingImpl and UserCardBindingImpl, and
                    // item_rich_rank and item_rich_rank_top at 232 and 233 build UserRankBinding
                    // and RichUserBinding. The top entry of each pair has its own code and its own
                    // class.
                    return new RichUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_rich_rank_top is invalid. Received: ", tag));
            case 234:
                if ("layout/item_select_country_0".equals(tag)) {
                    return new CountryItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_select_country is invalid. Received: ", tag));
            case 235:
                if ("layout/item_setting_view_0".equals(tag)) {
                    // item_setting_view (235) builds TitleArrowBinding, and item_about_us_view
                    // (200) builds ArrowItemBindingImpl in the second method; these similar row
                    // layouts land in different ranges with different classes.
                    return new TitleArrowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_setting_view is invalid. Received: ", tag));
            case 236:
                if ("layout/item_sticker_image_0".equals(tag)) {
                    return new ImageFrameBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_sticker_image is invalid. Received: ", tag));
            case 237:
                if ("layout/item_text_0".equals(tag)) {
                    // ImageFrameBindingImpl for item_sticker_image and TextBinding for item_text
                    // have no imports, so both come from app.databinding, whereas the neighbouring
                    // cases build classes imported from app.databinding2. Moving either class to
                    // another package stops this method compiling until an import or qualified
                    // name is added.
                    return new TextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_text is invalid. Received: ", tag));
            case 238:
                if ("layout/item_time_line_0".equals(tag)) {
                    return new StatusTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_time_line is invalid. Received: ", tag));
            case 239:
                if ("layout/item_user_banner_0".equals(tag)) {
                    return new PhotoPlayBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_user_banner is invalid. Received: ", tag));
            case 240:
                if ("layout/item_user_info_0".equals(tag)) {
                    // item_user_info builds UserCardBinding2, a different class from
                    // UserCardBindingImpl built for item_charming_rank_top at 203, though both
                    // come from app.databinding2. Each is reachable through this mapper from one
                    // tag only.
                    return new UserCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_user_info is invalid. Received: ", tag));
            case 241:
                if ("layout/item_video_history_0".equals(tag)) {
                    return new LiveUserItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_video_history is invalid. Received: ", tag));
            case 242:
                if ("layout/item_view_coda_p_product_0".equals(tag)) {
                    // The four product row layouts, codes 242 to 245, each get their own class:
                    // ProductItemBinding, ProductItemBindingImpl, PurchaseItemBindingImpl and
                    // SkuItemBindingImpl. ProductItemBinding and ProductItemBindingImpl are two
                    // separate imported classes here, one per layout, so the item_view_ft_product
                    // case never builds ProductItemBinding.
                    return new ProductItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_coda_p_product is invalid. Received: ", tag));
            case 243:
                if ("layout/item_view_ft_product_0".equals(tag)) {
                    return new ProductItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_ft_product is invalid. Received: ", tag));
            case 244:
                if ("layout/item_view_gp_p_product_0".equals(tag)) {
                    return new PurchaseItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_gp_p_product is invalid. Received: ", tag));
            case 245:
                if ("layout/item_view_pt_p_product_0".equals(tag)) {
                    return new SkuItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_pt_p_product is invalid. Received: ", tag));
            case 246:
                if ("layout/layout_anchor_sms_status_0".equals(tag)) {
                    // layout_anchor_sms_status (246) builds RewardStatusBindingImpl, and
                    // dialog_reward_sms_rule (125) builds DialogRewardSmsRuleBinding in the first
                    // method; the two sms layouts sit in different ranges and are reached through
                    // different methods.
                    return new RewardStatusBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_anchor_sms_status is invalid. Received: ", tag));
            case 247:
                if ("layout/layout_anchor_video_locked_0".equals(tag)) {
                    return new LayoutAnchorVideoLockedBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_anchor_video_locked is invalid. Received: ", tag));
            case 248:
                if ("layout/layout_cloud_album_empty_0".equals(tag)) {
                    // layout_cloud_album_empty (248) builds AddButtonBinding; with
                    // item_cloud_album (208) and item_cloud_album_add (209) it makes three cloud
                    // album layouts in this range, each with its own class and its own tag.
                    return new AddButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_cloud_album_empty is invalid. Received: ", tag));
            case 249:
                if ("layout/layout_conversation_list_match_entry_0".equals(tag)) {
                    return new MatchLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_conversation_list_match_entry is invalid. Received: ", tag));
            case 250:
                if ("layout/layout_detail_live_0".equals(tag)) {
                    // layout_detail_live at 250 is the last code with a case anywhere in this
                    // class; layout_emoji_unlock at 251 and every later code fall to the default
                    // below.
                    return new LayoutDetailLiveBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_detail_live is invalid. Received: ", tag));
            // Codes outside 201 to 250, including 0 for a layout absent from the lookup, return
            // null. Combined with the other two methods, codes 1 to 100 and 251 to 380 get null
            // from every switch method in this class.
            default:
                return null;
        }
    }



    public static final SparseIntArray layoutLookup = new SparseIntArray(372);

    /**
     * Resolves tag strings back to R.layout values, the reverse of the tag checks in the switch
     * methods. As a static nested class it has its own static initializer, which runs the first
     * time LayoutIdMap is used rather than when DataBinderMapperImpl loads, so the puts below are
     * deferred until a tag is first resolved.
     */
    public static class LayoutIdMap {

        /**
         * An initial capacity of 373 becomes a 512-bucket table with a resize threshold of 384
         * under HashMap's 0.75 load factor, and the 381 entries below stay under 384, so filling
         * the map never triggers a rehash. get returns null for an unknown tag, and unboxing that
         * null into an int throws NullPointerException, so callers must test before unboxing.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(373);

        static {
            // Every key is "layout/" plus the layout name plus "_0", the same literal the switch
            // cases compare against. "layout/activity_about_us_0" gives
            // R.layout.activity_about_us, which the lookup turns into code 1, although no switch
            // method in this class has a case for code 1.
            layoutIds.put("layout/activity_about_us_0", R.layout.activity_about_us);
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
            // Round trip for the first handled code: the tag "layout/dialog_login_reminder_0"
            // gives R.layout.dialog_login_reminder, INTERNAL_LAYOUT_ID_LOOKUP gives 101, and
            // getBindingForTag with 101 and that tag constructs DialogBinding4. Changing the tag
            // string here without changing the case literal breaks the chain at the final equals
            // check.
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
            // For the second method the chain runs the same way:
            // "layout/fragment_conversation_list_0" gives R.layout.fragment_conversation_list, the
            // lookup gives 151, and createBindingInRange151To200 with 151 and that tag builds
            // ConversationFragmentBinding.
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
            // Third-method example: "layout/item_conversation_0" resolves to
            // R.layout.item_conversation, the lookup gives 210, and getDataBinderForTag with 210
            // and that tag builds ChatListItemBinding; sending the same tag with 211 throws with a
            // message naming item_daily_report.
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
            // Tags from here on still resolve to R.layout values and then to codes 251 and above,
            // but those codes get null from all three switch methods, so resolving a tag here
            // succeeds even where this class builds no binding for it.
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
            // Two keys map to R.layout.view_trumpet_queue: this one with the "layout-tr/" prefix
            // and the plain "layout/" one in the next entry. HashMap keeps both because the
            // strings differ, so a root tagged with either form resolves to the same layout id
            // and, through the lookup, to code 363; this is why the map holds 381 entries for 380
            // layouts.
            layoutIds.put("layout-tr/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            layoutIds.put("layout/view_trumpet_queue_0", R.layout.view_trumpet_queue);
            layoutIds.put("layout/view_user_item_0", R.layout.view_user_item);
            layoutIds.put("layout/view_user_item_hint_0", R.layout.view_user_item_hint);
            layoutIds.put("layout/view_vip_0", R.layout.view_vip);
            layoutIds.put("layout/view_vip_price_0", R.layout.view_vip_price);
            layoutIds.put("layout/vip_view_pager_item_0", R.layout.vip_view_pager_item);
            layoutIds.put("layout/warning_tip_0", R.layout.warning_tip);
            layoutIds.put("layout/web_payment_layout_0", R.layout.web_payment_layout);
            layoutIds.put("layout/webview_layout_0", R.layout.webview_layout);
            layoutIds.put("layout/work_report_index_item_0", R.layout.work_report_index_item);
            // Tags for the appended codes 373 to 380 follow the same "layout/<name>_0" pattern.
            // They come last here as they do in INTERNAL_LAYOUT_ID_LOOKUP, but HashMap does not
            // keep insertion order, so their position has no effect on lookups.
            layoutIds.put("layout/dialog_payment_success2_0", R.layout.dialog_payment_success2);
            layoutIds.put("layout/dialog_payment_pending_0", R.layout.dialog_payment_pending);
            layoutIds.put("layout/dialog_choose_payment_result_0", R.layout.dialog_choose_payment_result);
            layoutIds.put("layout/dialog_payment_success_0", R.layout.dialog_payment_success);
            layoutIds.put("layout/dialog_pay_error_0", R.layout.dialog_pay_error);
            layoutIds.put("layout/fragment_friend_recommend_dialog_0", R.layout.fragment_friend_recommend_dialog);
            layoutIds.put("layout/activity_payment_history_0", R.layout.activity_payment_history);
            // Last entry. A put with a key already present replaces the earlier value instead of
            // adding a second mapping, so registering a tag that is already here would silently
            // move it to the new R.layout value.
            layoutIds.put("layout/layout_billing_progress_0", R.layout.layout_billing_progress);
        }
    }
}
