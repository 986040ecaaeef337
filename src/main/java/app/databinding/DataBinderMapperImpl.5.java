package app.databinding;

import app.base.util.text.StringHelper;
import app.databinding2.AddButtonBinding;
import app.databinding2.AnchorInfoBinding;
import app.databinding2.AnchorItemBindingImpl;
import app.databinding2.ActionItemBinding;
import app.databinding2.AvatarCardBinding;
import app.databinding2.ChatInputBinding2;
import app.databinding2.ChatInputBinding4;
import app.databinding2.ChatListItemBinding;
import app.databinding2.ChatPanelBindingImpl;
import app.databinding2.ClickableRowBinding;
import app.databinding2.CountryItemBinding;
import app.databinding2.CountryItemBinding2;
import app.databinding2.FrameTextBinding;
import app.databinding2.GiftCountBinding;
import app.databinding2.GiftItemBinding;
import app.databinding2.IconTextRowBinding;
import app.databinding2.IconTextRowBinding2;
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
import lib.databinding.BindingComponent;
import lib.databinding.DataBinderMapper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Picks the binding class for an inflated view from an integer layout key and the view's tag. Only
 * keys 201 through 250 are handled here. Each key accepts exactly one tag string and builds
 * exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This is public, static and mutable, so every instance and every caller shares the same
     * contents. The constructor argument is only an initial capacity: the array starts empty, and
     * nothing in this class reads or writes it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

    /**
     * The key i and the tag obj must agree. For example, i = 214 with tag "layout/item_gift_0"
     * returns a RecyclerListBinding2. The same tag with i = 213 throws, because case 213 accepts
     * only "layout/item_fpay_country_0". The component is passed to the binding constructor
     * unchanged.
     */
    public final ViewDataBinding getDataBinderForTag(BindingComponent dataBindingComponent, View view, int i, Object obj) {
        // The cases run from 201 to 250, one per layout, with layout names in ascending
        // alphabetical order. Keeping that order makes it easy to check a layout against its key
        // when entries are added or moved.
        switch (i) {
            case 201:
                // equals is called on the literal, so a null tag gives false and reaches the
                // IllegalArgumentException below rather than a NullPointerException. The match is
                // exact. The "layout/" prefix and the "_0" suffix must both be present, and a tag
                // with any other suffix or prefix is rejected.
                if ("layout/item_blocked_user_0".equals(obj)) {
                    return new UserItemBindingImpl(dataBindingComponent, view);
                }
                // A known key with a wrong or missing tag is an error, not a fallback to null. The
                // received tag object is passed along with the message text so the failure shows
                // what the view actually carried.
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_blocked_user is invalid. Received: ", obj));
            case 202:
                // item_charm_rank and item_charming_rank_top at key 203 differ by one key yet
                // build different classes, AnchorItemBindingImpl and UserCardBindingImpl. Swapping
                // the numbers would attach the wrong class to each view.
                if ("layout/item_charm_rank_0".equals(obj)) {
                    return new AnchorItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_charm_rank is invalid. Received: ", obj));
            case 203:
                if ("layout/item_charming_rank_top_0".equals(obj)) {
                    return new UserCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_charming_rank_top is invalid. Received: ", obj));
            case 204:
                if ("layout/item_chat_anchor_footer_0".equals(obj)) {
                    // ChatInputBinding2 here and ChatInputBinding4 at key 207 are separate classes
                    // for the anchor and office footers. The digits in the class names do not
                    // follow the key numbers.
                    return new ChatInputBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_anchor_footer is invalid. Received: ", obj));
            case 205:
                if ("layout/item_chat_footer_0".equals(obj)) {
                    return new ChatPanelBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_footer is invalid. Received: ", obj));
            case 206:
                if ("layout/item_chat_header_0".equals(obj)) {
                    return new ProfileInfoBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_header is invalid. Received: ", obj));
            case 207:
                if ("layout/item_chat_office_footer_0".equals(obj)) {
                    return new ChatInputBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_chat_office_footer is invalid. Received: ", obj));
            case 208:
                if ("layout/item_cloud_album_0".equals(obj)) {
                    return new ThreadItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_cloud_album is invalid. Received: ", obj));
            case 209:
                if ("layout/item_cloud_album_add_0".equals(obj)) {
                    return new PlaceholderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_cloud_album_add is invalid. Received: ", obj));
            case 210:
                if ("layout/item_conversation_0".equals(obj)) {
                    return new ChatListItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_conversation is invalid. Received: ", obj));
            case 211:
                if ("layout/item_daily_report_0".equals(obj)) {
                    return new LabelValueItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_daily_report is invalid. Received: ", obj));
            case 212:
                if ("layout/item_follow_0".equals(obj)) {
                    return new AnchorInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_follow is invalid. Received: ", obj));
            case 213:
                if ("layout/item_fpay_country_0".equals(obj)) {
                    return new CountryItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_fpay_country is invalid. Received: ", obj));
            case 214:
                if ("layout/item_gift_0".equals(obj)) {
                    // item_gift builds RecyclerListBinding2, while item_greet_gift at key 216
                    // builds GiftItemBinding. Class names do not follow layout names, so check a
                    // binding class against this table rather than against its name.
                    return new RecyclerListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_gift is invalid. Received: ", obj));
            case 215:
                if ("layout/item_greet_anchor_info_0".equals(obj)) {
                    return new UserStatsItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_greet_anchor_info is invalid. Received: ", obj));
            case 216:
                if ("layout/item_greet_gift_0".equals(obj)) {
                    return new GiftItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_greet_gift is invalid. Received: ", obj));
            case 217:
                if ("layout/item_language_header_0".equals(obj)) {
                    return new LanguageHeadItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_language_header is invalid. Received: ", obj));
            case 218:
                if ("layout/item_language_more_0".equals(obj)) {
                    return new LanguageMoreItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_language_more is invalid. Received: ", obj));
            case 219:
                if ("layout/item_message_divice_0".equals(obj)) {
                    return new SimpleTextItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_divice is invalid. Received: ", obj));
            case 220:
                if ("layout/item_message_load_0".equals(obj)) {
                    return new SendingProgressBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_load is invalid. Received: ", obj));
            case 221:
                if ("layout/item_message_vcard_0".equals(obj)) {
                    return new ClickableRowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_message_vcard is invalid. Received: ", obj));
            case 222:
                if ("layout/item_mine_0".equals(obj)) {
                    return new IconTextRowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_mine is invalid. Received: ", obj));
            case 223:
                if ("layout/item_permission_status_0".equals(obj)) {
                    return new ActionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_permission_status is invalid. Received: ", obj));
            case 224:
                if ("layout/item_phone_binding_0".equals(obj)) {
                    return new IconTextRowBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_phone_binding is invalid. Received: ", obj));
            case 225:
                if ("layout/item_radio_0".equals(obj)) {
                    return new RadioItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_radio is invalid. Received: ", obj));
            case 226:
                if ("layout/item_received_gift_0".equals(obj)) {
                    return new GiftCountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_received_gift is invalid. Received: ", obj));
            case 227:
                if ("layout/item_recent_pay_0".equals(obj)) {
                    return new ImageTextCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recent_pay is invalid. Received: ", obj));
            case 228:
                if ("layout/item_recent_pay_user_0".equals(obj)) {
                    return new AvatarCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recent_pay_user is invalid. Received: ", obj));
            case 229:
                if ("layout/item_recharge_support_0".equals(obj)) {
                    return new ImageTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_recharge_support is invalid. Received: ", obj));
            case 230:
                if ("layout/item_reply_0".equals(obj)) {
                    return new StatusItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_reply is invalid. Received: ", obj));
            case 231:
                if ("layout/item_reply_edit_0".equals(obj)) {
                    return new SelectableRowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_reply_edit is invalid. Received: ", obj));
            case 232:
                if ("layout/item_rich_rank_0".equals(obj)) {
                    return new UserRankBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_rich_rank is invalid. Received: ", obj));
            case 233:
                if ("layout/item_rich_rank_top_0".equals(obj)) {
                    return new RichUserBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_rich_rank_top is invalid. Received: ", obj));
            case 234:
                if ("layout/item_select_country_0".equals(obj)) {
                    return new CountryItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_select_country is invalid. Received: ", obj));
            case 235:
                if ("layout/item_setting_view_0".equals(obj)) {
                    return new TitleArrowBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_setting_view is invalid. Received: ", obj));
            case 236:
                if ("layout/item_sticker_image_0".equals(obj)) {
                    return new ImageItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_sticker_image is invalid. Received: ", obj));
            case 237:
                if ("layout/item_text_0".equals(obj)) {
                    return new FrameTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_text is invalid. Received: ", obj));
            case 238:
                if ("layout/item_time_line_0".equals(obj)) {
                    return new StatusTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_time_line is invalid. Received: ", obj));
            case 239:
                if ("layout/item_user_banner_0".equals(obj)) {
                    return new PhotoPlayBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_user_banner is invalid. Received: ", obj));
            case 240:
                if ("layout/item_user_info_0".equals(obj)) {
                    return new UserCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_user_info is invalid. Received: ", obj));
            case 241:
                if ("layout/item_video_history_0".equals(obj)) {
                    return new LiveUserItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_video_history is invalid. Received: ", obj));
            case 242:
                if ("layout/item_view_coda_p_product_0".equals(obj)) {
                    // Keys 242 to 245 map four product layouts to four distinct classes.
                    // ProductItemBinding here and ProductItemBindingImpl at key 243 are different
                    // types and cannot be swapped.
                    return new ProductItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_coda_p_product is invalid. Received: ", obj));
            case 243:
                if ("layout/item_view_ft_product_0".equals(obj)) {
                    return new ProductItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_ft_product is invalid. Received: ", obj));
            case 244:
                if ("layout/item_view_gp_p_product_0".equals(obj)) {
                    return new PurchaseItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_gp_p_product is invalid. Received: ", obj));
            case 245:
                if ("layout/item_view_pt_p_product_0".equals(obj)) {
                    return new SkuItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for item_view_pt_p_product is invalid. Received: ", obj));
            case 246:
                if ("layout/layout_anchor_sms_status_0".equals(obj)) {
                    return new RewardStatusBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_anchor_sms_status is invalid. Received: ", obj));
            case 247:
                if ("layout/layout_anchor_video_locked_0".equals(obj)) {
                    return new VipItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_anchor_video_locked is invalid. Received: ", obj));
            case 248:
                if ("layout/layout_cloud_album_empty_0".equals(obj)) {
                    return new AddButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_cloud_album_empty is invalid. Received: ", obj));
            case 249:
                if ("layout/layout_conversation_list_match_entry_0".equals(obj)) {
                    return new MatchLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_conversation_list_match_entry is invalid. Received: ", obj));
            case 250:
                if ("layout/layout_detail_live_0".equals(obj)) {
                    return new LiveBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringHelper.addParam("The tag for layout_detail_live is invalid. Received: ", obj));
            // Any key outside 201 to 250 returns null instead of throwing, so callers must check
            // the result before using it. From the return value alone, an unhandled key looks the
            // same as any other null result.
            default:
                return null;
        }
    }
}
