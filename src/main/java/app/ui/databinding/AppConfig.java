/*
 * Turns a layout id and an inflated root view into the matching data binding object, and turns a
 * layout tag string back into a layout id. getDataBinder first maps the incoming id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local index that starts at 1, demands a non-null tag on the view,
 * then picks a block of 50 indexes with (index - 1) / 50. Blocks 0 and 1 are resolved inline by
 * comparing the tag with one exact string per index. Blocks 2 to 7 are handed the same index and
 * tag, going to methods on this instance or to the two helper mappers held in fields. getLayoutId
 * runs the reverse lookup through LayoutIdMap, and collectDependencies returns the library mapper
 * consulted alongside this one.
 */
package app.ui.databinding;

import app.databinding2.LotteryBillingBindingImpl;
import app.databinding2.BindPhoneRewardBindingImpl;
import app.databinding2.RootLayoutBindingImpl;
import app.databinding2.LotteryCouponBindingImpl;
import app.databinding2.EvtaRenBinding;
import app.databinding2.UploadAlbumBinding;
import app.databinding2.ToolbarRecyclerBinding;
import app.databinding2.ContactUsBinding;
import app.databinding2.ImageBinding;
import app.databinding2.RecyclerTitleBinding;
import app.databinding2.GreetBinding;
import app.databinding2.HomeBinding;
import app.databinding2.ToolbarGroupBinding;
import app.databinding2.RecyclerToolbarBinding;
import app.databinding2.FragmentConnectBinding;
import app.databinding2.LoginBinding;
import app.databinding2.LuckDrawBinding;
import app.databinding2.ChatBinding;
import app.databinding2.PrizeBinding;
import app.databinding2.ToolbarListBinding;
import app.databinding2.QuickMatchBinding;
import app.databinding2.MessageChatBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.GameViewBinding;
import app.databinding2.CountryLayoutBinding;
import app.databinding2.CountryListBinding;
import app.databinding2.UpdateInfoBindingImpl;
import app.databinding2.BuyCoinsDialogBinding;
import app.databinding2.ReceiverVideoBinding;
import app.databinding2.ReceiverTextBinding;
import app.databinding2.ToolbarFragmentBinding;
import app.databinding2.LoadingBinding;
import app.databinding2.ReportBinding;
import app.databinding2.BeautyBinding;
import app.databinding2.CameraPreviewActivityBinding;
import app.databinding2.ChatMessageBinding;
import app.databinding2.GiftMessageBinding;
import app.databinding2.ActionMessageBinding;
import app.databinding2.MessageBubbleBinding;
import app.databinding2.StoryTipBinding;
import app.databinding2.ReceiverStoryBinding;
import app.databinding2.CategoryIconBinding;
import app.databinding2.ReceiverTextBinding2;
import app.databinding2.ReceiverPictureBinding;
import app.databinding2.ReceiverImageBinding;
import app.databinding2.SenderTextBinding;
import app.databinding2.ChatSendAskForBindingImpl;
import app.databinding2.ChatSendAutoReplyBindingImpl;
import app.databinding2.ChatSendGiftDescBindingImpl;
import app.databinding2.ChatSendCategoryBindingImpl;
import app.databinding2.AskForReceiverBinding;
import app.databinding2.SendImageBinding;
import app.databinding2.SendStateBinding;
import app.databinding2.TabBinding;
import app.databinding2.SendMessageBinding;
import app.databinding2.VipDialogBinding;
import app.databinding2.ReceiveMessageBinding;
import app.databinding2.TabBarBinding;
import app.databinding2.TextMessageBinding;
import app.databinding2.ReportDialogBinding;
import app.databinding2.AccountInfoBinding;
import app.databinding2.LoginBinding2;
import app.databinding2.RewardDialogBinding;
import app.databinding2.ContainerBinding;
import app.databinding2.MessageItemBinding;
import app.databinding2.SampleBinding;
import app.databinding2.CouponListBinding;
import app.databinding2.FeedbackBindingImpl;
import app.databinding2.ButtonsBindingImpl;
import app.databinding2.RankDialogBindingImpl;
import app.databinding2.EditDialogBindingImpl;
import app.databinding2.ConfirmDialogBindingImpl;
import app.databinding2.RechargeDialogBindingImpl;
import app.databinding2.TitleDialogBinding;
import app.databinding2.ProgressBinding;
import app.databinding2.ProductCardBinding;
import app.databinding2.ContactBarBinding;
import app.databinding2.GreetBinding2;
import app.databinding2.ScrollDialogBinding;
import app.databinding2.GradientPriceBinding;
import app.databinding2.LearnMoreLayoutBinding;
import app.databinding2.CouponDialogBinding;
import app.databinding2.ShimmerBinding;
import app.databinding2.ToolbarEditBinding;
import app.databinding2.LoadingBinding2;
import app.databinding2.ConstraintFrameBindingImpl;
import app.databinding2.RewardDialogBinding2;
import app.databinding2.PagerBinding2;
import app.databinding2.PagerBinding3;
import app.databinding2.ChatMessageBinding2;
import app.databinding2.DialogFacebookMigrateBinding;
import app.databinding2.ActivityTransparentActionsBinding;
import app.databinding2.DialogGreetLanguageChoseListBinding;
import app.databinding2.SettingBinding;
import app.databinding2.TitledActionBinding;
import app.databinding2.AboutUsBindingImpl;
import app.databinding2.ChatPageBindingImpl;
import app.databinding2.CloseDialogBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Because the simple name DataBinderMapperImpl resolves to the imported androidx class, the
 * superclass has to be written with its full app.databinding name. INTERNAL_LAYOUT_ID_LOOKUP and
 * the block methods for indexes 101 to 250 are called without a qualifier, on this instance. The
 * two fields below are the only state; they are built once with the mapper and never reassigned,
 * so every lookup reuses the same helpers.
 */
public class AppConfig extends app.databinding.DataBinderMapperImpl {
    /** The mappers that hold the layouts past index 250 (pieces of this mapper). */
    private final app.databinding.AppConfig layoutsFrom251 = new app.databinding.AppConfig();
    /**
     * Serves only block 6, indexes 301 to 350, through onCopy. Both helper fields use full package
     * names because inside this class the bare name AppConfig means this class itself, so writing
     * it unqualified would construct another copy of this mapper instead of a helper.
     */
    private final app.main.ui.AppConfig layoutsFrom301 = new app.main.ui.AppConfig();

    /**
     * Builds a new binding on every successful call and caches nothing. It returns null when the
     * layout id is unknown here or its index falls past block 7. Otherwise it throws or returns a
     * new binding for blocks 0 and 1, and for blocks 2 to 7 returns whatever the delegate returns,
     * null included. Exceptions from a binding constructor or a delegate are not caught and reach
     * the caller.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Converts the app-wide layout id into this mapper's own index. The block arithmetic and
        // every case label below use this index, never the original layoutId.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 or less means the layout is not one this mapper binds. In that case no tag
        // is read and the method goes straight to the final return null.
        if(localizedLayoutId > 0) {
            // The tag is read once and the same object is passed to every delegate, so all blocks
            // compare against one value.
            final Object tag = view.getTag();
            // Checked before the block is chosen. Index 401, for example, gives block (401 - 1) /
            // 50 = 8, which no case handles, yet with a null tag it still throws here instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are grouped in blocks of 50; groups from 2 on are resolved by separate methods.
            switch((localizedLayoutId-1)/50) {
                // Worked block arithmetic: index 1 gives 0 / 50 = 0 and index 50 gives 49 / 50 =
                // 0, so this block holds 1 to 50. Index 51 gives 50 / 50 = 1 and lands in the next
                // block. Subtracting 1 first is what keeps 50, 100, 150 and so on inside their own
                // blocks instead of starting the next one.
                case 0: {
                    // The inner switch matches the full index, not an offset within the block, so
                    // each case label equals the number the lookup produced.
                    switch(localizedLayoutId) {
                        // Every case follows one rule: the tag must equal one literal exactly,
                        // case and "_0" suffix included, or an IllegalArgumentException names the
                        // layout and the tag received. Because equals is called on the literal, a
                        // tag that is not a String just fails the match and reaches the throw,
                        // with no ClassCastException.
                        case 1: {
                            if ("layout/activity_about_us_0".equals(tag)) {
                                return new AboutUsBindingImpl(bindingComponent, view);
                            }
                            // The message concatenates the tag, so it shows the tag's toString
                            // form. The layout name in the message is the literal with its
                            // "layout/" prefix and "_0" suffix removed.
                            throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                        }
                        // Index 2 builds ChatFragmentBinding2 from app.databinding, written with
                        // its full name because no import covers it.
                        case 2: {
                            if ("layout/activity_activity_page_0".equals(tag)) {
                                return new app.databinding.ChatFragmentBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_activity_page is invalid. Received: " + tag);
                        }
                        // The id picks the case before the tag is compared. A view whose tag
                        // belongs to index 4 but is passed with the id for index 3 therefore
                        // throws here and is never given index 4's binding.
                        case 3: {
                            if ("layout/activity_base_fragment_0".equals(tag)) {
                                return new CloseDialogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_base_fragment is invalid. Received: " + tag);
                        }
                        // Index 4: (4 - 1) / 50 = 0, so block 0. Every case returns or throws, so
                        // control never falls through into the next case label.
                        case 4: {
                            if ("layout/activity_billing_0".equals(tag)) {
                                return new LotteryBillingBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                        }
                        case 5: {
                            if ("layout/activity_bind_phone_0".equals(tag)) {
                                return new BindPhoneRewardBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                        }
                        // Index 6 constructs the binding from both the binding component and the
                        // view, like every case. The tag check only decides whether construction
                        // happens at all.
                        case 6: {
                            if ("layout/activity_bind_phone_transparent_0".equals(tag)) {
                                return new RootLayoutBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_bind_phone_transparent is invalid. Received: " + tag);
                        }
                        case 7: {
                            if ("layout/activity_buy_coins_0".equals(tag)) {
                                return new LotteryCouponBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_buy_coins is invalid. Received: " + tag);
                        }
                        // Index 8 names EvtaRenBinding from app.databinding in full. The import at
                        // the top brings in a class with the same simple name from
                        // app.databinding2, so writing the bare name here would silently switch to
                        // that other class.
                        case 8: {
                            if ("layout/activity_cloud_album_0".equals(tag)) {
                                return new app.databinding.EvtaRenBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_cloud_album is invalid. Received: " + tag);
                        }
                        case 9: {
                            if ("layout/activity_cloud_album_upload_0".equals(tag)) {
                                return new UploadAlbumBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_cloud_album_upload is invalid. Received: " + tag);
                        }
                        // Index 10: (10 - 1) / 50 = 0. The check uses String.equals, so a tag that
                        // differs only in letter case still throws.
                        case 10: {
                            if ("layout/activity_contact_us_0".equals(tag)) {
                                return new ContactUsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                        }
                        case 11: {
                            if ("layout/activity_display_picture_0".equals(tag)) {
                                return new ImageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_display_picture is invalid. Received: " + tag);
                        }
                        // Index 12 returns ToolbarRecyclerBinding, the imported app.databinding2
                        // class, since the name is written bare.
                        case 12: {
                            if ("layout/activity_fortumo_products_0".equals(tag)) {
                                return new ToolbarRecyclerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_fortumo_products is invalid. Received: " + tag);
                        }
                        case 13: {
                            if ("layout/activity_ft_countries_0".equals(tag)) {
                                return new RecyclerTitleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_ft_countries is invalid. Received: " + tag);
                        }
                        // Index 14 is another full-name case: app.databinding.GreetBinding is
                        // built here, not the imported app.databinding2.GreetBinding. The separate
                        // GreetBinding2 import is used at index 96.
                        case 14: {
                            if ("layout/activity_greet_0".equals(tag)) {
                                return new app.databinding.GreetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_greet is invalid. Received: " + tag);
                        }
                        case 15: {
                            if ("layout/activity_home_0".equals(tag)) {
                                return new HomeBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        }
                        case 16: {
                            if ("layout/activity_language_edit_0".equals(tag)) {
                                return new ToolbarGroupBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_language_edit is invalid. Received: " + tag);
                        }
                        case 17: {
                            if ("layout/activity_list_0".equals(tag)) {
                                return new RecyclerToolbarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
                        }
                        case 18: {
                            if ("layout/activity_live_0".equals(tag)) {
                                return new FragmentConnectBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                        }
                        // Index 19 returns LoginBinding. The import LoginBinding2 is a different
                        // class and is used at index 76.
                        case 19: {
                            if ("layout/activity_login_0".equals(tag)) {
                                return new LoginBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                        case 20: {
                            if ("layout/activity_luck_draw_0".equals(tag)) {
                                return new LuckDrawBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
                        }
                        case 21: {
                            if ("layout/activity_message_chat_0".equals(tag)) {
                                return new ChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_message_chat is invalid. Received: " + tag);
                        }
                        case 22: {
                            if ("layout/activity_pay_products_0".equals(tag)) {
                                return new ToolbarListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pay_products is invalid. Received: " + tag);
                        }
                        // Index 23 constructs PrizeDialogBindingImpl from app.databinding, written
                        // in full because nothing imports it.
                        case 23: {
                            if ("layout/activity_prize_0".equals(tag)) {
                                return new app.databinding.PrizeDialogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_prize is invalid. Received: " + tag);
                        }
                        case 24: {
                            if ("layout/activity_pt_products_0".equals(tag)) {
                                return new CouponListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pt_products is invalid. Received: " + tag);
                        }
                        case 25: {
                            if ("layout/activity_quick_match_0".equals(tag)) {
                                return new app.databinding.QuickMatchBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_quick_match is invalid. Received: " + tag);
                        }
                        case 26: {
                            if ("layout/activity_recent_pay_user_0".equals(tag)) {
                                return new MessageChatBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_recent_pay_user is invalid. Received: " + tag);
                        }
                        // Index 27: (27 - 1) / 50 = 0. The binding returned is typed as
                        // ViewDataBinding, so callers cast to the concrete class they expect.
                        case 27: {
                            if ("layout/activity_refund_0".equals(tag)) {
                                return new ToolbarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
                        }
                        case 28: {
                            if ("layout/activity_result_page_0".equals(tag)) {
                                return new GameViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_result_page is invalid. Received: " + tag);
                        }
                        case 29: {
                            if ("layout/activity_select_cities_0".equals(tag)) {
                                return new CountryLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_cities is invalid. Received: " + tag);
                        }
                        case 30: {
                            if ("layout/activity_select_country_0".equals(tag)) {
                                return new CountryListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                        }
                        case 31: {
                            if ("layout/activity_self_upgrade_dialog_0".equals(tag)) {
                                return new UpdateInfoBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_self_upgrade_dialog is invalid. Received: " + tag);
                        }
                        // Index 32 returns SettingBinding. The literal it checks must carry the
                        // same "layout/" prefix and "_0" suffix as every other case.
                        case 32: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new SettingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                        case 33: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new ShimmerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                        }
                        // Index 34 builds app.databinding.TextEditBinding by full name, since it
                        // has no import.
                        case 34: {
                            if ("layout/activity_text_edit_0".equals(tag)) {
                                return new app.databinding.TextEditBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_text_edit is invalid. Received: " + tag);
                        }
                        case 35: {
                            if ("layout/activity_transparent_actions_0".equals(tag)) {
                                return new ActivityTransparentActionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_transparent_actions is invalid. Received: " + tag);
                        }
                        case 36: {
                            if ("layout/activity_upi_layout_0".equals(tag)) {
                                return new LoadingBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_upi_layout is invalid. Received: " + tag);
                        }
                        case 37: {
                            if ("layout/activity_upload_preview_0".equals(tag)) {
                                return new app.databinding.UploadPagerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_upload_preview is invalid. Received: " + tag);
                        }
                        // Indexes 38 and 39 both build a class named PagerBinding2. Index 38 names
                        // the app.databinding one in full, while index 39 uses the bare name and
                        // gets the imported app.databinding2 one, so the two layouts get different
                        // binding classes.
                        case 38: {
                            if ("layout/activity_video_photo_0".equals(tag)) {
                                return new app.databinding.PagerBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video_photo is invalid. Received: " + tag);
                        }
                        case 39: {
                            if ("layout/activity_viewpager_0".equals(tag)) {
                                return new PagerBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_viewpager is invalid. Received: " + tag);
                        }
                        case 40: {
                            if ("layout/activity_violation_0".equals(tag)) {
                                return new ConstraintFrameBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_violation is invalid. Received: " + tag);
                        }
                        // Index 41: the full name selects app.databinding.ToolbarFragmentBinding
                        // over the imported app.databinding2 class of the same simple name.
                        case 41: {
                            if ("layout/activity_web_0".equals(tag)) {
                                return new app.databinding.ToolbarFragmentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                        }
                        case 42: {
                            if ("layout/activity_web_container_0".equals(tag)) {
                                return new LoadingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_web_container is invalid. Received: " + tag);
                        }
                        // Index 43 likewise picks app.databinding.ReportBinding rather than the
                        // imported ReportBinding from app.databinding2.
                        case 43: {
                            if ("layout/activity_work_report_0".equals(tag)) {
                                return new app.databinding.ReportBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_work_report is invalid. Received: " + tag);
                        }
                        case 44: {
                            if ("layout/beauty_layout_0".equals(tag)) {
                                return new BeautyBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for beauty_layout is invalid. Received: " + tag);
                        }
                        // Index 45: (45 - 1) / 50 = 0. Both camera layouts at 45 and 46 build
                        // classes from app.databinding that are named in full.
                        case 45: {
                            if ("layout/camera_layout_0".equals(tag)) {
                                return new app.databinding.CameraBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_layout is invalid. Received: " + tag);
                        }
                        case 46: {
                            if ("layout/camera_preview_layout_0".equals(tag)) {
                                return new app.databinding.CameraPreviewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for camera_preview_layout is invalid. Received: " + tag);
                        }
                        case 47: {
                            if ("layout/chat_item_rec_viloate_0".equals(tag)) {
                                return new app.databinding.ChatItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_rec_viloate is invalid. Received: " + tag);
                        }
                        case 48: {
                            if ("layout/chat_item_receiver_askfor_gift_pic_0".equals(tag)) {
                                return new app.databinding.ReceiverItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_askfor_gift_pic is invalid. Received: " + tag);
                        }
                        case 49: {
                            if ("layout/chat_item_receiver_chat_invite_0".equals(tag)) {
                                return new app.databinding.AskForBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_chat_invite is invalid. Received: " + tag);
                        }
                        // Index 50 is the last of block 0: (50 - 1) / 50 = 0. Index 51 moves to
                        // block 1.
                        case 50: {
                            if ("layout/chat_item_receiver_demand_gift_0".equals(tag)) {
                                return new app.databinding.GiftRequestBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_demand_gift is invalid. Received: " + tag);
                        }
                    }
                    // Leaving the inner switch ends at the final return null. Indexes 1 to 50 each
                    // have a case, so any new index added to this range without a case would give
                    // null instead of an exception.
                    break;
                }
                // Holds indexes 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1. The inner
                // switch still uses the full index, so labels run from 51, not from 1.
                case 1: {
                    switch(localizedLayoutId) {
                        // Index 51, the first of block 1, follows the same tag rule as block 0 and
                        // throws on a mismatch instead of falling through.
                        case 51: {
                            if ("layout/chat_item_receiver_gift_0".equals(tag)) {
                                return new app.databinding.GiftItemBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_gift is invalid. Received: " + tag);
                        }
                        case 52: {
                            if ("layout/chat_item_receiver_jump_0".equals(tag)) {
                                return new app.databinding.ReceiverBubbleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_jump is invalid. Received: " + tag);
                        }
                        case 53: {
                            if ("layout/chat_item_receiver_manager_0".equals(tag)) {
                                return new app.databinding.ManagerMessageActionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_manager is invalid. Received: " + tag);
                        }
                        case 54: {
                            if ("layout/chat_item_receiver_picture_0".equals(tag)) {
                                return new app.databinding.PictureBubbleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_picture is invalid. Received: " + tag);
                        }
                        case 55: {
                            if ("layout/chat_item_receiver_sticker_0".equals(tag)) {
                                return new app.databinding.UserIconBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_sticker is invalid. Received: " + tag);
                        }
                        // Index 56: the full name builds app.databinding.ReceiverTextBinding. The
                        // import of that simple name from app.databinding2 is a different class
                        // and is not the one constructed here.
                        case 56: {
                            if ("layout/chat_item_receiver_story_qa_0".equals(tag)) {
                                return new app.databinding.ReceiverTextBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_story_qa is invalid. Received: " + tag);
                        }
                        case 57: {
                            if ("layout/chat_item_receiver_text_0".equals(tag)) {
                                return new app.databinding.StoryBubbleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_text is invalid. Received: " + tag);
                        }
                        // Index 58 likewise builds app.databinding.ReceiverPictureBinding, not the
                        // imported class of the same simple name.
                        case 58: {
                            if ("layout/chat_item_receiver_video_0".equals(tag)) {
                                return new app.databinding.ReceiverPictureBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video is invalid. Received: " + tag);
                        }
                        case 59: {
                            if ("layout/chat_item_receiver_video_call_0".equals(tag)) {
                                return new app.databinding.ReceiverMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_video_call is invalid. Received: " + tag);
                        }
                        case 60: {
                            if ("layout/chat_item_receiver_voice_0".equals(tag)) {
                                return new app.databinding.ChatBubbleBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_receiver_voice is invalid. Received: " + tag);
                        }
                        // Index 61 uses the bare TextMessageBinding, so it resolves to the
                        // imported app.databinding2 class, unlike its neighbours at 60 and 62,
                        // which name app.databinding in full.
                        case 61: {
                            if ("layout/chat_item_send_askfor_gift_pic_0".equals(tag)) {
                                return new TextMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_askfor_gift_pic is invalid. Received: " + tag);
                        }
                        // Index 62 constructs app.databinding.SendMessageBinding. The imported
                        // SendMessageBinding from app.databinding2 is another class.
                        case 62: {
                            if ("layout/chat_item_send_chat_invite_0".equals(tag)) {
                                return new app.databinding.SendMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_chat_invite is invalid. Received: " + tag);
                        }
                        // Index 63 names app.databinding.GiftMessageBinding in full, so it does
                        // not use the imported GiftMessageBinding.
                        case 63: {
                            if ("layout/chat_item_send_demand_gift_0".equals(tag)) {
                                return new app.databinding.GiftMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_demand_gift is invalid. Received: " + tag);
                        }
                        case 64: {
                            if ("layout/chat_item_send_gift_0".equals(tag)) {
                                return new app.databinding.GiftSendBubbleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_gift is invalid. Received: " + tag);
                        }
                        case 65: {
                            if ("layout/chat_item_send_picture_0".equals(tag)) {
                                return new app.databinding.AutoReplyMessageBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_picture is invalid. Received: " + tag);
                        }
                        case 66: {
                            if ("layout/chat_item_send_sticker_0".equals(tag)) {
                                return new app.databinding.CategoryMessageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_sticker is invalid. Received: " + tag);
                        }
                        case 67: {
                            if ("layout/chat_item_send_text_0".equals(tag)) {
                                return new app.databinding.SendMessageBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_text is invalid. Received: " + tag);
                        }
                        // Index 68 uses the bare ChatMessageBinding2 and so gets the imported
                        // app.databinding2 class. Indexes 67, 69 and 70 name app.databinding
                        // classes in full.
                        case 68: {
                            if ("layout/chat_item_send_video_0".equals(tag)) {
                                return new ChatMessageBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video is invalid. Received: " + tag);
                        }
                        case 69: {
                            if ("layout/chat_item_send_video_call_0".equals(tag)) {
                                return new app.databinding.ChatVideoItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_video_call is invalid. Received: " + tag);
                        }
                        case 70: {
                            if ("layout/chat_item_send_voice_0".equals(tag)) {
                                return new app.databinding.SendVoiceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for chat_item_send_voice is invalid. Received: " + tag);
                        }
                        case 71: {
                            if ("layout/consume_free_message_remain_item_0".equals(tag)) {
                                return new app.databinding.VipPlanDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for consume_free_message_remain_item is invalid. Received: " + tag);
                        }
                        // Index 72: (72 - 1) / 50 = 1. TabBinding here and TabBarBinding at 73 are
                        // distinct imported classes.
                        case 72: {
                            if ("layout/custom_toolbar_message_view_0".equals(tag)) {
                                return new TabBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_toolbar_message_view is invalid. Received: " + tag);
                        }
                        case 73: {
                            if ("layout/custom_toolbar_view_0".equals(tag)) {
                                return new TabBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for custom_toolbar_view is invalid. Received: " + tag);
                        }
                        // Index 74 returns AccountInfoBinding; index 75 returns
                        // ReportDialogBinding. Each id maps to exactly one binding class.
                        case 74: {
                            if ("layout/dialog_account_info_0".equals(tag)) {
                                return new AccountInfoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
                        }
                        case 75: {
                            if ("layout/dialog_account_info_anchor_0".equals(tag)) {
                                return new ReportDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_info_anchor is invalid. Received: " + tag);
                        }
                        case 76: {
                            if ("layout/dialog_account_login_0".equals(tag)) {
                                return new LoginBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_account_login is invalid. Received: " + tag);
                        }
                        case 77: {
                            if ("layout/dialog_activity_message_0".equals(tag)) {
                                return new TitledActionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_activity_message is invalid. Received: " + tag);
                        }
                        case 78: {
                            if ("layout/dialog_balance_not_enough_0".equals(tag)) {
                                return new RewardDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_balance_not_enough is invalid. Received: " + tag);
                        }
                        case 79: {
                            if ("layout/dialog_base_0".equals(tag)) {
                                return new ContainerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
                        }
                        // Index 80: (80 - 1) / 50 = 1. As everywhere, a null tag never reaches
                        // this comparison, because it was rejected before the block switch.
                        case 80: {
                            if ("layout/dialog_block_0".equals(tag)) {
                                return new MessageItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_block is invalid. Received: " + tag);
                        }
                        case 81: {
                            if ("layout/dialog_bottom_0".equals(tag)) {
                                return new SampleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
                        }
                        case 82: {
                            if ("layout/dialog_btn_layout_0".equals(tag)) {
                                return new ButtonsBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_btn_layout is invalid. Received: " + tag);
                        }
                        // Index 83 writes app.databinding2.DialogCloudAnchorsBinding in full
                        // because that class has no import. It is in the same package as the
                        // imported bindings.
                        case 83: {
                            if ("layout/dialog_cloud_anchors_0".equals(tag)) {
                                return new app.databinding2.DialogCloudAnchorsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_cloud_anchors is invalid. Received: " + tag);
                        }
                        case 84: {
                            if ("layout/dialog_complain_0".equals(tag)) {
                                return new app.databinding.FeedbackFormBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_complain is invalid. Received: " + tag);
                        }
                        case 85: {
                            if ("layout/dialog_complain_message_0".equals(tag)) {
                                return new EditDialogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_complain_message is invalid. Received: " + tag);
                        }
                        // Index 86 constructs ConfirmDialogBindingImpl. Any exception its
                        // constructor raises propagates out of getDataBinder uncaught.
                        case 86: {
                            if ("layout/dialog_conis_not_enough_0".equals(tag)) {
                                return new ConfirmDialogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_conis_not_enough is invalid. Received: " + tag);
                        }
                        case 87: {
                            if ("layout/dialog_connection_conflict_0".equals(tag)) {
                                return new RechargeDialogBindingImpl(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_connection_conflict is invalid. Received: " + tag);
                        }
                        case 88: {
                            if ("layout/dialog_count_down_0".equals(tag)) {
                                return new BuyCoinsDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_count_down is invalid. Received: " + tag);
                        }
                        // Index 89 returns RewardDialogBinding2; index 78 returns the separately
                        // imported RewardDialogBinding.
                        case 89: {
                            if ("layout/dialog_daily_reward_0".equals(tag)) {
                                return new RewardDialogBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_daily_reward is invalid. Received: " + tag);
                        }
                        case 90: {
                            if ("layout/dialog_download_progress_0".equals(tag)) {
                                return new ProgressBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_download_progress is invalid. Received: " + tag);
                        }
                        case 91: {
                            if ("layout/dialog_edit_exit_0".equals(tag)) {
                                return new TitleDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_edit_exit is invalid. Received: " + tag);
                        }
                        case 92: {
                            if ("layout/dialog_facebook_migrate_0".equals(tag)) {
                                return new DialogFacebookMigrateBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_facebook_migrate is invalid. Received: " + tag);
                        }
                        case 93: {
                            if ("layout/dialog_get_coins_0".equals(tag)) {
                                return new ProductCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_get_coins is invalid. Received: " + tag);
                        }
                        case 94: {
                            if ("layout/dialog_green_0".equals(tag)) {
                                return new ContactBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_green is invalid. Received: " + tag);
                        }
                        case 95: {
                            if ("layout/dialog_greet_language_chose_list_0".equals(tag)) {
                                return new DialogGreetLanguageChoseListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_greet_language_chose_list is invalid. Received: " + tag);
                        }
                        // Index 96 uses GreetBinding2 from app.databinding2, which is distinct
                        // from the app.databinding.GreetBinding built at index 14.
                        case 96: {
                            if ("layout/dialog_greet_select_0".equals(tag)) {
                                return new GreetBinding2(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_greet_select is invalid. Received: " + tag);
                        }
                        case 97: {
                            if ("layout/dialog_income_report_0".equals(tag)) {
                                return new ScrollDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_income_report is invalid. Received: " + tag);
                        }
                        case 98: {
                            if ("layout/dialog_learn_more_0".equals(tag)) {
                                return new LearnMoreLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_learn_more is invalid. Received: " + tag);
                        }
                        case 99: {
                            if ("layout/dialog_live_cost_0".equals(tag)) {
                                return new GradientPriceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_live_cost is invalid. Received: " + tag);
                        }
                        // Index 100 is the last of block 1: (100 - 1) / 50 = 1. Index 101 gives
                        // 100 / 50 = 2 and is delegated.
                        case 100: {
                            if ("layout/dialog_live_recharge_0".equals(tag)) {
                                return new CouponDialogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_live_recharge is invalid. Received: " + tag);
                        }
                    }
                    // As in block 0, leaving the inner switch returns null. Indexes 51 to 100 each
                    // have a case, so an uncovered index added here would give null rather than
                    // throw.
                    break;
                }
                // Indexes 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2. The local index
                // is passed, not layoutId, so the delegate must switch on the same numbering as
                // this method.
                case 2: {
                    return getBindingForTag(bindingComponent, view, localizedLayoutId, tag);
                }
                // Indexes 151 to 200: (151 - 1) / 50 = 3 and (200 - 1) / 50 = 3. The result is
                // returned as is, including null.
                case 3: {
                    return createBindingInRange151To200(bindingComponent, view, localizedLayoutId, tag);
                }
                // Indexes 201 to 250: (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
                case 4: {
                    return getDataBinderForTag(bindingComponent, view, localizedLayoutId, tag);
                }
                // Indexes 251 to 300: (251 - 1) / 50 = 5, handled by the helper in layoutsFrom251.
                case 5: {
                    return layoutsFrom251.getBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
                }
                // Indexes 301 to 350: (301 - 1) / 50 = 6, handled by the helper in layoutsFrom301.
                case 6: {
                    return layoutsFrom301.onCopy(bindingComponent, view, localizedLayoutId, tag);
                }
                // Indexes 351 to 400: (351 - 1) / 50 = 7 and (400 - 1) / 50 = 7. This uses the
                // same helper as block 5 but calls a different method, so that helper covers 251
                // to 300 and 351 to 400, while 301 to 350 goes to the other helper.
                case 7: {
                    return layoutsFrom251.getDataBinderForTag2(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached when the index is 0 or less, when it lies in block 8 or above (index 401 gives
        // 400 / 50 = 8, with no case), or after an inner switch in blocks 0 and 1 finds no label.
        return null;
    }

    /**
     * The variant for a layout with several root views takes only its tag from the first element
     * of the array. The other views are not inspected, and every path that does not throw returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below can never be
        // read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view method. An index of 0 or less skips the tag
        // check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                // For a mapped layout the first view must carry a tag, the same requirement the
                // single-view method enforces.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Does the reverse lookup, from a tag string such as the "layout/..._0" values compared above
     * to a layout id. It returns 0 both for a null tag and for a tag the map does not contain.
     */
    @Override
    public int getLayoutId(String tag) {
        // The null check comes first, so the map is never queried with a null key.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // A map lookup returns null for an unknown tag. Unboxing that null straight into an int
        // would throw NullPointerException, so the ternary turns it into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists the other mappers to consult besides this one. A new list and a new mapper instance
     * are built on every call, so callers may modify the result without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 matches the single entry added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // This DataBinderMapperImpl is the androidx base-adapters class named in the import. It is
        // not this class's superclass, which is written with its full app.databinding name.
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
