/*
 * Maps a numeric layout id and a root view's tag to a newly built data binding object for fifty
 * layouts, numbered 301 to 350. The private constants give each layout its id. onCopy switches on
 * the id, compares the tag to the one string that layout accepts, and then builds the matching
 * binding class from the DataBindingComponent and view it was given. A known id with a wrong or
 * null tag throws IllegalArgumentException, while an id with no case yields null. Besides the id
 * constants, the one shared field is the public lookup array, which onCopy never reads.
 */
package app.main.ui;

import app.databinding2.TabBadgeBinding;
import app.databinding2.TabBadgeBinding2;
import app.databinding2.TabStickerBinding;
import app.databinding2.TabVideoEmojiBinding;
import app.databinding2.ToastBinding;
import app.databinding2.ToolbarBinding2;
import app.databinding2.ToolbarAlbumBinding;
import app.databinding2.ToolbarDetailBinding;
import app.databinding2.TopUpDialogLayoutBinding;
import app.databinding2.TopUpItemLayoutBinding;
import app.databinding2.UpiItemSelectLayoutBinding;
import app.databinding2.UpiPayFragmentBinding;
import app.databinding2.VideoBeautyBinding;
import app.databinding2.ThumbBinding;
import app.databinding2.TouchTabPagerBinding;
import app.databinding2.LiveBottomBinding;
import app.databinding2.ChatInputBinding3;
import app.databinding2.LoadingOverlayBinding;
import app.databinding2.EmojiAvatarBinding;
import app.databinding2.GiftItemBinding3;
import app.databinding2.MessageItemBinding2;
import app.databinding2.RechargeSheetBinding;
import app.databinding2.EmojiCircleBinding;
import app.databinding2.GiftItemBinding2;
import app.databinding2.UserProfileBinding;
import app.databinding2.CoinPurchaseBinding;
import app.databinding2.MaterialProgressBinding;
import app.databinding2.BeautyStickerBinding;
import app.databinding2.SaveMoneyBinding;
import app.databinding2.ViewPagerIndicatorBinding;
import app.databinding2.WebHeaderBinding;
import app.databinding2.CountDownBinding;
import app.databinding2.FlexboxTagBinding;
import app.databinding2.ViewAlbumImageBinding;
import app.databinding2.ViewAlbumItemBinding;
import app.databinding2.ViewAlbumVideoBinding;
import app.databinding2.ViewBuyCoinsBinding;
import app.databinding2.ViewChatBarBinding;
import app.databinding2.ViewChatImageBinding;
import app.databinding2.ViewCityGroupBinding;
import app.databinding2.ViewCoinsNumberBinding;
import app.databinding2.ViewCountDownBinding;
import app.databinding2.ViewDetailVideoBinding;
import app.databinding2.ViewEmptyBinding;
import app.databinding2.ViewImageViewBinding;
import app.databinding2.ViewItemCloudAnchorBinding;
import app.databinding2.ViewItemDialogRechargeBinding;
import app.databinding2.LiveDialogRechargeBinding;
import app.databinding2.LiveSuggestRechargeBinding;
import app.databinding2.ViewItemVipBinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Subclass of DataBinderMapper whose instances hold no fields of their own. The result of each
 * onCopy call depends only on its arguments, and every successful call builds a fresh binding
 * object.
 */
public class AppConfig extends DataBinderMapper {

  /**
   * The fifty ids run without gaps from 301 to 350, one per case in onCopy. Java rejects two case
   * labels with the same value, so a new layout needs an unused number. Renumbering one constant
   * changes only which id selects that binding, because the tag string checked in its case stays
   * the same.
   */
  private static final int LAYOUT_TABITEMTEXT = 301;

  private static final int LAYOUT_TABITEMTEXTMESSAGE = 302;

  private static final int LAYOUT_TABSTICKER = 303;

  private static final int LAYOUT_TABVIDEOEMOJI = 304;

  private static final int LAYOUT_TOAST = 305;

  private static final int LAYOUT_TOOLBAR = 306;

  private static final int LAYOUT_TOOLBARALBUM = 307;

  private static final int LAYOUT_TOOLBARDETAIL = 308;

  private static final int LAYOUT_TOPUPDIALOGLAYOUT = 309;

  private static final int LAYOUT_TOPUPITEMLAYOUT = 310;

  private static final int LAYOUT_UPIITEMSELECTLAYOUT = 311;

  private static final int LAYOUT_UPIPAYFRAGMENT = 312;

  private static final int LAYOUT_VIDEOBEAUTY = 313;

  private static final int LAYOUT_VIDEOEMOJIITEM = 314;

  private static final int LAYOUT_VIDEOEMOJIS = 315;

  private static final int LAYOUT_VIDEOGIFTS = 316;

  private static final int LAYOUT_VIDEOMESSAGEINPUT = 317;

  private static final int LAYOUT_VIDEOPROPITEM = 318;

  private static final int LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW = 319;

  private static final int LAYOUT_VIDEORECEIVEDGIFTITEMVIEW = 320;

  private static final int LAYOUT_VIDEORECEIVEDTEXTITEMVIEW = 321;

  private static final int LAYOUT_VIDEORECHARGE = 322;

  private static final int LAYOUT_VIDEOSENTEMOJIITEMVIEW = 323;

  private static final int LAYOUT_VIDEOSENTGIFTITEMVIEW = 324;

  private static final int LAYOUT_VIDEOSENTTEXTITEMVIEW = 325;

  private static final int LAYOUT_VIDEOSKUITEM = 326;

  private static final int LAYOUT_VIDEOSTICKERITEM = 327;

  private static final int LAYOUT_VIDEOSTICKERS = 328;

  private static final int LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW = 329;

  private static final int LAYOUT_VIDEOWIDGETSFRAGMENT = 330;

  private static final int LAYOUT_VIEWACTIVITYPAGE = 331;

  private static final int LAYOUT_VIEWALARM = 332;

  private static final int LAYOUT_VIEWALBUM = 333;

  private static final int LAYOUT_VIEWALBUMIMAGE = 334;

  private static final int LAYOUT_VIEWALBUMITEM = 335;

  private static final int LAYOUT_VIEWALBUMVIDEO = 336;

  private static final int LAYOUT_VIEWBUYCOINS = 337;

  private static final int LAYOUT_VIEWCHATBAR = 338;

  private static final int LAYOUT_VIEWCHATIMAGE = 339;

  private static final int LAYOUT_VIEWCITYGROUP = 340;

  private static final int LAYOUT_VIEWCOINSNUMBER = 341;

  private static final int LAYOUT_VIEWCOUNTDOWN = 342;

  private static final int LAYOUT_VIEWDETAILVIDEO = 343;

  private static final int LAYOUT_VIEWEMPTY = 344;

  private static final int LAYOUT_VIEWIMAGEVIEW = 345;

  private static final int LAYOUT_VIEWITEMCLOUDANCHOR = 346;

  private static final int LAYOUT_VIEWITEMDIALOGRECHARGE = 347;

  private static final int LAYOUT_VIEWITEMLIVEDIALOGRECHARGE = 348;

  private static final int LAYOUT_VIEWITEMLIVESUGGESTRECHARGE = 349;

  private static final int LAYOUT_VIEWITEMVIP = 350;

  /**
   * Created with room for 372 entries. That capacity only presizes storage, so the array starts
   * with no mappings and grows if more are put in. Being public, static and final, one instance is
   * shared by every caller, though its contents can still be changed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

  // Builds the binding for layout ids 301 to 350 once the view's layout tag has been checked.
  public final ViewDataBinding onCopy(DataBindingComponent sessionIndex, View view,
       int localizedLayoutId, Object tag) {
    // Every case either returns a new binding or throws, so control never falls through from one
    // case into the next. Only an id with no case leaves the switch and reaches the final return.
    switch (localizedLayoutId) {
    case LAYOUT_TABITEMTEXT: {
      // The literal is the receiver of equals, so a null tag simply compares false and ends in the
      // exception below rather than a NullPointerException. The match is exact: a tag such as
      // layout/tab_item_text_1, or one in different letter case, is rejected the same way.
      if ("layout/tab_item_text_0".equals(tag)) {
        // Both arguments are passed on unchanged. A new binding object is made on each call, so
        // two calls with the same view give two distinct instances.
        return new TabBadgeBinding(sessionIndex, view);
      }
      // String concatenation prints a null tag as the word null, so in that case the message reads
      // Received: null.
      throw new IllegalArgumentException("The tag for tab_item_text is invalid. Received: " + tag);
    }
    case LAYOUT_TABITEMTEXTMESSAGE: {
      if ("layout/tab_item_text_message_0".equals(tag)) {
        // The binding class need not share the layout's name. tab_item_text_message yields
        // TabBadgeBinding2 and tab_item_text yields TabBadgeBinding, so only these cases fix the
        // pairing.
        return new TabBadgeBinding2(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for tab_item_text_message is invalid. Received: " + tag);
    }
    case LAYOUT_TABSTICKER: {
      if ("layout/tab_sticker_0".equals(tag)) {
        // This class comes from the app.databinding package and is written fully qualified rather
        // than taken from the app.databinding2 imports. The album image and album video cases
        // below do the same.
        return new app.databinding.CategoryIconBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for tab_sticker is invalid. Received: " + tag);
    }
    case LAYOUT_TABVIDEOEMOJI: {
      if ("layout/tab_video_emoji_0".equals(tag)) {
        return new TabVideoEmojiBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for tab_video_emoji is invalid. Received: " + tag);
    }
    case LAYOUT_TOAST: {
      if ("layout/toast_0".equals(tag)) {
        return new ToastBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
    }
    case LAYOUT_TOOLBAR: {
      if ("layout/toolbar_0".equals(tag)) {
        return new ToolbarBinding2(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
    }
    case LAYOUT_TOOLBARALBUM: {
      if ("layout/toolbar_album_0".equals(tag)) {
        return new ToolbarAlbumBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for toolbar_album is invalid. Received: " + tag);
    }
    case LAYOUT_TOOLBARDETAIL: {
      if ("layout/toolbar_detail_0".equals(tag)) {
        return new ToolbarDetailBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
    }
    // The top-up dialog and its item layout, ids 309 and 310, are separate cases. The dialog view
    // and each item view are therefore bound with distinct classes and must carry their own tags.
    case LAYOUT_TOPUPDIALOGLAYOUT: {
      if ("layout/top_up_dialog_layout_0".equals(tag)) {
        return new TopUpDialogLayoutBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for top_up_dialog_layout is invalid. Received: " + tag);
    }
    case LAYOUT_TOPUPITEMLAYOUT: {
      if ("layout/top_up_item_layout_0".equals(tag)) {
        return new TopUpItemLayoutBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for top_up_item_layout is invalid. Received: " + tag);
    }
    case LAYOUT_UPIITEMSELECTLAYOUT: {
      if ("layout/upi_item_select_layout_0".equals(tag)) {
        return new UpiItemSelectLayoutBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for upi_item_select_layout is invalid. Received: " + tag);
    }
    case LAYOUT_UPIPAYFRAGMENT: {
      if ("layout/upi_pay_fragment_0".equals(tag)) {
        return new UpiPayFragmentBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for upi_pay_fragment is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOBEAUTY: {
      if ("layout/video_beauty_0".equals(tag)) {
        return new VideoBeautyBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_beauty is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOEMOJIITEM: {
      if ("layout/video_emoji_item_0".equals(tag)) {
        return new ThumbBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_emoji_item is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOEMOJIS: {
      if ("layout/video_emojis_0".equals(tag)) {
        return new TouchTabPagerBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_emojis is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOGIFTS: {
      if ("layout/video_gifts_0".equals(tag)) {
        return new LiveBottomBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_gifts is invalid. Received: " + tag);
    }
    // Worked example: id 317 lands here. With tag layout/video_message_input_0 a ChatInputBinding3
    // is returned. With any other tag, say layout/video_emojis_0, the call throws, even though
    // that tag is valid for id 315.
    case LAYOUT_VIDEOMESSAGEINPUT: {
      if ("layout/video_message_input_0".equals(tag)) {
        return new ChatInputBinding3(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_message_input is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOPROPITEM: {
      if ("layout/video_prop_item_0".equals(tag)) {
        return new LoadingOverlayBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_prop_item is invalid. Received: " + tag);
    }
    // Received and sent variants of an item map to different classes: EmojiAvatarBinding here and
    // EmojiCircleBinding at id 323. The id, not just the shape of the tag text, decides the class
    // returned.
    case LAYOUT_VIDEORECEIVEDEMOJIITEMVIEW: {
      if ("layout/video_received_emoji_item_view_0".equals(tag)) {
        return new EmojiAvatarBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_received_emoji_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEORECEIVEDGIFTITEMVIEW: {
      if ("layout/video_received_gift_item_view_0".equals(tag)) {
        return new GiftItemBinding3(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_received_gift_item_view is invalid. Received: " + tag);
    }
    // Text item views follow the same split. Received text builds MessageItemBinding2, while sent
    // text at id 325 builds UserProfileBinding.
    case LAYOUT_VIDEORECEIVEDTEXTITEMVIEW: {
      if ("layout/video_received_text_item_view_0".equals(tag)) {
        return new MessageItemBinding2(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_received_text_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEORECHARGE: {
      if ("layout/video_recharge_0".equals(tag)) {
        return new RechargeSheetBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_recharge is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOSENTEMOJIITEMVIEW: {
      if ("layout/video_sent_emoji_item_view_0".equals(tag)) {
        return new EmojiCircleBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_sent_emoji_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOSENTGIFTITEMVIEW: {
      if ("layout/video_sent_gift_item_view_0".equals(tag)) {
        return new GiftItemBinding2(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_sent_gift_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOSENTTEXTITEMVIEW: {
      if ("layout/video_sent_text_item_view_0".equals(tag)) {
        return new UserProfileBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_sent_text_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOSKUITEM: {
      if ("layout/video_sku_item_0".equals(tag)) {
        return new CoinPurchaseBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_sku_item is invalid. Received: " + tag);
    }
    // The sticker item, id 327, and the sticker list, id 328, build different classes:
    // VideoStickerItemBinding here and BeautyStickerBinding in the next case.
    case LAYOUT_VIDEOSTICKERITEM: {
      if ("layout/video_sticker_item_0".equals(tag)) {
        // Named in full from app.databinding2, the same package as the imports, so this resolves
        // to that class no matter what else is imported.
        return new app.databinding2.VideoStickerItemBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_sticker_item is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOSTICKERS: {
      if ("layout/video_stickers_0".equals(tag)) {
        return new BeautyStickerBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_stickers is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOVIPSUBSCRIBEITEMVIEW: {
      if ("layout/video_vip_subscribe_item_view_0".equals(tag)) {
        return new SaveMoneyBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_vip_subscribe_item_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIDEOWIDGETSFRAGMENT: {
      if ("layout/video_widgets_fragment_0".equals(tag)) {
        return new ViewPagerIndicatorBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for video_widgets_fragment is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWACTIVITYPAGE: {
      if ("layout/view_activity_page_0".equals(tag)) {
        return new WebHeaderBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_activity_page is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWALARM: {
      if ("layout/view_alarm_0".equals(tag)) {
        return new CountDownBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_alarm is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWALBUM: {
      if ("layout/view_album_0".equals(tag)) {
        return new FlexboxTagBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_album is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWALBUMIMAGE: {
      if ("layout/view_album_image_0".equals(tag)) {
        // Accepting this tag yields a class from app.databinding, not app.databinding2. Changes to
        // the binding for this layout are made in that package.
        return new app.databinding.AlbumCoverBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_album_image is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWALBUMITEM: {
      if ("layout/view_album_item_0".equals(tag)) {
        return new ViewAlbumItemBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_album_item is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWALBUMVIDEO: {
      if ("layout/view_album_video_0".equals(tag)) {
        // Like the album image case, the album video layout builds a class from app.databinding,
        // named in full here.
        return new app.databinding.AlbumLockBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_album_video is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWBUYCOINS: {
      if ("layout/view_buy_coins_0".equals(tag)) {
        return new ViewBuyCoinsBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_buy_coins is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWCHATBAR: {
      if ("layout/view_chat_bar_0".equals(tag)) {
        return new ViewChatBarBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_chat_bar is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWCHATIMAGE: {
      if ("layout/view_chat_image_0".equals(tag)) {
        return new ViewChatImageBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_chat_image is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWCITYGROUP: {
      if ("layout/view_city_group_0".equals(tag)) {
        return new ViewCityGroupBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_city_group is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWCOINSNUMBER: {
      if ("layout/view_coins_number_0".equals(tag)) {
        return new ViewCoinsNumberBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_coins_number is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWCOUNTDOWN: {
      if ("layout/view_count_down_0".equals(tag)) {
        return new ViewCountDownBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_count_down is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWDETAILVIDEO: {
      if ("layout/view_detail_video_0".equals(tag)) {
        return new ViewDetailVideoBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_detail_video is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWEMPTY: {
      if ("layout/view_empty_0".equals(tag)) {
        // Builds EmptyViewBinding from app.databinding2 by its full name. The only tag accepted is
        // still layout/view_empty_0.
        return new app.databinding2.EmptyViewBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWIMAGEVIEW: {
      if ("layout/view_image_view_0".equals(tag)) {
        return new ViewImageViewBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_image_view is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWITEMCLOUDANCHOR: {
      if ("layout/view_item_cloud_anchor_0".equals(tag)) {
        return new ViewItemCloudAnchorBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_item_cloud_anchor is invalid. Received: " + tag);
    }
    // Three recharge item layouts, ids 347 to 349, each have their own tag and class. A view whose
    // tag belongs to one of them cannot be bound through another's id; that call throws.
    case LAYOUT_VIEWITEMDIALOGRECHARGE: {
      if ("layout/view_item_dialog_recharge_0".equals(tag)) {
        return new ViewItemDialogRechargeBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_item_dialog_recharge is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWITEMLIVEDIALOGRECHARGE: {
      if ("layout/view_item_live_dialog_recharge_0".equals(tag)) {
        return new LiveDialogRechargeBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_item_live_dialog_recharge is invalid. Received: " + tag);
    }
    case LAYOUT_VIEWITEMLIVESUGGESTRECHARGE: {
      if ("layout/view_item_live_suggest_recharge_0".equals(tag)) {
        return new LiveSuggestRechargeBinding(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_item_live_suggest_recharge is invalid. Received: " + tag);
    }
    // This is the highest id handled. A layout given id 351 or above needs its own case here, or
    // onCopy returns null for it.
    case LAYOUT_VIEWITEMVIP: {
      if ("layout/view_item_vip_0".equals(tag)) {
        return new ViewItemVipBinding2(sessionIndex, view);
      }
      throw new IllegalArgumentException("The tag for view_item_vip is invalid. Received: " + tag);
    }
    }
    // Reached only for ids outside 301 to 350, such as 300 or 351, and the tag is then never
    // inspected. Callers receive null and must check for it before use.
    return null;
  }
}
