/*
 * Turns an integer layout id and a view's root tag into a newly constructed ViewDataBinding for
 * that view. Each of the two factory methods switches on the id over its own contiguous block of
 * ids. It compares the tag with the exact string expected for that layout. It then either builds
 * the matching binding class from the given component and view, or throws
 * IllegalArgumentException. An id that no case covers leaves the switch and yields null, so a
 * caller can try one method and then the other. Both methods only construct new objects and keep
 * no mutable state, so they can be called in any order and any number of times.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import app.databinding2.LoadingBinding3;
import app.databinding2.EmptyResultBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.ButtonBinding;
import app.databinding2.ChatEntryBinding;
import app.databinding2.ImageTripleBinding;
import app.databinding2.ChatEntryBinding2;
import app.databinding2.RechargeDialogBinding2;
import app.databinding2.NameIconBinding;
import app.databinding2.TipRequestBinding;
import app.databinding2.TwoDescRequestBinding;
import app.databinding2.TipDescRequestBinding;
import app.databinding2.TabBinding2;
import app.databinding2.ToEditBinding;
import app.databinding2.ProfileCardBinding3;
import app.databinding2.ChatTipBinding;
import app.databinding2.ConfirmButtonBinding;
import app.databinding2.ConfirmLayoutBinding;
import app.databinding2.ViewOnlyBinding;
import app.databinding2.ResultPromptBinding;
import app.databinding2.LotteryBinding;
import app.databinding2.AwardBinding;
import app.databinding2.MatchWaitingBinding;
import app.databinding2.MatchCallBinding;
import app.databinding2.MatchConBinding;
import app.databinding2.DialogBinding2;
import app.databinding2.MatchHeaderBinding;
import app.databinding2.InnerProgressBindingImpl;
import app.databinding2.MatchWaitingBindingImpl;
import app.databinding2.TwoTitleBindingImpl;
import app.databinding2.DialogListBindingImpl;
import app.databinding2.PurchaseCardBindingImpl;
import app.databinding2.RecyclerBindingImpl;
import app.databinding.UpgradeBinding;
import app.databinding2.IconItemBinding;
import app.databinding.MessageBinding;
import app.databinding.SingleTextBinding2;
import app.databinding2.SingleRecyclerBinding;
import app.databinding2.RewardHeaderBinding;
import app.databinding2.FrameBinding;
import app.databinding2.RecyclerBinding3;
import app.databinding2.PayOptionItemBinding;
import app.databinding2.QuickChatHeaderBinding;
import app.databinding2.RadioGroupProfileBinding;
import app.databinding2.SelectPFragmentBinding;
import app.databinding2.RemainTimeLayoutBinding;
import app.databinding2.SkuitemFlagViewBinding;
import app.databinding2.SpeakItemLayoutBinding;
import app.databinding2.FilterItemBinding;
import app.databinding.BeautyPanelBinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import app.databinding2.DividedSettingItemBinding;
import app.databinding2.FansAvatarsBinding;
import app.databinding2.GiftRecordAltBinding;
import app.databinding2.GiftRecordBinding;
import app.databinding2.GiftTitleBinding;
import app.databinding2.IconTitleItemBinding;
import app.databinding2.ListItemUnreadBinding;
import app.databinding2.NotVipBinding;
import app.databinding2.PayHelpBinding;
import app.databinding2.ProgressHintBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.ReportContentBinding;
import app.databinding2.RowDividerBinding;
import app.databinding2.SendStatusBinding;
import app.databinding2.SendingStatusBinding;
import app.databinding2.SkuItemBinding2;
import app.databinding2.AvatarItemBinding;
import app.databinding2.DescribedItemBinding;
import app.databinding2.TimerBinding;
import app.databinding2.ToolbarContainerBinding;
import app.databinding2.ViewPagerTabBinding;
import app.databinding2.WebPageBinding;
import app.databinding2.WorkReportTimeBinding;
import app.databinding2.BaseTextBinding;
import app.databinding2.BillingProgressLayoutBinding;
import app.databinding2.LayoutEmptyDataBinding;
import app.databinding2.LayoutMainEntryFirstShowBinding;
import app.databinding2.MessageChatEntryBinding;
import app.databinding2.MessageSkuItemBinding;
import app.databinding2.MigrateDialogBinding;
import app.databinding2.ProfileRadioGroupBinding;
import app.databinding2.RemainTimeBinding;
import app.databinding2.StickerItemBinding;
import app.databinding2.ViewReceivedGiftsBinding;
import app.databinding2.ViewRecyclerBinding;
import app.databinding2.ViewVipIconBinding;


/**
 * As a DataBinderMapper subclass this plugs into the data binding library's mapper type. The work
 * shown is done by two range-based factory methods that hold no per-instance state, so one
 * instance can serve any number of calls. Ids 251 to 300 go through the first method and ids 351
 * to 380 through the second. Ids between 301 and 350 get null from both.
 */
public class AppConfig extends DataBinderMapper {
  /**
   * Static, so every instance shares it. The 372 is only the initial capacity handed to
   * SparseIntArray, which starts empty and grows if more keys are put. It maps int keys to int
   * values kept sorted by key, so each lookup is a binary search rather than a hash.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  // Creates the binding for internal layout ids 251..300 after checking the view's tag.
  public final ViewDataBinding getBindingForLayout(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so control never falls through into the
    // next case. A new case must keep that shape, or a failed tag check would silently run the
    // following case's check. Example: layoutId 252 with tag "layout/layout_empty_data_0" returns
    // a LayoutEmptyDataBinding built over the passed view.
    switch(layoutId) {
      case 251: {
        // The literal is the receiver of equals, so a null tag does not raise
        // NullPointerException. It simply fails the comparison and reaches the throw below.
        if("layout/layout_emoji_unlock_0".equals(tag)) {
          return new LoadingBinding3(bindingComponent, view);
        }
        // Reached when the id is in range but the tag names another layout or folder. The message
        // echoes the received tag. A null tag appears as "Received: null", because Java string
        // concatenation renders null that way.
        throw new IllegalArgumentException("The tag for layout_emoji_unlock is invalid. Received: " + tag);
      }
      case 252: {
        // Each expected tag is the layout folder, a slash, the layout name and a _0 suffix. The
        // comparison is exact and case-sensitive, so a tag that differs by any character,
        // including the folder prefix, fails and throws.
        if("layout/layout_empty_data_0".equals(tag)) {
          return new LayoutEmptyDataBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_data is invalid. Received: " + tag);
      }
      case 253: {
        if("layout/layout_home_tab_0".equals(tag)) {
          // The class chosen is fixed per id. Nothing about the view is inspected beyond its tag,
          // so the layout's structure is never checked against the binding class here.
          return new RecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_tab is invalid. Received: " + tag);
      }
      case 254: {
        if("layout/layout_main_entry_first_show_0".equals(tag)) {
          return new LayoutMainEntryFirstShowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_first_show is invalid. Received: " + tag);
      }
      case 255: {
        if("layout/layout_main_entry_icon_0".equals(tag)) {
          // A new binding object is constructed on every call and nothing is cached by id. Calling
          // twice with the same view therefore yields two distinct binding instances over it.
          return new ChatEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_entry_icon is invalid. Received: " + tag);
      }
      case 256: {
        if("layout/layout_match_icons_0".equals(tag)) {
          return new ImageTripleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_icons is invalid. Received: " + tag);
      }
      case 257: {
        if("layout/layout_message_chat_entry_icon_0".equals(tag)) {
          return new MessageChatEntryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_chat_entry_icon is invalid. Received: " + tag);
      }
      case 258: {
        if("layout/layout_message_gift_0".equals(tag)) {
          return new RechargeDialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_gift is invalid. Received: " + tag);
      }
      case 259: {
        if("layout/layout_multi_payment_item_0".equals(tag)) {
          return new NameIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_payment_item is invalid. Received: " + tag);
      }
      case 260: {
        if("layout/layout_phone_bind_failed_0".equals(tag)) {
          // Ids 260, 261 and 262 each accept a different tag. Passing id 262 with
          // "layout/layout_phone_bind_success_0" still throws even though case 261 would accept
          // that tag, because each case checks only its own string and never retries the tag
          // against neighbouring ids.
          return new TipRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_failed is invalid. Received: " + tag);
      }
      case 261: {
        if("layout/layout_phone_bind_success_0".equals(tag)) {
          return new TwoDescRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_success is invalid. Received: " + tag);
      }
      case 262: {
        if("layout/layout_phone_bind_warning_0".equals(tag)) {
          return new TipDescRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_bind_warning is invalid. Received: " + tag);
      }
      case 263: {
        if("layout/layout_rank_type_0".equals(tag)) {
          return new TabBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_rank_type is invalid. Received: " + tag);
      }
      case 264: {
        if("layout/layout_to_edit_0".equals(tag)) {
          return new ToEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_to_edit is invalid. Received: " + tag);
      }
      case 265: {
        if("layout/layout_user_0".equals(tag)) {
          return new ProfileCardBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_user is invalid. Received: " + tag);
      }
      case 266: {
        if("layout/layout_video_chat_entry_icon_0".equals(tag)) {
          return new ChatTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_chat_entry_icon is invalid. Received: " + tag);
      }
      case 267: {
        if("layout/learn_more_content_0".equals(tag)) {
          return new ConfirmButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_more_content is invalid. Received: " + tag);
      }
      case 268: {
        if("layout/learn_more_content_no_title_0".equals(tag)) {
          return new ConfirmLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_more_content_no_title is invalid. Received: " + tag);
      }
      case 269: {
        if("layout/line_income_report_0".equals(tag)) {
          return new ViewOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for line_income_report is invalid. Received: " + tag);
      }
      case 270: {
        if("layout/loading_layout_0".equals(tag)) {
          return new ResultPromptBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case 271: {
        if("layout/lottery_entry_layout_0".equals(tag)) {
          return new LotteryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lottery_entry_layout is invalid. Received: " + tag);
      }
      case 272: {
        if("layout/luck_item_view_0".equals(tag)) {
          return new AwardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for luck_item_view is invalid. Received: " + tag);
      }
      case 273: {
        if("layout/match_button_0".equals(tag)) {
          return new MatchWaitingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_button is invalid. Received: " + tag);
      }
      case 274: {
        if("layout/match_calling_page_0".equals(tag)) {
          return new MatchCallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_calling_page is invalid. Received: " + tag);
      }
      case 275: {
        if("layout/match_connect_page_0".equals(tag)) {
          return new MatchConBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_connect_page is invalid. Received: " + tag);
      }
      case 276: {
        if("layout/match_exit_dialog_0".equals(tag)) {
          return new DialogBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_exit_dialog is invalid. Received: " + tag);
      }
      case 277: {
        if("layout/match_page_initial_0".equals(tag)) {
          // The fully qualified name picks the MatchWaitingBindingImpl in this package. The
          // single-type import of app.databinding2.MatchWaitingBindingImpl would otherwise shadow
          // it. Dropping the qualifier would silently switch id 277 to the other class, the one id
          // 279 builds.
          return new app.databinding.MatchWaitingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_page_initial is invalid. Received: " + tag);
      }
      case 278: {
        if("layout/match_progress_0".equals(tag)) {
          return new InnerProgressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_progress is invalid. Received: " + tag);
      }
      case 279: {
        if("layout/match_waiting_page_0".equals(tag)) {
          // This simple name resolves through the import to the app.databinding2 class, not the
          // same-named class that id 277 builds. Ids 277 and 279 therefore produce different types
          // despite matching names.
          return new MatchWaitingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for match_waiting_page is invalid. Received: " + tag);
      }
      case 280: {
        if("layout/message_header_0".equals(tag)) {
          return new TwoTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_header is invalid. Received: " + tag);
      }
      case 281: {
        if("layout/message_pricing_layout_0".equals(tag)) {
          return new DialogListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_pricing_layout is invalid. Received: " + tag);
      }
      case 282: {
        if("layout/message_sku_item_0".equals(tag)) {
          return new MessageSkuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_sku_item is invalid. Received: " + tag);
      }
      case 283: {
        if("layout/messages_coin_recharge_0".equals(tag)) {
          // Built from the imported app.databinding2 RecyclerBindingImpl. The tag check is the
          // only guard that the view really is the messages_coin_recharge root.
          return new RecyclerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for messages_coin_recharge is invalid. Received: " + tag);
      }
      case 284: {
        if("layout/migrate_dialog_0".equals(tag)) {
          return new MigrateDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for migrate_dialog is invalid. Received: " + tag);
      }
      case 285: {
        if("layout/multi_payment_detail_item_0".equals(tag)) {
          return new IconItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for multi_payment_detail_item is invalid. Received: " + tag);
      }
      case 286: {
        if("layout/notice_text_item_view_0".equals(tag)) {
          return new BaseTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notice_text_item_view is invalid. Received: " + tag);
      }
      case 287: {
        if("layout/pick_gallery_dialog_item_0".equals(tag)) {
          // SingleTextBinding2Impl has no import and there are no on-demand imports, so it
          // resolves to the class of that name in this package, app.databinding.
          return new SingleTextBinding2Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_dialog_item is invalid. Received: " + tag);
      }
      case 288: {
        if("layout/pick_gallery_layout_0".equals(tag)) {
          return new SingleRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pick_gallery_layout is invalid. Received: " + tag);
      }
      case 289: {
        if("layout/pment_invoke_layout_0".equals(tag)) {
          return new RewardHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pment_invoke_layout is invalid. Received: " + tag);
      }
      case 290: {
        if("layout/popwindow_delete_conversation_0".equals(tag)) {
          return new FrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_delete_conversation is invalid. Received: " + tag);
      }
      case 291: {
        if("layout/popwindow_message_long_click_0".equals(tag)) {
          return new RecyclerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popwindow_message_long_click is invalid. Received: " + tag);
      }
      case 292: {
        if("layout/pre_payment_item_layout_0".equals(tag)) {
          return new PayOptionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pre_payment_item_layout is invalid. Received: " + tag);
      }
      case 293: {
        if("layout/quick_chat_header_0".equals(tag)) {
          return new QuickChatHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for quick_chat_header is invalid. Received: " + tag);
      }
      case 294: {
        if("layout/radio_group_profile_0".equals(tag)) {
          return new ProfileRadioGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_group_profile is invalid. Received: " + tag);
      }
      case 295: {
        if("layout/remain_time_layout_0".equals(tag)) {
          return new RemainTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for remain_time_layout is invalid. Received: " + tag);
      }
      case 296: {
        if("layout/select_p_fragment_0".equals(tag)) {
          return new SelectPFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for select_p_fragment is invalid. Received: " + tag);
      }
      case 297: {
        if("layout/skuitem_flag_view_0".equals(tag)) {
          return new SkuitemFlagViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for skuitem_flag_view is invalid. Received: " + tag);
      }
      case 298: {
        if("layout/speak_item_layout_0".equals(tag)) {
          return new SpeakItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speak_item_layout is invalid. Received: " + tag);
      }
      case 299: {
        if("layout/sticker_item_0".equals(tag)) {
          return new StickerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
      }
      case 300: {
        if("layout/sticker_layout_0".equals(tag)) {
          // BeautyListBindingImpl is likewise unimported and resolves within app.databinding. This
          // is the top of this method's range: id 301 matches no case and returns null.
          return new BeautyListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
      }
    }
    // Only ids without a case get here; a known id with a bad tag throws instead. Callers must
    // treat null as "not handled by this method" rather than as a failure of the tag.
    return null;
  }


/**
 * Maps internal layout ids to generated binding classes. This part covers ids 351 to 378, and each
 * id is paired with exactly one expected root tag per layout variant.
 */

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

    // Creates the binding for layout ids 351 to 378 after checking the view's layout tag.
    public final ViewDataBinding getDataBinderForTag2(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // layoutId is the internal id from this mapper, not the resource id. Any id outside 351 to
        // 378 skips every case and returns null instead of throwing.
        switch(layoutId) {
                // Worked case: layoutId 351 with tag "layout/view_message_sticker_0" builds a
                // ViewPagerTabBinding from component and view. The same id with any other tag,
                // null included, throws with that tag in the message.
                case  351: {
                    if("layout/view_message_sticker_0".equals(tag)) {
                        return new ViewPagerTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
                }
                case  352: {
                    if("layout/view_mgrmessage_item_0".equals(tag)) {
                        return new ListItemUnreadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
                }
                case  353: {
                    if("layout/view_multi_greet_0".equals(tag)) {
                        return new TimerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_multi_greet is invalid. Received: " + tag);
                }
                case  354: {
                    if("layout/view_not_vip_0".equals(tag)) {
                        return new NotVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
                }
                case  355: {
                    if("layout/view_pay_help_0".equals(tag)) {
                        return new PayHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
                }
                case  356: {
                    if("layout/view_received_gifts_0".equals(tag)) {
                        return new ViewReceivedGiftsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
                }
                case  357: {
                    if("layout/view_recycler_0".equals(tag)) {
                        return new ViewRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                }
                case  358: {
                    if("layout/view_send_state_0".equals(tag)) {
                        // Qualified so the binding comes from app.databinding. The imported
                        // app.databinding2.SendStatusBinding would otherwise take the simple name.
                        // Removing the package prefix would change which class id 358 constructs.
                        return new app.databinding.SendStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
                }
                case  359: {
                    if("layout/view_sms_count_down_0".equals(tag)) {
                        return new ProgressHintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
                }
                case  360: {
                    if("layout/view_status_item_0".equals(tag)) {
                        return new DescribedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
                }
                case  361: {
                    if("layout/view_top_fans_0".equals(tag)) {
                        return new FansAvatarsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
                }
                case  362: {
                    if("layout/view_translation_state_0".equals(tag)) {
                        // Same pattern as id 358: the package prefix selects
                        // app.databinding.SendingStatusBinding over the imported class of the same
                        // simple name.
                        return new app.databinding.SendingStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
                }
                case  363: {
                    // The only case here with two accepted tags, one per layout folder. The
                    // "layout-tr" folder tag yields GiftRecordAltBinding and the plain "layout"
                    // tag yields GiftRecordBinding. The same id can thus produce either class
                    // depending on which folder the inflated view came from.
                    if("layout-tr/view_trumpet_queue_0".equals(tag)) {
                        return new GiftRecordAltBinding(component, view);
                    }
                    // Reached only when the first comparison failed. The two strings differ, so at
                    // most one branch can match, and their order only decides which comparison
                    // runs first.
                    if("layout/view_trumpet_queue_0".equals(tag)) {
                        return new GiftRecordBinding(component, view);
                    }
                    // Thrown for any third tag or for null. A view from some other folder variant
                    // of this layout is rejected rather than handed either binding.
                    throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
                }
                case  364: {
                    if("layout/view_user_item_0".equals(tag)) {
                        return new DividedSettingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
                }
                case  365: {
                    if("layout/view_user_item_hint_0".equals(tag)) {
                        return new RowDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
                }
                case  366: {
                    if("layout/view_vip_0".equals(tag)) {
                        return new AvatarItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
                }
                case  367: {
                    if("layout/view_vip_price_0".equals(tag)) {
                        return new SkuItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
                }
                case  368: {
                    if("layout/vip_view_pager_item_0".equals(tag)) {
                        return new ViewVipIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
                }
                case  369: {
                    if("layout/warning_tip_0".equals(tag)) {
                        return new ReportContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for warning_tip is invalid. Received: " + tag);
                }
                case  370: {
                    if("layout/web_payment_layout_0".equals(tag)) {
                        return new ToolbarContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
                }
                case  371: {
                    if("layout/webview_layout_0".equals(tag)) {
                        // Resolves through the import to app.databinding2.WebPageBinding. Id 379
                        // below builds the same-named class from app.databinding instead.
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
                }
                case  372: {
                    if("layout/work_report_index_item_0".equals(tag)) {
                        // The package prefix selects app.databinding.WorkReportTimeBinding instead
                        // of the imported app.databinding2 class with that simple name.
                        return new app.databinding.WorkReportTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
                }
                case  373: {
                    if("layout/dialog_payment_success2_0".equals(tag)) {
                        // PaymentStatusBinding, like the classes in cases 374 through 378, has no
                        // import. Each of these simple names therefore resolves within
                        // app.databinding, this file's package.
                        return new PaymentStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment_success2 is invalid. Received: " + tag);
                }
                case  374: {
                    if("layout/dialog_payment_pending_0".equals(tag)) {
                        return new ResultDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment_pending is invalid. Received: " + tag);
                }
                case  375: {
                    if("layout/dialog_choose_payment_result_0".equals(tag)) {
                        // The tag decides the class as in every other case. TaskProgressBinding is
                        // built only for a root tagged "layout/dialog_choose_payment_result_0".
                        return new TaskProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_payment_result is invalid. Received: " + tag);
                }
                case  376: {
                    if("layout/dialog_payment_success_0".equals(tag)) {
                        return new TitleOkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
                }
                case  377: {
                    if("layout/dialog_pay_error_0".equals(tag)) {
                        return new PayErrorDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_error is invalid. Received: " + tag);
                }
                case  378: {
                    if("layout/fragment_friend_recommend_dialog_0".equals(tag)) {
                        return new RecycleDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_friend_recommend_dialog is invalid. Received: " + tag);
                }
                // Ids 379 and 380 are handled here too, so this method's accepted range runs from
                // 351 through 380. An id of 381 or more returns null.
                case  379: {
                    if("layout/activity_payment_history_0".equals(tag)) {
                        // Qualified to app.databinding.WebPageBinding, while id 371 builds the
                        // imported app.databinding2 class of the same simple name. Both ids yield
                        // a WebPageBinding, but of different types.
                        return new app.databinding.WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_history is invalid. Received: " + tag);
                }
                case  380: {
                    if("layout/layout_billing_progress_0".equals(tag)) {
                        // The last case: BillingProgressLayoutBinding comes from the
                        // app.databinding2 import and is built only for the exact
                        // "layout/layout_billing_progress_0" tag.
                        return new BillingProgressLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_billing_progress is invalid. Received: " + tag);
                }
        }
        // As in the first method, only ids without a case reach this line. A known id with a
        // mismatched tag has already thrown, so null here always means the id is outside 351 to
        // 380.
        return null;
    }
}
