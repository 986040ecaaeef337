package app.databinding;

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
import app.databinding2.DialogBinding;
import app.databinding2.DialogPrivateChatRejectBinding;
import app.databinding2.DialogProgressBinding;
import app.databinding2.DialogRatingBinding;
import app.databinding2.DialogRateFiveStarBinding;
import app.databinding2.DialogRateSuggestionBinding;
import app.databinding2.DialogRechargeBinding;
import app.databinding2.DialogReminderBinding;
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
import app.databinding2.ImageButtonBinding;
import app.databinding2.TitleTipBinding;
import app.databinding2.VideoPlayerBinding;
import app.databinding2.ProfileCardBinding;
import app.databinding2.TitleBarBinding;
import app.databinding2.DialogRechargeCoinsBinding;
import app.databinding2.LikeCancelBinding;
import app.databinding2.ConfirmChoiceBinding;
import app.databinding2.DialogBinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper that turns an internal layout id and the root view's tag into a concrete
 * ViewDataBinding. It covers only the fifty internal ids declared below, and each id is paired
 * with exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run contiguously from 101 to 150 and serve only as switch labels in
   * getBindingForTag. Java rejects duplicate case labels, so two constants sharing a value will
   * not compile. Each value must stay unique within this class.
   */
  private static final int LAYOUT_DIALOGLOGINREMINDER = 101;
  private static final int LAYOUT_DIALOGLOGOUTREMINDER = 102;
  private static final int LAYOUT_DIALOGMANAGERMESSAGEFAIL = 103;
  private static final int LAYOUT_DIALOGMANAGERMESSAGESUCCESS = 104;
  private static final int LAYOUT_DIALOGMIGRATESUCCESS = 105;
  private static final int LAYOUT_DIALOGMTACHCARD = 106;
  private static final int LAYOUT_DIALOGMTACHGIVE = 107;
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
   * A new internal id is only useful with a matching case in getBindingForTag. Without one, the
   * default branch returns null for it.
   */
  private static final int LAYOUT_FRAGMENTCONNECTING = 150;

  /**
   * The value 372 is only an initial capacity. SparseIntArray grows past it, so it neither caps
   * nor fixes the number of entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  // Builds the binding for internal layout ids 101..150 once the view's tag matches the expected layout tag.
  public final ViewDataBinding getBindingForTag(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. An id
    // with no case reaches default and yields null rather than an exception. Callers must
    // therefore tell "id not handled here" (null) apart from "id handled but view tag wrong"
    // (IllegalArgumentException).
    switch (layoutId) {
      case  LAYOUT_DIALOGLOGINREMINDER: {
        // The string literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. Null then reaches the throw below, and the message reads
        // "Received: null". The match is exact and case-sensitive, so a tag differing only in its
        // numeric suffix or in letter case is rejected.
        if ("layout/dialog_login_reminder_0".equals(tag)) {
          // Binding class names here do not follow layout names. For example,
          // dialog_login_reminder builds DialogBinding4 and dialog_skip builds TitleBarBinding.
          // Changing a case means checking the class against the layout, not the name. Every class
          // used must accept a (DataBindingComponent, View) constructor.
          return new DialogBinding4(bindingComponent, view);
        }
        // A mismatched tag means the view was not inflated from the layout this id names. The
        // method fails loudly here instead of binding fields to the wrong view tree. The message
        // embeds whatever tag arrived, including non-String objects through string concatenation.
        throw new IllegalArgumentException("The tag for dialog_login_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUTREMINDER: {
        if ("layout/dialog_logout_reminder_0".equals(tag)) {
          // ConfirmDialogBinding2 and ConfirmDialogBinding3 belong to different layouts,
          // dialog_logout_reminder and dialog_simple. They are not interchangeable even though
          // their names are close.
          return new ConfirmDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMANAGERMESSAGEFAIL: {
        if ("layout/dialog_manager_message_fail_0".equals(tag)) {
          // The fail and success variants of the manager message dialog use different binding
          // classes. MessageDialogAltBinding serves the fail layout and MessageDialogBinding
          // serves the success layout, so swapping them changes which view tree each one expects.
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
        // The layout tag is spelled "mtach" here and in the constant name. The comparison requires
        // the tag to match this spelling exactly. Correcting the spelling in only one place would
        // make the tag check fail.
        if ("layout/dialog_mtach_card_0".equals(tag)) {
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
          return new MultiPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multi_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOMSGTIPPLANB: {
        if ("layout/dialog_no_msg_tip_planb_0".equals(tag)) {
          // dialog_no_msg_tip_planb builds VipDialogBinding2, a class whose name does not reflect
          // the layout. Keep this pairing unless the layout changes.
          return new VipDialogBinding2(bindingComponent, view);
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
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVATECHATREJECT: {
        if ("layout/dialog_private_chat_reject_0".equals(tag)) {
          return new DialogPrivateChatRejectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_chat_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEENJOY: {
        if ("layout/dialog_rate_enjoy_0".equals(tag)) {
          return new ConfirmChoiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_enjoy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEFIVESTAR: {
        if ("layout/dialog_rate_five_star_0".equals(tag)) {
          return new DialogRateFiveStarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_five_star is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATESUGGESTION: {
        if ("layout/dialog_rate_suggestion_0".equals(tag)) {
          return new DialogRateSuggestionBinding(bindingComponent, view);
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
          return new DialogReminderBinding(bindingComponent, view);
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
          return new RulesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_sms_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDGIFTFORUNLOCK: {
        if ("layout/dialog_send_gift_for_unlock_0".equals(tag)) {
          return new GiftBinding(bindingComponent, view);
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
          return new DialogUnblockBinding(bindingComponent, view);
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
      // Two similarly named layouts map to unrelated classes. dialog_video_vip_subscribe builds
      // DialogVideoVipSubscribeBinding, while dialog_video_vip_subscribe_success builds
      // VipBinding. Each is checked only against its own full tag, so a success tag passed with id
      // 138 throws.
      case  LAYOUT_DIALOGVIDEOVIPSUBSCRIBESUCCESS: {
        if ("layout/dialog_video_vip_subscribe_success_0".equals(tag)) {
          return new VipBinding(bindingComponent, view);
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
          return new LikeCancelBinding(bindingComponent, view);
        }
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
          return new ImageButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fix_image_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDREPLYDIALOG: {
        if ("layout/fragment_add_reply_dialog_0".equals(tag)) {
          return new InputTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_reply_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORLIST: {
        if ("layout/fragment_anchor_list_0".equals(tag)) {
          return new TitleTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list is invalid. Received: " + tag);
      }
      // fragment_anchor_list and fragment_anchor_list2 are separate layouts with separate ids (147
      // and 148) and separate bindings, TitleTipBinding and EmptyStateBinding. Passing one tag
      // with the other's id throws.
      case  LAYOUT_FRAGMENTANCHORLIST2: {
        if ("layout/fragment_anchor_list2_0".equals(tag)) {
          return new EmptyStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANCHORVIDEO: {
        if ("layout/fragment_anchor_video_0".equals(tag)) {
          return new VideoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_anchor_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTING: {
        if ("layout/fragment_connecting_0".equals(tag)) {
          return new ProfileCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connecting is invalid. Received: " + tag);
      }
      // Ids outside 101..150 end here with null and no tag check, even when the tag is null.
      default:
        return null;
    }
  }
}
