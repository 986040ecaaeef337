/*
 * Static helpers used by the chat, call, gift, sticker and app-upgrade code, many of them reading
 * the account's user info and main-info response from AccountManager on each call instead of
 * caching it. fillFromCursor and fillThreadInfo turn a thread-list cursor row or a DAO Thread into
 * a ConversationItem with a typed last message and unread count. requestOnlineStatusForList
 * reduces contacts to jids, queries user and anchor jids in one request, and writes the replies
 * back into each Contact's OnlineStatus. Catalogue helpers filter, sort and page props and
 * materials, while the upgrade helpers keep download state in AppConfig and open dialog
 * activities.
 */
package app.live.call.callback;

import com.bumptech.glide.RequestBuilder;

import io.reactivex.ObservableSource;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.common.util.data.DataUtils;
import app.constants.AppConstants;
import app.account.AccountManager;
import app.account.AccountManager;
import app.live.call.core.chat.emoji.EmojiCategoryItem;
import app.material.model.MaterialItem;
import app.material.model.MaterialBundle;
import app.live.call.core.chat.emoji.EmojiItem;
import app.live.call.core.chat.emoji.EmojiTab;
import app.live.call.core.chat.message.data.model.ChatMessage;
import app.chat.message.model.MessageStatus;
import app.chat.message.model.MessageType;
import app.live.call.core.chat.message.data.model.types.DemandGiftMessage;
import app.live.call.core.chat.message.data.model.types.GiftMessage;
import app.live.call.core.chat.message.data.model.types.InviteVideoChatMessage;
import app.live.call.core.chat.message.data.model.types.JumpMessage;
import app.live.call.core.chat.message.data.model.types.LiveMessage;
import app.live.call.core.chat.message.data.model.types.ManagerMessage;
import app.live.call.core.chat.message.data.model.types.PicAskForGiftMessage;
import app.live.call.core.chat.message.data.model.types.PictureMessage;
import app.live.call.core.chat.message.data.model.types.ShortVideoMessage;
import app.live.call.core.chat.message.data.model.types.StickerMessage;
import app.live.call.core.chat.message.data.model.types.StoryCallMessage;
import app.live.call.core.chat.message.data.model.types.StoryQuestionMessage;
import app.live.call.core.chat.message.data.model.types.TextMessage;
import chat.message.TranslateState;
import app.live.call.core.chat.message.data.model.types.VideoCallMessage;
import app.live.call.core.chat.message.data.model.types.VoiceMessage;
import app.format.GiftHelper;
import app.live.call.core.chat.session.extra.data.MessageExtra;
import chat.model.ConversationType;
import chat.model.ConversationItem;
import app.chat.threads.list.ThreadComparator;
import app.video.history.contact.OnlineStatus;
import app.video.history.contact.Contact;
import app.download.service.DownloadCache;
import app.activity.entry.EntryManager;
import app.activity.page.ActivityGuard;
import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.EntryHost;
import app.activity.entry.BaseEntryManager;
import app.migrate.LoginHelper;
import app.billing.model.Holder;
import app.analytics3.EventTracker;
import app.config.AppConfig;
import com.live.videochat.utility.AnimatorUtils;
import app.chat.message.util.NetworkUtils;
import com.live.videochat.utility.AudioPlayerManager;
import app.live.call.util.ValueCallback;
import app.wordfilter.gift.GiftResourceManager;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.MessageDao;
import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.model.DeviceInfoCache;
import com.live.videochat.model.MaterialType;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.module.upgrade.UpdateInfo;
import com.live.videochat.module.upgrade.gpupgrade.UpgradeDialogActivity;
import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;
import com.live.videochat.module.upgrade.selfupgrade.SelfUpgradeDialogActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.LocaleSetter;

import im.chat.store.ChatDatabase;
import app.chat.message.core.ChatSession;
import chat.model.SensitiveInfo;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the nested comparators order catalogue entries by an ascending
 * numeric key.
 */
public class AppUtils {

    /**
     * Created on demand by getMainHandler and then reused; being public, it can also be assigned
     * from outside this class.
     */
    public static Handler mainHandler;
    public static List<String> countryEntries;
    public static List<String> recentEntries;

    /**
     * Returns the priority tip text of the current entry when ActivityGuard.manager holds an
     * EntryHost that has a priority. It returns "" when there is no manager, when the info is not
     * an EntryHost, or when the host has no priority. getGiftDemandDesc uses this text as the
     * description for a prop that matches the current gift id.
     */
    public static String getCurrentChatUserId() {
        BaseEntryManager state = ActivityGuard.manager;
        if (state != null) {
            ActivityEntryInfo info = state.info;
            if (info instanceof EntryHost) {
                EntryHost host = (EntryHost) info;
                if (host.getPriority() != null) {
                    return host.getPriority().entryTip;
                }
            }
        }
        return "";
    }

    // Entries have the form "CODE|value"; returns the value of the first entry starting with the code.
    public static String lookupCountryEntry(String countryCode) {
        // Matching is by upper-case prefix, so code "IN" also matches an entry that merely starts
        // with "IN". An entry that matches but has no "|" throws ArrayIndexOutOfBoundsException.
        // The entries are the region codes App's start loads (RegionCodeLoader -> CountryCodes.regionCodes).
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        for (String entry : country.CountryCodes.regionCodes) {
            if (entry.startsWith(countryCode.toUpperCase(Locale.ROOT))) {
                // split takes the text between the first and second '|', so an entry "AB|foo|bar"
                // yields "foo".
                return entry.split("\\|")[1];
            }
        }
        return "";
    }

    /**
     * Builds a UnitPrice for jid locally, with fixed message, video and VIP prices. Nothing is
     * fetched or cached, so each call returns a new object.
     */
    public static VCProto.UnitPrice createDefaultUnitPrice(String jid) {
        VCProto.UnitPrice price = new VCProto.UnitPrice();
        price.msgChatPrice = 1;
        price.videoChatPrice = -1;
        price.vipChatPrice = 100;
        price.jid = jid;
        return price;
    }

    /**
     * Maps a two-letter country code to its flag drawable without regard to case, so "IN" and "in"
     * both give flag_india. Empty, null or unknown codes fall back to flag_transparent.
     */
    public static int getFlagResId(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return R.drawable.flag_transparent;
        }
        // Lower-casing with Locale.ROOT keeps the match independent of the device locale. With a
        // Turkish default locale, a plain toLowerCase would turn "I" into a dotless i, and "IN"
        // would miss the "in" case.
        switch (countryCode.toLowerCase(Locale.ROOT)) {
            case "ad":
                return R.drawable.flag_andorra;
            case "ae":
                return R.drawable.flag_uae;
            case "af":
                return R.drawable.flag_afghanistan;
            case "ag":
                return R.drawable.flag_antigua_and_barbuda;
            case "ai":
                return R.drawable.flag_anguilla;
            case "al":
                return R.drawable.flag_albania;
            case "am":
                return R.drawable.flag_armenia;
            case "ao":
                return R.drawable.flag_angola;
            case "aq":
                return R.drawable.flag_antarctica;
            case "ar":
                return R.drawable.flag_argentina;
            case "at":
                return R.drawable.flag_austria;
            case "au":
                return R.drawable.flag_australia;
            case "aw":
                return R.drawable.flag_aruba;
            case "az":
                return R.drawable.flag_azerbaijan;
            case "ba":
                return R.drawable.flag_bosnia;
            case "bb":
                return R.drawable.flag_barbados;
            case "bd":
                return R.drawable.flag_bangladesh;
            case "be":
                return R.drawable.flag_belgium;
            case "bf":
                return R.drawable.flag_burkina_faso;
            case "bg":
                return R.drawable.flag_bulgaria;
            case "bh":
                return R.drawable.flag_bahrain;
            case "bi":
                return R.drawable.flag_burundi;
            case "bj":
                return R.drawable.flag_benin;
            case "bl":
                return R.drawable.flag_saint_barthelemy;
            case "bm":
                return R.drawable.flag_bermuda;
            case "bn":
                return R.drawable.flag_brunei;
            case "bo":
                return R.drawable.flag_bolivia;
            case "br":
                return R.drawable.flag_brazil;
            case "bs":
                return R.drawable.flag_bahamas;
            case "bt":
                return R.drawable.flag_bhutan;
            case "bw":
                return R.drawable.flag_botswana;
            case "by":
                return R.drawable.flag_belarus;
            case "bz":
                return R.drawable.flag_belize;
            case "ca":
                return R.drawable.flag_canada;
            case "cc":
                return R.drawable.flag_cocos;
            case "cd":
                return R.drawable.flag_democratic_republic_of_the_congo;
            case "cf":
                return R.drawable.flag_central_african_republic;
            case "cg":
                return R.drawable.flag_republic_of_the_congo;
            case "ch":
                return R.drawable.flag_switzerland;
            case "ci":
                return R.drawable.flag_cote_divoire;
            case "ck":
                return R.drawable.flag_cook_islands;
            case "cl":
                return R.drawable.flag_chile;
            case "cm":
                return R.drawable.flag_cameroon;
            case "cn":
                return R.drawable.flag_china;
            case "co":
                return R.drawable.flag_colombia;
            case "cr":
                return R.drawable.flag_costa_rica;
            case "cu":
                return R.drawable.flag_cuba;
            case "cv":
                return R.drawable.flag_cape_verde;
            case "cx":
                return R.drawable.flag_christmas_island;
            case "cy":
                return R.drawable.flag_cyprus;
            case "cz":
                return R.drawable.flag_czech_republic;
            case "de":
                return R.drawable.flag_germany;
            case "dj":
                return R.drawable.flag_djibouti;
            case "dk":
                return R.drawable.flag_denmark;
            case "dm":
                return R.drawable.flag_dominica;
            case "do":
                return R.drawable.flag_dominican_republic;
            case "dz":
                return R.drawable.flag_algeria;
            case "ec":
                return R.drawable.flag_ecuador;
            case "ee":
                return R.drawable.flag_estonia;
            case "eg":
                return R.drawable.flag_egypt;
            case "er":
                return R.drawable.flag_eritrea;
            case "es":
                return R.drawable.flag_spain;
            case "et":
                return R.drawable.flag_ethiopia;
            case "fi":
                return R.drawable.flag_finland;
            case "fj":
                return R.drawable.flag_fiji;
            case "fk":
                return R.drawable.flag_falkland_islands;
            case "fm":
                return R.drawable.flag_micronesia;
            case "fo":
                return R.drawable.flag_faroe_islands;
            case "fr":
                return R.drawable.flag_france;
            case "ga":
                return R.drawable.flag_gabon;
            case "gb":
                return R.drawable.flag_united_kingdom;
            case "gd":
                return R.drawable.flag_grenada;
            case "ge":
                return R.drawable.flag_georgia;
            case "gf":
                return R.drawable.flag_guyane;
            case "gh":
                return R.drawable.flag_ghana;
            case "gi":
                return R.drawable.flag_gibraltar;
            case "gl":
                return R.drawable.flag_greenland;
            case "gm":
                return R.drawable.flag_gambia;
            case "gn":
                return R.drawable.flag_guinea;
            case "gq":
                return R.drawable.flag_equatorial_guinea;
            case "gr":
                return R.drawable.flag_greece;
            case "gt":
                return R.drawable.flag_guatemala;
            case "gw":
                return R.drawable.flag_guinea_bissau;
            case "gy":
                return R.drawable.flag_guyana;
            case "hk":
                return R.drawable.flag_hong_kong;
            case "hn":
                return R.drawable.flag_honduras;
            case "hr":
                return R.drawable.flag_croatia;
            case "ht":
                return R.drawable.flag_haiti;
            case "hu":
                return R.drawable.flag_hungary;
            case "id":
                return R.drawable.flag_indonesia;
            case "ie":
                return R.drawable.flag_ireland;
            case "il":
                return R.drawable.flag_israel;
            case "im":
                return R.drawable.flag_isleof_man;
            case "in":
                return R.drawable.flag_india;
            case "iq":
                return R.drawable.flag_iraq_new;
            case "ir":
                return R.drawable.flag_iran;
            case "is":
                return R.drawable.flag_iceland;
            case "it":
                return R.drawable.flag_italy;
            case "jm":
                return R.drawable.flag_jamaica;
            case "jo":
                return R.drawable.flag_jordan;
            case "jp":
                return R.drawable.flag_japan;
            case "ke":
                return R.drawable.flag_kenya;
            case "kg":
                return R.drawable.flag_kyrgyzstan;
            case "kh":
                return R.drawable.flag_cambodia;
            case "ki":
                return R.drawable.flag_kiribati;
            case "km":
                return R.drawable.flag_comoros;
            case "kn":
                return R.drawable.flag_saint_kitts_and_nevis;
            case "kp":
                return R.drawable.flag_north_korea;
            case "kr":
                return R.drawable.flag_south_korea;
            case "kw":
                return R.drawable.flag_kuwait;
            case "ky":
                return R.drawable.flag_cayman_islands;
            case "kz":
                return R.drawable.flag_kazakhstan;
            case "la":
                return R.drawable.flag_laos;
            case "lb":
                return R.drawable.flag_lebanon;
            case "lc":
                return R.drawable.flag_saint_lucia;
            case "li":
                return R.drawable.flag_liechtenstein;
            case "lk":
                return R.drawable.flag_sri_lanka;
            case "lr":
                return R.drawable.flag_liberia;
            case "ls":
                return R.drawable.flag_lesotho;
            case "lt":
                return R.drawable.flag_lithuania;
            case "lu":
                return R.drawable.flag_luxembourg;
            case "lv":
                return R.drawable.flag_latvia;
            case "ly":
                return R.drawable.flag_libya;
            case "ma":
                return R.drawable.flag_morocco;
            case "mc":
                return R.drawable.flag_monaco;
            case "md":
                return R.drawable.flag_moldova;
            case "me":
                return R.drawable.flag_of_montenegro;
            case "mg":
                return R.drawable.flag_madagascar;
            case "mh":
                return R.drawable.flag_marshall_islands;
            case "mk":
                return R.drawable.flag_macedonia;
            case "ml":
                return R.drawable.flag_mali;
            case "mm":
                return R.drawable.flag_myanmar;
            case "mn":
                return R.drawable.flag_mongolia;
            case "mo":
                return R.drawable.flag_macao;
            case "mq":
                return R.drawable.flag_martinique;
            case "mr":
                return R.drawable.flag_mauritania;
            case "ms":
                return R.drawable.flag_montserrat;
            case "mt":
                return R.drawable.flag_malta;
            case "mu":
                return R.drawable.flag_mauritius;
            case "mv":
                return R.drawable.flag_maldives;
            case "mw":
                return R.drawable.flag_malawi;
            case "mx":
                return R.drawable.flag_mexico;
            case "my":
                return R.drawable.flag_malaysia;
            case "mz":
                return R.drawable.flag_mozambique;
            case "na":
                return R.drawable.flag_namibia;
            case "nc":
                return R.drawable.flag_new_caledonia;
            case "ne":
                return R.drawable.flag_niger;
            case "ng":
                return R.drawable.flag_nigeria;
            case "ni":
                return R.drawable.flag_nicaragua;
            case "nl":
                return R.drawable.flag_netherlands;
            case "no":
                return R.drawable.flag_norway;
            case "np":
                return R.drawable.flag_nepal;
            case "nr":
                return R.drawable.flag_nauru;
            case "nu":
                return R.drawable.flag_niue;
            case "nz":
                return R.drawable.flag_new_zealand;
            case "om":
                return R.drawable.flag_oman;
            case "pa":
                return R.drawable.flag_panama;
            case "pe":
                return R.drawable.flag_peru;
            case "pf":
                return R.drawable.flag_french_polynesia;
            case "pg":
                return R.drawable.flag_papua_new_guinea;
            case "ph":
                return R.drawable.flag_philippines;
            case "pk":
                return R.drawable.flag_pakistan;
            case "pl":
                return R.drawable.flag_poland;
            case "pm":
                return R.drawable.flag_saint_pierre;
            case "pn":
                return R.drawable.flag_pitcairn_islands;
            case "pr":
                return R.drawable.flag_puerto_rico;
            case "ps":
                return R.drawable.flag_palestine;
            case "pt":
                return R.drawable.flag_portugal;
            case "pw":
                return R.drawable.flag_palau;
            case "py":
                return R.drawable.flag_paraguay;
            case "qa":
                return R.drawable.flag_qatar;
            case "ro":
                return R.drawable.flag_romania;
            // Several codes share one drawable: "re", "yt" and "mq" all return flag_martinique.
            case "re":
                return R.drawable.flag_martinique;
            case "rs":
                return R.drawable.flag_serbia;
            case "ru":
                return R.drawable.flag_russian_federation;
            case "rw":
                return R.drawable.flag_rwanda;
            case "sa":
                return R.drawable.flag_saudi_arabia;
            case "sb":
                return R.drawable.flag_soloman_islands;
            case "sc":
                return R.drawable.flag_seychelles;
            case "sd":
                return R.drawable.flag_sudan;
            case "se":
                return R.drawable.flag_sweden;
            case "sg":
                return R.drawable.flag_singapore;
            case "sh":
                return R.drawable.flag_saint_helena;
            case "si":
                return R.drawable.flag_slovenia;
            case "sk":
                return R.drawable.flag_slovakia;
            case "sl":
                return R.drawable.flag_sierra_leone;
            case "sm":
                return R.drawable.flag_san_marino;
            case "sn":
                return R.drawable.flag_senegal;
            case "so":
                return R.drawable.flag_somalia;
            case "sr":
                return R.drawable.flag_suriname;
            case "st":
                return R.drawable.flag_sao_tome_and_principe;
            case "sv":
                return R.drawable.flag_el_salvador;
            case "sx":
                return R.drawable.flag_sint_maarten;
            case "sy":
                return R.drawable.flag_syria;
            case "sz":
                return R.drawable.flag_swaziland;
            case "tc":
                return R.drawable.flag_turks_and_caicos_islands;
            case "td":
                return R.drawable.flag_chad;
            case "tg":
                return R.drawable.flag_togo;
            case "th":
                return R.drawable.flag_thailand;
            case "tj":
                return R.drawable.flag_tajikistan;
            case "tk":
                return R.drawable.flag_tokelau;
            case "tl":
                return R.drawable.flag_timor_leste;
            case "tm":
                return R.drawable.flag_turkmenistan;
            case "tn":
                return R.drawable.flag_tunisia;
            case "to":
                return R.drawable.flag_tonga;
            case "tr":
                return R.drawable.flag_turkey;
            case "tt":
                return R.drawable.flag_trinidad_and_tobago;
            case "tv":
                return R.drawable.flag_tuvalu;
            case "tw":
                return R.drawable.flag_taiwan;
            case "tz":
                return R.drawable.flag_tanzania;
            case "ua":
                return R.drawable.flag_ukraine;
            case "ug":
                return R.drawable.flag_uganda;
            case "us":
                return R.drawable.flag_united_states_of_america;
            case "uy":
                return R.drawable.flag_uruguay;
            case "uz":
                return R.drawable.flag_uzbekistan;
            case "va":
                return R.drawable.flag_vatican_city;
            case "vc":
                return R.drawable.flag_saint_vicent_and_the_grenadines;
            case "ve":
                return R.drawable.flag_venezuela;
            case "vg":
                return R.drawable.flag_british_virgin_islands;
            case "vi":
                return R.drawable.flag_us_virgin_islands;
            case "vn":
                return R.drawable.flag_vietnam;
            case "vu":
                return R.drawable.flag_vanuatu;
            case "wf":
                return R.drawable.flag_wallis_and_futuna;
            case "ws":
                return R.drawable.flag_samoa;
            case "ye":
                return R.drawable.flag_yemen;
            case "za":
                return R.drawable.flag_south_africa;
            case "yt":
                return R.drawable.flag_martinique;
            case "zm":
                return R.drawable.flag_zambia;
            case "zw":
                return R.drawable.flag_zimbabwe;
            default:
                return R.drawable.flag_transparent;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-Activity context such as the
     * application. Uri.parse does not validate the url, so a url that no app handles fails only
     * when the intent is started.
     */
    public static Intent createViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Searches getAllProps line by line, and that list is rebuilt from the main-info response on
     * every call. It returns the first prop whose id equals propId. It returns null when nothing
     * matches, when main info is missing or when its status is not 1. A null propId matches only a
     * prop whose id is also null, because TextUtils.equals treats two nulls as equal.
     */
    public static VCProto.VPBProp findPropById(String propId) {
        List<VCProto.VPBProp> props = getAllProps();
        for (int i = 0; i < props.size(); i++) {
            if (TextUtils.equals(propId, props.get(i).id)) {
                return props.get(i);
            }
        }
        return null;
    }

    /**
     * Queries one jid's presence by passing it as the only element of the second (anchor) array,
     * with null for the first (user) array. requestOnlineStatusForList splits its jids into the
     * same two arrays.
     */
    public static ObservableSource requestOnlineStatus(String jid) throws Exception {
        return ApiProvider.requestMultiOnlineStatus(null, new String[]{jid});
    }

    /**
     * True only when user info is loaded and its role is 1, so without user info this returns
     * false. isMaterialLocked uses this check to unlock every paid category.
     */
    public static boolean isAnchorRole() {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        return userInfo != null && userInfo.role == 1;
    }

    /**
     * Reads the enableVipChat flag from the cached main-info response, and returns false while
     * main info is not loaded.
     */
    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        return mainInfo != null && mainInfo.enableVipChat;
    }

    /**
     * getMaterialCategories has already dropped null categories. Items in each category are sorted
     * by ascending priority and split into pages of 8, and categories are then sorted by ascending
     * categoryId. Each category becomes the sticker panels' MaterialBundle of MaterialItem pages.
     */
    public static List<MaterialBundle> loadEmojiCategories() {
        // Categories are first collected as EmojiCategoryItem, so their pages can be formed and
        // the categories sorted before the conversion to MaterialBundle below.
        List<EmojiCategoryItem> categoryItems = new ArrayList<>();
        List<VCProto.MaterialCategory> categories = getMaterialCategories(MaterialType.EMOJI);
        if (!categories.isEmpty()) {
            for (VCProto.MaterialCategory category : categories) {
                EmojiCategoryItem.Builder builder = new EmojiCategoryItem.Builder();
                builder.category = category;
                List<EmojiItem> items = new ArrayList<>();
                if (category != null && category.materials != null) {
                    // The local path of the downloaded category package is resolved once from
                    // packageUrl. buildStickerItem then joins it with each material's name to form
                    // the sticker's display name.
                    String localPath = DownloadCache.getInstance().getLocalPath(category.packageUrl);
                    for (VCProto.Material material : category.materials) {
                        items.add(buildStickerItem(category, localPath, material));
                    }
                    Collections.sort(items, new EmojiItemComparator());
                }
                // Pages hold eight stickers each, the same page size that splitPropsIntoPages uses
                // for props.
                builder.pages = DataUtils.splitList(items, 8);
                builder.categoryId = category.categoryId;
                categoryItems.add(new EmojiCategoryItem(builder));
            }
            Collections.sort(categoryItems, new EmojiCategoryComparator());
        }
        List<MaterialBundle> bundles = new ArrayList<>();
        // The second pass converts each page of EmojiItems into MaterialItems, copying name, type
        // and material and using the emoji priority as level. Page order and item order come from
        // the sorting above.
        for (EmojiCategoryItem categoryItem : categoryItems) {
            List<List<MaterialItem>> groups = new ArrayList<>();
            for (List<EmojiItem> page : categoryItem.pages) {
                List<MaterialItem> items = new ArrayList<>();
                for (EmojiItem emoji : page) {
                    MaterialItem.Builder builder = MaterialItem.newBuilder();
                    builder.name = emoji.name;
                    builder.type = emoji.type;
                    builder.level = emoji.priority;
                    builder.material = emoji.material;
                    items.add(builder.build());
                }
                groups.add(items);
            }
            MaterialBundle.Builder builder = new MaterialBundle.Builder();
            builder.category = categoryItem.category;
            builder.groups = groups;
            bundles.add(new MaterialBundle(builder));
        }
        return bundles;
    }

    /**
     * Any earlier player is released first, so at most one ringtone player exists. Any exception
     * clears player and uri. Looping keeps it playing until stopRingtone
     * releases it.
     */
    public static void startRingtone() {
        // Because AudioPlayerManager is a shared singleton, release() stops whatever it was
        // playing, not only an earlier ringtone.
        AudioPlayerManager ringtonePlayer = AudioPlayerManager.getInstance();
        // The android.resource uri addresses a resource inside this package by its numeric id
        // rather than by its name.
        Uri uri = Uri.parse("android.resource://com.live.videochat.india/2131820551");
        ringtonePlayer.release();
        try {
            MediaPlayer player = ringtonePlayer.mediaPlayer = new MediaPlayer();
            ringtonePlayer.uri = uri;
            player.setDataSource(App.instance, uri);
            ringtonePlayer.mediaPlayer.setLooping(true);
            ringtonePlayer.mediaPlayer.setOnCompletionListener(ringtonePlayer.playerListener);
            ringtonePlayer.mediaPlayer.setOnErrorListener(ringtonePlayer.playerListener);
            ringtonePlayer.mediaPlayer.setOnBufferingUpdateListener(ringtonePlayer.playerListener);
            ringtonePlayer.mediaPlayer.setOnPreparedListener(ringtonePlayer.playerListener);
            // prepareAsync returns before the media is ready; nothing in this method calls
            // start().
            ringtonePlayer.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            ringtonePlayer.mediaPlayer = null;
            ringtonePlayer.uri = null;
            e.printStackTrace();
        }
        MediaPlayer currentPlayer = ringtonePlayer.mediaPlayer;
    }

    /**
     * Releases the shared AudioPlayerManager, which also ends anything else it was playing.
     */
    public static void stopRingtone() {
        AudioPlayerManager.getInstance().release();
    }

    public static String getCurrentAvatarUrl() {
        return GiftHelper.getCurrentAnchorAvatarUrl();
    }

    /**
     * Turns a last-seen time in epoch milliseconds into a relative phrase. A time of zero or
     * below, or one in the future, reads as plain offline. Up to 5 minutes gives "just now", up to
     * 60 minutes a minute count, up to 1440 minutes an hour count, and up to 10080 minutes a day
     * count. Anything older gives the long-time text.
     */
    public static String getOfflineStatusText(long offlineTime) {
        Resources resources = App.instance.getResources();
        if (offlineTime <= 0) {
            return resources.getString(R.string.status_offline);
        }
        long now = System.currentTimeMillis();
        if (now <= offlineTime) {
            return resources.getString(R.string.status_offline);
        }
        long duration = now - offlineTime;
        // Counts are truncated. An offline time 90 minutes ago is past the 60-minute boundary, so
        // the hours string receives toHours(90) = 1. An offline time 3 days and 5 hours ago gives
        // the days string with 3.
        long mins = TimeUnit.MILLISECONDS.toMinutes(duration);
        if (mins <= 5L) {
            return resources.getString(R.string.offline_just_now);
        } else if (mins <= 60L) {
            return resources.getString(R.string.offline_mins, mins);
        } else if (mins <= TimeUnit.DAYS.toMinutes(1L)) {
            return resources.getString(R.string.offline_hours, TimeUnit.MINUTES.toHours(mins));
        } else if (mins <= TimeUnit.DAYS.toMinutes(7L)) {
            return resources.getString(R.string.offline_days, TimeUnit.MINUTES.toDays(mins));
        } else {
            return resources.getString(R.string.offline_long_time);
        }
    }

    /**
     * Reads the version numbers stored under versions_notification_never_show, falling back first
     * to the default registered in AppConfig.defaults and then to an empty list. Each entry goes
     * through Integer.parseInt, so a non-numeric entry throws NumberFormatException to the caller.
     * The list follows the set's iteration order, not numeric order.
     */
    @SuppressWarnings("unchecked")
    public static List<Integer> getNeverShowVersions() {
        List<Integer> neverShowVersions = new ArrayList<>();
        AppConfig appPreferences = AppConfig.getInstance();
        Collection<String> neverNotification = appPreferences.preferences.getStringSet("versions_notification_never_show",
                (Set<String>) appPreferences.defaults.get("versions_notification_never_show"));
        if (neverNotification == null) {
            neverNotification = new ArrayList<>();
        }
        Iterator<String> iterator = neverNotification.iterator();
        while (iterator.hasNext()) {
            neverShowVersions.add(Integer.parseInt(iterator.next()));
        }
        return neverShowVersions;
    }

    public static void loginChat(VideoChatActivity activity, String jid, String token, ApiCallback<Void> callback) {
        // A null activity means the request is not bound to any lifecycle.
        // The chat login of api (LoginHelper) is the one login flow.
        LoginHelper.loginChat(activity, jid, token, callback);
    }

    /**
     * Flattens every non-null prop of every category into a new list, in category order and then
     * array order. The list is empty when main info is missing, when its status is not 1, or when
     * it has no categories.
     */
    public static List<VCProto.VPBProp> getAllProps() {
        List<VCProto.VPBProp> propList = new ArrayList<>();
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        if (mainInfo == null || mainInfo.status != 1 || mainInfo.propCategories == null) {
            return propList;
        }
        for (VCProto.PropCategory category : mainInfo.propCategories) {
            if (category.vpbProps != null) {
                for (VCProto.VPBProp prop : category.vpbProps) {
                    if (prop != null) {
                        propList.add(prop);
                    }
                }
            }
        }
        return propList;
    }

    /**
     * False for a null activity or one that is finishing.
     */
    public static boolean isActivityAlive(Activity activity) {
        return !(activity == null || activity.isFinishing());
    }

    /**
     * Absolute distance in milliseconds between now and value, so a time 3000 ms in the future and
     * one 3000 ms in the past both give 3000.
     */
    public static long getMaxDiff(long value) {
        return Math.abs(System.currentTimeMillis() - value);
    }

    /**
     * Builds the list of selectable materials for one MaterialType. Index 0 is always a synthetic
     * "none material" entry with priority -1, whose downloadUrl is the ic_none drawable id written
     * as a decimal string. It is followed by every material of each matching category, in server
     * order. The list is not sorted; MaterialComparator would keep the -1 entry ahead of materials
     * with non-negative priority.
     */
    public static List<VCProto.Material> getMaterialsOf(MaterialType type) {
        VCProto.MainInfoResponse mainInfo = AccountManager.getInstance().getMainInfo();
        List<VCProto.Material> materials = new ArrayList<>();
        VCProto.Material none = new VCProto.Material();
        none.id = "none material";
        none.priority = -1;
        none.downloadUrl = String.valueOf(R.drawable.ic_none);
        materials.add(none);
        for (VCProto.MaterialCategory category : filterMaterialCategories(type, mainInfo)) {
            materials.addAll(new ArrayList<>(Arrays.asList(category.materials)));
        }
        return materials;
    }

    /**
     * Returns "" when no user info is loaded, and otherwise the stored jid as it is.
     */
    public static String getCurrentJid() {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.jid;
    }

    /**
     * True when the prop's id equals the gift id of the current entry in ActivityGuard.manager.
     * False for a null prop, when there is no manager, or when there is no entry info.
     */
    public static boolean isPropSelected(VCProto.VPBProp vpbProp) {
        BaseEntryManager state = ActivityGuard.manager;
        if (state != null) {
            ActivityEntryInfo info = state.info;
            if (info != null && vpbProp != null && TextUtils.equals(vpbProp.id, info.getGiftId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the non-null categories of a status-1 main-info response into a new list. The list is
     * new, but the PropCategory objects belong to the response, and the two filters below
     * overwrite their vpbProps.
     */
    public static List<VCProto.PropCategory> filterActiveProps(VCProto.MainInfoResponse info) {
        List<VCProto.PropCategory> categories = new ArrayList<>();
        if (info == null || info.status != 1) {
            return categories;
        }
        if (info.propCategories == null || info.propCategories.length <= 0) {
            return categories;
        }
        for (VCProto.PropCategory category : info.propCategories) {
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Avatar url of the signed-in chat user taken from the chat core, or "" when the core has no
     * current user model.
     */
    public static String getCurrentUserAvatar() {
        User self = app.util3.ChatUtils.getCore().currentUserModel();
        return self == null ? "" : self.getAvatarURL();
    }

    /**
     * Returns the ALLCOUNT column of the first row of one of three unread-count queries, chosen by
     * sessionType 1, 2 or 3. Any other type runs no query and returns 0. Errors while querying or
     * reading are logged and also give 0. The cursor is closed in finally whether or not the read
     * succeeded.
     */
    public static int getUnreadMessageCount(String myJid, int sessionType) {
        Cursor cursor = null;
        int count = 0;
        try {
            // Types 1 and 2 pass the current chat user's numeric id along with myJid; type 3 needs
            // only myJid.
            if (sessionType == 1) {
                cursor = ChatDatabase.instance
                        .getUnreadCountForPaidThreads(myJid, app.util3.ChatUtils.getCurrentUser().getId().longValue());
            } else if (sessionType == 2) {
                cursor = ChatDatabase.instance
                        .getUnreadCountExcludingUser(myJid, app.util3.ChatUtils.getCurrentUser().getId().longValue());
            } else if (sessionType == 3) {
                cursor = ChatDatabase.instance
                        .getThreadUnreadSummary(myJid);
            }
            if (cursor != null && cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("ALLCOUNT");
                count = cursor.getInt(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return count;
    }

    /**
     * Treats the argument as an elapsedRealtime start, as getElapsedTime does, and rounds the
     * elapsed milliseconds up to whole seconds. For example, 1500 ms gives ceil(1.5) = 2, exactly
     * 2000 ms gives 2, and a start of zero or below gives 0.
     */
    public static long getElapsedSeconds(long nanos) {
        return (long) Math.ceil(getElapsedTime(nanos) / 1000.0F);
    }

    /**
     * Because the Handler is created once and then reused, every post goes to the same main-looper
     * Handler. postOnMainThread's removeCallbacks relies on that reuse to find an earlier post.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Compares the account's gems balance with the argument and is true when the balance is at
     * least that value, for example a balance of 120 against 100.
     */
    public static boolean isServerVersionAtLeast(int version) {
        return AccountManager.getInstance().getGemsBalance() >= version;
    }

    /** True when the user's coin balance covers price. */
    public static boolean hasEnoughCoins(int price) {
        // With a balance of 50, a price of 60 returns false and a price of 50 returns true.
        return isServerVersionAtLeast(price);
    }

    /**
     * Fills data from one row of the thread-list cursor. THREAD_ID, USER_ID and METADATA are read
     * for every row. When hasMessage is true, the row also carries the last message's columns,
     * which become data.cachedMessage, and UNREAD becomes the unread count. Otherwise the count is
     * 0 and cachedMessage keeps its earlier value. myUid decides whether the message was sent or
     * received.
     */
    public static ConversationItem fillFromCursor(Cursor cursor, ConversationItem data, long myUid, boolean hasMessage) {
        long threadId = cursor.getLong(cursor.getColumnIndex("THREAD_ID"));
        String entityId = cursor.getString(cursor.getColumnIndex("USER_ID"));
        int unread = 0;
        if (hasMessage) {
            unread = cursor.getInt(cursor.getColumnIndex("UNREAD"));
        }
        data.jid = entityId;
        data.threadId = threadId;
        // Every conversation built here gets the type Normal; no column of the row selects another
        // type.
        data.type = ConversationType.Normal;
        if (hasMessage) {
            String text = cursor.getString(cursor.getColumnIndex("TEXT"));
            int type = cursor.getInt(cursor.getColumnIndex("TYPE"));
            ChatMessage rawMessage;
            // The numeric TYPE column picks the message class. Types 10, 11 and 12 all become
            // VideoCallMessage and are told apart below, while 0, 23 and any unlisted type become
            // TextMessage.
            switch (type) {
                case 0:
                    rawMessage = new TextMessage();
                    break;
                case 2:
                    rawMessage = new PictureMessage();
                    break;
                case 3:
                    rawMessage = new VoiceMessage();
                    break;
                case 6:
                    rawMessage = new StickerMessage();
                    break;
                case 10:
                case 11:
                case 12:
                    rawMessage = new VideoCallMessage();
                    break;
                case 13:
                    rawMessage = new GiftMessage();
                    break;
                case 16:
                    rawMessage = new ShortVideoMessage();
                    break;
                case 17:
                    rawMessage = new InviteVideoChatMessage();
                    break;
                case 18:
                    rawMessage = new ManagerMessage();
                    break;
                case 19:
                    rawMessage = new DemandGiftMessage();
                    break;
                case 20:
                    rawMessage = new PicAskForGiftMessage();
                    break;
                case 21:
                    rawMessage = new JumpMessage();
                    break;
                case 22:
                    rawMessage = new LiveMessage();
                    break;
                case 23:
                    rawMessage = new TextMessage();
                    break;
                case 36:
                    rawMessage = new StoryQuestionMessage();
                    break;
                case 46:
                    rawMessage = new StoryCallMessage();
                    break;
                default:
                    rawMessage = new TextMessage();
                    break;
            }
            // ENTITY_ID, SENDER_ID, the two resource paths, DATE and CATEGORY_ID are read for
            // every message type, though only picture, voice, short-video and picture-ask types
            // use the paths.
            String entityID = cursor.getString(cursor.getColumnIndex("ENTITY_ID"));
            long senderId = cursor.getLong(cursor.getColumnIndex("SENDER_ID"));
            String translateText = cursor.getString(cursor.getColumnIndex("TRANSLATE_TEXT_SNS"));
            String path = cursor.getString(cursor.getColumnIndex("RESOURCES_PATH"));
            String thumbPath = cursor.getString(cursor.getColumnIndex("THUMBNAIL_RESOURCES_PATH"));
            long date = cursor.getLong(cursor.getColumnIndex("DATE"));
            int top = cursor.getInt(cursor.getColumnIndex("CATEGORY_ID"));
            // If reading STATUS fails, it falls back to 0, which maps to SendSuccess for a sent
            // message below.
            int status;
            try {
                status = cursor.getInt(cursor.getColumnIndex("STATUS"));
            } catch (Exception e) {
                status = 0;
            }
            // For most types TEXT holds a JSON object. An empty or unparseable TEXT leaves json
            // null, and every field read below then passes that null to DataUtils.getJsonValue.
            JSONObject json = null;
            try {
                if (!TextUtils.isEmpty(text)) {
                    json = new JSONObject(text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rawMessage.categoryId = top;
            rawMessage.extra = new MessageExtra();
            // Sent versus received is decided only by comparing SENDER_ID with myUid. This picks
            // the Sent or Received MessageType and, further down, how STATUS is mapped.
            boolean isSend = senderId == myUid;
            switch (type) {
                case 0: {
                    TextMessage textMsg = (TextMessage) rawMessage;
                    textMsg.type = isSend ? MessageType.SentText : MessageType.ReceivedText;
                    textMsg.text = (String) DataUtils.getJsonValue("text", json);
                    textMsg.translation = translateText;
                    if (ImageBindingAdapter.hasText(translateText)) {
                        textMsg.translateState = TranslateState.TranslateSuccess;
                    } else {
                        textMsg.translateState = TranslateState.NoTranslate;
                    }
                    // text-action and text-jid are kept as raw strings. sensitive_info is itself a
                    // JSON string decoded with Gson, and any failure there leaves sensitiveInfo
                    // unset instead of failing the row.
                    textMsg.action = (String) DataUtils.getJsonValue("text-action", json);
                    textMsg.textJid = (String) DataUtils.getJsonValue("text-jid", json);
                    try {
                        textMsg.sensitiveInfo = new Gson().fromJson(
                                (String) DataUtils.getJsonValue("sensitive_info", json), SensitiveInfo.class);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case 2: {
                    PictureMessage picture = (PictureMessage) rawMessage;
                    picture.type = isSend ? MessageType.SentPicture : MessageType.ReceivedPicture;
                    picture.thumbnailPath = thumbPath;
                    // Concatenating with "" turns a null value into the text "null", so
                    // thumbnailUrl and imageUrl are never null but may hold that text. The same
                    // applies to the other url fields built this way below.
                    picture.thumbnailUrl = DataUtils.getJsonValue("thumbnail-url", json) + "";
                    picture.imagePath = path;
                    picture.imageUrl = DataUtils.getJsonValue("image-url", json) + "";
                    break;
                }
                case 3: {
                    VoiceMessage voice = (VoiceMessage) rawMessage;
                    voice.type = isSend ? MessageType.SentVoice : MessageType.ReceivedVoice;
                    // audio-length is stored as a string and parsed into a long for duration.
                    voice.duration = Long.parseLong((String) DataUtils.getJsonValue("audio-length", json));
                    voice.isPlaying = false;
                    voice.audioPath = path;
                    voice.audioUrl = DataUtils.getJsonValue("audio-url", json) + "";
                    break;
                }
                case 6: {
                    StickerMessage sticker = (StickerMessage) rawMessage;
                    sticker.stickerUrl = (String) DataUtils.getJsonValue("sticker-url", json);
                    sticker.resId = (String) DataUtils.getJsonValue("res-id", json);
                    sticker.type = isSend ? MessageType.SentSticker : MessageType.ReceivedSticker;
                    sticker.text = (String) DataUtils.getJsonValue("text", json);
                    break;
                }
                case 10:
                case 11:
                case 12: {
                    VideoCallMessage videoCall = (VideoCallMessage) rawMessage;
                    videoCall.type = isSend ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                    // Type 10 reads the call duration from the raw TEXT column, not from JSON, and
                    // an unparseable value gives 0. Type 11 sets callState 1. Type 12 sets 3 when
                    // the JSON rejected field parses as true, and 2 otherwise.
                    if (type == 10) {
                        videoCall.callState = 0;
                        try {
                            if (ImageBindingAdapter.hasText(text)) {
                                videoCall.duration = Long.parseLong(text);
                            }
                        } catch (Exception ex) {
                            videoCall.duration = 0L;
                        }
                        break;
                    } else if (type == 11) {
                        videoCall.callState = 1;
                        break;
                    } else if (type == 12) {
                        boolean rejected = Boolean.parseBoolean((String) DataUtils.getJsonValue("rejected", json));
                        if (rejected) {
                            videoCall.callState = 3;
                        } else {
                            videoCall.callState = 2;
                        }
                        break;
                    }
                    break;
                }
                case 13: {
                    GiftMessage gift = (GiftMessage) rawMessage;
                    gift.giftId = (String) DataUtils.getJsonValue("gift-id", json);
                    // Price and vip are read only for sent gifts, so received gifts get price 0
                    // and vip false whatever the JSON holds. Here gift-price is taken as an
                    // Integer object, whereas the demand-gift case parses it from a string.
                    gift.giftPrice = isSend ? (Integer) DataUtils.getJsonValue("gift-price", json) : 0;
                    gift.vip = isSend && (Boolean) DataUtils.getJsonValue("gift-vip", json);
                    // The instanceof check leaves isAskFor at its default when the field is absent
                    // or not a Boolean.
                    if (DataUtils.getJsonValue("message-gift-isaskfor", json) instanceof Boolean) {
                        gift.isAskFor = (Boolean) DataUtils.getJsonValue("message-gift-isaskfor", json);
                    }
                    gift.giftSource = (String) DataUtils.getJsonValue("gift_source", json);
                    gift.sid = (String) DataUtils.getJsonValue("sid", json);
                    gift.type = isSend ? MessageType.SentGift : MessageType.ReceivedGift;
                    // for-msg-id may arrive as a Long or as any value whose text is a number, such
                    // as the string "42"; an Integer also goes through toString. A missing or
                    // unparseable value keeps -1.
                    long forMsgId = -1L;
                    try {
                        Object value = DataUtils.getJsonValue("for-msg-id", json);
                        if (value instanceof Long) {
                            forMsgId = (Long) value;
                        } else if (value != null) {
                            forMsgId = Long.parseLong(value.toString());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    gift.forMessageId = forMsgId;
                    break;
                }
                case 16: {
                    ShortVideoMessage shortVideo = (ShortVideoMessage) rawMessage;
                    shortVideo.type = isSend ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                    shortVideo.thumbnailPath = thumbPath;
                    shortVideo.thumbnailUrl = DataUtils.getJsonValue("thumbnail-url", json) + "";
                    shortVideo.videoPath = path;
                    shortVideo.videoUrl = DataUtils.getJsonValue("video-url", json) + "";
                    break;
                }
                case 17: {
                    InviteVideoChatMessage invite = (InviteVideoChatMessage) rawMessage;
                    // The invite text comes from app resources rather than from the stored JSON,
                    // so it follows the current app language.
                    invite.text = App.instance.getResources().getString(R.string.invite_video_chat_message);
                    invite.type = isSend ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
                    break;
                }
                case 18: {
                    ManagerMessage manager = (ManagerMessage) rawMessage;
                    manager.type = MessageType.ManagerMsg;
                    manager.text = (String) DataUtils.getJsonValue("text", json);
                    manager.title = (String) DataUtils.getJsonValue("message-title", json);
                    manager.action = (String) DataUtils.getJsonValue("text-action", json);
                    // pop is set only when message-pop is an actual Boolean.
                    if (DataUtils.getJsonValue("message-pop", json) instanceof Boolean) {
                        manager.pop = (Boolean) DataUtils.getJsonValue("message-pop", json);
                    }
                    break;
                }
                case 19: {
                    DemandGiftMessage demandGift = (DemandGiftMessage) rawMessage;
                    demandGift.giftId = (String) DataUtils.getJsonValue("gift-id", json);
                    demandGift.type = isSend ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                    demandGift.text = (String) DataUtils.getJsonValue("text", json);
                    // is_activity and message-reply are read through DataUtils.getJsonBoolean.
                    // gift-price is read as a string and parsed, and a missing or bad price leaves
                    // giftPrice at its default.
                    demandGift.isActivity = DataUtils.getJsonBoolean("is_activity", json);
                    demandGift.reply = DataUtils.getJsonBoolean("message-reply", json);
                    try {
                        String value = (String) DataUtils.getJsonValue("gift-price", json);
                        demandGift.giftPrice = Integer.parseInt(value);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case 20: {
                    PicAskForGiftMessage picAskFor = (PicAskForGiftMessage) rawMessage;
                    picAskFor.text = (String) DataUtils.getJsonValue("text", json);
                    picAskFor.type = isSend ? MessageType.SendPicAskforGift : MessageType.ReceivedPicAskforGift;
                    picAskFor.reply = DataUtils.getJsonBoolean("message-reply", json);
                    picAskFor.thumbnailPath = thumbPath;
                    picAskFor.thumbnailUrl = DataUtils.getJsonValue("thumbnail-url", json) + "";
                    picAskFor.imagePath = path;
                    picAskFor.imageUrl = DataUtils.getJsonValue("image-url", json) + "";
                    // A missing gift-id becomes the text "null" here, the same as the url fields.
                    picAskFor.giftId = DataUtils.getJsonValue("gift-id", json) + "";
                    break;
                }
                case 21: {
                    JumpMessage jump = (JumpMessage) rawMessage;
                    jump.type = MessageType.JumpMsg;
                    jump.text = (String) DataUtils.getJsonValue("text", json);
                    jump.action = (String) DataUtils.getJsonValue("text-action", json);
                    // content is a JSON object serialized into a string field. If it is missing or
                    // not valid JSON, jump.content keeps its default.
                    String contentJson = (String) DataUtils.getJsonValue("content", json);
                    try {
                        jump.content = new JSONObject(contentJson);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                case 22: {
                    LiveMessage live = (LiveMessage) rawMessage;
                    live.value = (String) DataUtils.getJsonValue("text", json);
                    String jid = (String) DataUtils.getJsonValue("jid", json);
                    String liveId = (String) DataUtils.getJsonValue("liveId", json);
                    String sid = (String) DataUtils.getJsonValue("sid", json);
                    break;
                }
                // Type 23 fills text and translation like type 0, but not action, text-jid or
                // sensitive info.
                case 23: {
                    TextMessage textMessage = (TextMessage) rawMessage;
                    textMessage.type = isSend ? MessageType.SentText : MessageType.ReceivedText;
                    textMessage.text = (String) DataUtils.getJsonValue("text", json);
                    textMessage.translation = translateText;
                    if (ImageBindingAdapter.hasText(translateText)) {
                        textMessage.translateState = TranslateState.TranslateSuccess;
                    } else {
                        textMessage.translateState = TranslateState.NoTranslate;
                    }
                    break;
                }
                // Story questions get StoryQuestion as their type whether sent or received, and
                // translation is handled as for text.
                case 36: {
                    StoryQuestionMessage question = (StoryQuestionMessage) rawMessage;
                    question.type = MessageType.StoryQuestion;
                    question.text = (String) DataUtils.getJsonValue("text", json);
                    question.translation = translateText;
                    if (ImageBindingAdapter.hasText(translateText)) {
                        question.translateState = TranslateState.TranslateSuccess;
                    } else {
                        question.translateState = TranslateState.NoTranslate;
                    }
                    break;
                }
                // A StoryCall message gets only its type from this switch; no JSON fields are
                // read.
                case 46: {
                    ((StoryCallMessage) rawMessage).type = MessageType.StoryCall;
                    break;
                }
                // Unlisted types are shown as plain text from the JSON text field, the same as
                // type 23.
                default: {
                    TextMessage textMessage = (TextMessage) rawMessage;
                    textMessage.type = isSend ? MessageType.SentText : MessageType.ReceivedText;
                    textMessage.text = (String) DataUtils.getJsonValue("text", json);
                    textMessage.translation = translateText;
                    if (ImageBindingAdapter.hasText(translateText)) {
                        textMessage.translateState = TranslateState.TranslateSuccess;
                    } else {
                        textMessage.translateState = TranslateState.NoTranslate;
                    }
                    break;
                }
            }

            // message-sync-from-Server may be a Boolean or its text form. When it is missing,
            // result.toString() throws and the catch sets syncFromServer to false, so each such
            // row logs one stack trace.
            try {
                Object result = DataUtils.getJsonValue("message-sync-from-Server", json);
                if (result instanceof Boolean) {
                    rawMessage.syncFromServer = (Boolean) result;
                } else {
                    rawMessage.syncFromServer = Boolean.parseBoolean(result.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
                rawMessage.syncFromServer = false;
            }
            rawMessage.entityId = entityID;
            rawMessage.date = date;
            // For sent messages, STATUS 0 and 2 map to SendSuccess, 1 to Sending and 3 to
            // SendFailed, and any other value stays Nil. Received messages are always
            // ReceiveSuccess, whatever STATUS holds.
            MessageStatus state = MessageStatus.Nil;
            if (isSend) {
                switch (status) {
                    case 0:
                        state = MessageStatus.SendSuccess;
                        break;
                    case 1:
                        state = MessageStatus.Sending;
                        break;
                    case 2:
                        state = MessageStatus.SendSuccess;
                        break;
                    case 3:
                        state = MessageStatus.SendFailed;
                        break;
                }
            } else {
                state = MessageStatus.ReceiveSuccess;
            }
            rawMessage.status = state;
            // IS_PLAYED_SNS is read like STATUS: a failed read leaves played false, and only the
            // value 1 counts as played.
            int played = 0;
            try {
                played = cursor.getInt(cursor.getColumnIndex("IS_PLAYED_SNS"));
            } catch (Exception e) {
            }
            rawMessage.played = played == 1;
            data.cachedMessage = rawMessage;
        }
        // Without a message, the unread count is reset to 0 even if data carried an older count.
        data.unreadCount = unread;
        // The profile is rebuilt for every row from the METADATA column, with the USER_ID value as
        // its jid.
        data.profile = UserProfile.convert(entityId, cursor.getString(cursor.getColumnIndex("METADATA")));
        return data;
    }

    /**
     * Merges a new download into the record stored under self_update_info. An existing record
     * keeps its other fields, including notifyUpdate, and has downloadId, downloadType and
     * serverInfo overwritten. If there is no record, or UpdateInfo.fromJson cannot read it, a new
     * record with notifyUpdate true is created. The merged record is written back and returned.
     */
    public static UpdateInfo saveSelfUpdateInfo(long downloadId, int downloadType, UpdateInfo.ServerInfo serverInfo) {
        String json = AppConfig.getInstance().getStringOrDefault("self_update_info");
        UpdateInfo info = UpdateInfo.fromJson(json);
        if (info == null) {
            info = new UpdateInfo();
            info.notifyUpdate = true;
        }
        info.downloadId = downloadId;
        info.serverInfo = serverInfo;
        info.downloadType = downloadType;
        AppConfig.getInstance().saveString("self_update_info", UpdateInfo.toJson(info));
        return info;
    }

    /**
     * Requires a non-null user with both a non-empty jid and a non-empty vcToken, the same test
     * loginCurrentUser applies before logging in.
     */
    public static boolean isUserInfoValid(VCProto.UserInfo userInfo) {
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.jid)
                && !TextUtils.isEmpty(userInfo.vcToken);
    }

    /**
     * Reports the end of the update_version request as successful, with the version name and
     * download id, and then passes the response to callback. Because the report comes first, a
     * callback that throws does not lose the event.
     */
    public static void onUpdateVersionSuccess(String versionName, long downloadId, ApiCallback callback, VCProto.UpdateResponse response) throws Exception {
        EventTracker.reportRequestApiEnd("update_version", versionName, downloadId, true);
        callback.onSuccess(response);
    }

    /**
     * Works like the success path but reports failure, and gives the callback only
     * error.toString(), which includes the exception's class name.
     */
    public static void onUpdateVersionFail(String versionName, long downloadId, ApiCallback callback, Throwable error) throws Exception {
        EventTracker.reportRequestApiEnd("update_version", versionName, downloadId, false);
        callback.onFail(error.toString());
    }

    /**
     * Fills cache from a DAO Thread. jid and thread are set, the unread count and last message
     * come from getUnreadCountBySender, and the profile comes from the thread's users. A null
     * thread returns cache unchanged. If the query throws, unreadCount and cachedMessage keep
     * their earlier values.
     */
    public static ConversationItem fillThreadInfo(co.weldania.core.dao.Thread thread, ConversationItem cache) {
        if (thread == null) {
            return cache;
        }
        cache.jid = thread.getEntityID();
        cache.thread = thread;
        long threadId = thread.getId();
        long[] unreadData = null;
        Cursor c = null;
        try {
            c = ChatDatabase.instance.getUnreadCountBySender(threadId);
            // [0]: unread count, [1]: id of the last message (-1 when missing)
            long[] count = new long[2];
            // The result is read row by row. The first column of the first row is the unread
            // count, and the first column of the second row is taken as the last message id. With
            // a null or empty cursor, both values stay 0.
            if (c != null && c.moveToNext()) {
                count[0] = c.getLong(0);
                if (c.moveToNext()) {
                    count[1] = c.getLong(0);
                } else {
                    count[1] = -1L;
                }
            }
            unreadData = count;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignored) {
                }
            }
        }
        if (unreadData != null) {
            // The last message is fetched from the DAO by that id and wrapped for display. When
            // nothing matches, for example with id -1, cachedMessage keeps its earlier value while
            // the unread count is still updated.
            @SuppressWarnings("unchecked")
            List<Message> lastMsgList =
                    DaoCore.fetchEntitiesWithProperty(Message.class, MessageDao.Properties.Id, unreadData[1]);
            if (lastMsgList != null && lastMsgList.size() > 0) {
                cache.cachedMessage = app.common.chat.util.AppContext.wrapMessage(lastMsgList.get(0));
            }
            cache.unreadCount = (int) unreadData[0];
        }
        // The profile is set whether or not the query succeeded.
        cache.profile = getThreadProfile(thread);
        return cache;
    }

    /** Fills a received gift's name and icon from the prop catalogue; an unknown propId leaves it as it is. */
    public static app.chat.message.model2.GiftChatMessage fillGiftProp(app.chat.message.model2.GiftChatMessage message) {
        if (message == null) {
            return null;
        }
        VCProto.VPBProp prop = findPropById(message.propId);
        if (prop != null) {
            message.giftName = prop.title;
            message.giftIcon = app.prop.cache.PropResourceCache.getIconPath(prop);
        }
        return message;
    }

    /**
     * Emits the contact's jid only when it is non-empty and AccountManager recognizes it as an
     * anchor jid. The emitter then completes in every case, so the stream yields zero or one
     * value.
     */
    public static void fillGiftProp(Contact item, io.reactivex.ObservableEmitter emitter) throws Exception {
        if (item != null && !TextUtils.isEmpty(item.getJid())
                && AccountManager.isAnchorJid(item.getJid())) {
            String anchorId = item.getJid();
            emitter.onNext(anchorId);
        }
        emitter.onComplete();
    }

    /**
     * Sorts the list in place with a ThreadComparator built from the current chat jid; the
     * resulting order is whatever that comparator defines.
     */
    public static void sortByLocale(List<Object> mediaList) {
        String myEntityID = ChatSession.instance.getCurrentJid();
        Collections.sort(mediaList,
                new ThreadComparator(myEntityID));
    }

    /**
     * Uses only the first OnlineStatusInfo of the response, and gives the contact a new
     * OnlineStatus holding that entry's offline time and status code. It returns false, leaving
     * the contact unchanged, when the response is missing, its status is not 1, it has no entries,
     * or its first entry is null.
     */
    public static Boolean convertToOnlineStatus(Contact item, VCProto.GetMultiOnlineStatusResponse response) throws Exception {
        if (response == null || response.status != 1
                || response.onlineStatusInfo == null || response.onlineStatusInfo.length == 0) {
            return false;
        }
        VCProto.OnlineStatusInfo statusInfo = response.onlineStatusInfo[0];
        if (statusInfo == null) {
            return false;
        }
        OnlineStatus onlineStatus = new OnlineStatus();
        onlineStatus.lastSeen = statusInfo.offlineTime;
        onlineStatus.statusCode = statusInfo.onlineStatus;
        item.setOnlineStatus(onlineStatus);
        return true;
    }

    /**
     * The sticker's name is baseUrl joined with the material's file name, which locates the
     * sticker inside the downloaded package. The builder's selected field receives the category's
     * packageUrl. priority is copied so that EmojiItemComparator can order the stickers.
     */
    public static EmojiItem buildStickerItem(VCProto.MaterialCategory category, String baseUrl, VCProto.Material material) {
        EmojiItem.Builder builder = EmojiItem.createBuilder();
        String uri = DataUtils.joinPath(baseUrl, material.name);
        builder.name = uri;
        builder.selected = category.packageUrl;
        builder.type = 2;
        builder.priority = material.priority;
        builder.material = material;
        return builder.build();
    }

    /**
     * Starts UpgradeDialogActivity in a new task, passing the description, version code, version
     * name, download url and force flag as extras. The new-task flag lets this be called with an
     * application context.
     */
    public static void launchUpgradeDialog(Context context, String description, int versionCode, String versionName, boolean forceInstall, String downloadUrl) {
        context.startActivity(
                new Intent(context, UpgradeDialogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("update_info_description", description)
                        .putExtra("update_info_version_code", versionCode)
                        .putExtra("update_info_version_name", versionName)
                        .putExtra("update_info_down_url", downloadUrl)
                        .putExtra("update_info_isforceupgrade", forceInstall));
    }

    /**
     * Returns the profile of the first thread user whose entity id equals the thread's own entity
     * id. It returns null when the user list is null or has no such user.
     */
    public static UserProfile getThreadProfile(co.weldania.core.dao.Thread thread) {
        List<User> users = thread.getUsers();
        if (users != null) {
            for (User user : users) {
                if (user.getEntityID().equals(thread.getEntityID())) {
                    return UserProfile.convert(user);
                }
            }
        }
        return null;
    }

    /**
     * Refreshes presence for a batch of contacts. On subscription, up to 100 eligible jids are
     * collected. flatMap splits them into deduplicated user and anchor arrays and sends one
     * request. map writes the result back into each matching Contact and emits true, or false when
     * the response cannot be used. A null or empty list returns an observable that completes
     * without emitting.
     */
    public static io.reactivex.Observable<Boolean> requestOnlineStatusForList(final List<? extends Contact> dataList,
            com.trello.rxlifecycle2.LifecycleTransformer lifecycle) {
        if (dataList != null && !dataList.isEmpty()) {
            io.reactivex.Observable observable = io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Object>) emitter -> {
                final List<String> jids = new ArrayList<>();
                // at most 100 jids are queried per request
                for (Contact data : dataList) {
                    // The cap counts eligible jids including duplicates, so 100 entries with the
                    // same jid fill it.
                    if (jids.size() >= 100) {
                        break;
                    }
                    String jid = data.getJid();
                    // Three kinds of jid are skipped: empty ones, the pay-help service account and
                    // the signed-in user's own jid. The same three are skipped again when the
                    // results are applied below.
                    if (TextUtils.isEmpty(jid)
                            || TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())
                            || TextUtils.equals(jid, ChatSession.instance.getCurrentJid())) {
                        continue;
                    }
                    jids.add(jid);
                }
                // An empty list completes without onNext, so flatMap and map never run and
                // subscribers see completion with no value.
                if (!jids.isEmpty()) {
                    emitter.onNext(jids);
                    emitter.onComplete();
                } else {
                    ((io.reactivex.ObservableEmitter) emitter).onComplete();
                }
            }).flatMap((io.reactivex.functions.Function<Object, io.reactivex.ObservableSource<VCProto.GetMultiOnlineStatusResponse>>) value -> {
                List jids = (List) value;
                List<String> userList = new ArrayList<>();
                for (Object item : jids) {
                    String jid = (String) item;
                    if (userList.contains(jid)) {
                        continue;
                    }
                    // Jids are sorted by substring. One containing "user" goes to the users array
                    // and one containing "anchor" goes to the anchors array. A jid containing both
                    // lands in both arrays, and one containing neither is not queried.
                    if (jid.contains("user")) {
                        userList.add(jid);
                    }
                }
                String[] usersArray = userList.toArray(new String[0]);

                // Deduplication keeps the first occurrence, so each jid is sent at most once per
                // array.
                List<String> anchorList = new ArrayList<>();
                for (Object item : jids) {
                    String jid = (String) item;
                    if (anchorList.contains(jid)) {
                        continue;
                    }
                    if (jid.contains("anchor")) {
                        anchorList.add(jid);
                    }
                }
                String[] anchorsArray = anchorList.toArray(new String[0]);
                return ApiProvider.requestMultiOnlineStatus(usersArray, anchorsArray);
            }).map((io.reactivex.functions.Function<VCProto.GetMultiOnlineStatusResponse, Boolean>) response -> {
                if (response == null || response.status != 1) {
                    return false;
                }
                if (response.onlineStatusInfo == null || response.onlineStatusInfo.length == 0) {
                    return false;
                }

                // Replies are indexed by jid so that each contact is found by a map lookup; if the
                // reply repeats a jid, the last entry wins.
                androidx.collection.SimpleArrayMap jidStatusMap = new androidx.collection.ArrayMap<>();
                for (VCProto.OnlineStatusInfo statusInfo : response.onlineStatusInfo) {
                    jidStatusMap.put(statusInfo.jid, statusInfo);
                }

                // The loop walks a copy of the list, so only the Contact objects are
                // shared with dataList. The list itself is not changed.
                List<Contact> userData =
                        new ArrayList<>(dataList);

                if (userData.isEmpty()) {
                    return false;
                }

                for (Contact data : userData) {

                    final String jid = data.getJid();

                    if (TextUtils.isEmpty(jid)) {
                        continue;
                    }
                    if (TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())) {
                        continue;
                    }
                    if (TextUtils.equals(jid, ChatSession.instance.getCurrentJid())) {
                        continue;
                    }

                    if (!jidStatusMap.containsKey(jid)) {
                        continue;
                    }
                    VCProto.OnlineStatusInfo info = (VCProto.OnlineStatusInfo) jidStatusMap.get(jid);
                    if (info == null) {
                        continue;
                    }

                    // A contact without a status gets a new OnlineStatus, and an existing one is
                    // updated in place, so anything holding that object sees the new values.
                    // Contacts that the reply does not mention keep their previous status.
                    if (data.getOnlineStatus() == null) {
                        OnlineStatus onlineStatus = new OnlineStatus();
                        onlineStatus.lastSeen = info.offlineTime;
                        onlineStatus.statusCode = info.onlineStatus;
                        data.setOnlineStatus(onlineStatus);
                    } else {
                        data.getOnlineStatus().statusCode = info.onlineStatus;
                        data.getOnlineStatus().lastSeen = info.offlineTime;
                    }
                }
                return true;
            });
            // compose applies the lifecycle transformer. subscribeOn runs subscription and the
            // emitter body on the io scheduler, and observeOn delivers the Boolean on the main
            // thread.
            return observable.compose(lifecycle)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }
        // When there are no contacts, no request is made and the observable completes at once on
        // the subscribing thread.
        return io.reactivex.Observable.create((io.reactivex.ObservableOnSubscribe<Boolean>) emitter ->
                ((io.reactivex.ObservableEmitter) emitter).onComplete());
    }

    /**
     * Opens SelfUpgradeDialogActivity in a new task, with the action type as its only extra.
     */
    public static void startSelfUpgradeDialog(Context appContext, int actionType) {
        appContext.startActivity(
                new Intent(appContext, SelfUpgradeDialogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("update_info_action_type", actionType));
    }

    /**
     * Opens MigrateDialogActivity in a new task, with the description, download url, target
     * package name, scheme, app name and force flag as extras.
     */
    public static void startMigrateDialog(Context context, String description, String downloadUrl, String scheme, String targetPackage, String appName, boolean forced) {
        context.startActivity(
                new Intent(context, MigrateDialogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("update_info_description", description)
                        .putExtra("update_info_down_url", downloadUrl)
                        .putExtra("update_info_pkgname", targetPackage)
                        .putExtra("update_info_scheme", scheme)
                        .putExtra("update_info_appname", appName)
                        .putExtra("update_info_force_migrate", forced));
    }

    @SuppressWarnings("unchecked")
    public static List<Integer> addNeverShowVersion(int versionNumber) {
        AppConfig appPreferences = AppConfig.getInstance();
        Set<String> neverNotification = appPreferences.preferences.getStringSet("versions_notification_never_show",
                (Set<String>) appPreferences.defaults.get("versions_notification_never_show"));
        if (neverNotification == null || neverNotification.isEmpty()) {
            neverNotification = new HashSet<>();
        } else {
            // the set returned by SharedPreferences must not be modified in place
            neverNotification = new HashSet<>(neverNotification);
        }
        neverNotification.add(versionNumber + "");
        AppConfig.getInstance().preferences.edit()
                .putStringSet("versions_notification_never_show", neverNotification).commit();
        return getNeverShowVersions();
    }

    /**
     * Calls hideView on every widget, without stopping at the first one that hides, and passes
     * listener and animate unchanged to each. A null or empty array returns false.
     */
    public static boolean hideWidgets(boolean animate, ValueCallback<Boolean> listener, AbsWidgetView... widgets) {
        boolean hidden = false;
        if (widgets != null && widgets.length > 0) {
            for (AbsWidgetView view : widgets) {
                if (view.hideView(listener, animate)) {
                    // at least one has been hidden
                    hidden = true;
                }
            }
        }
        return hidden;
    }

    /**
     * Looks up a DownloadManager entry by id and returns its local path, total size and status. It
     * returns null when the service is unavailable, the id is unknown, or reading fails. The
     * cursor is closed in finally once it has been opened.
     */
    public static UpdateInfo.DownloadFile queryDownloadInfo(Context context, long downloadId) {
        DownloadManager dm = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        if (dm == null) {
            return null;
        }
        Cursor cursor = dm.query(query);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    UpdateInfo.DownloadFile df = new UpdateInfo.DownloadFile();
                    df.path = uri != null && uri.startsWith("file://") ? uri.replace("file://", "") : uri;
                    df.size = total;
                    df.status = status;
                    return df;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Delegates to LoginHelper.switchUserLogin, whereas loginChat calls LoginHelper.loginChat.
     */
    public static void loginWithCheck(VideoChatActivity activity, String jid, String token,
                                      ApiCallback<Void> apiCallback) {
        LoginHelper.switchUserLogin(activity, jid, token, apiCallback);
    }

    /**
     * The same runnable is first removed from the shared main Handler, so posting it several times
     * before it runs makes it run once. A non-null runnable is always posted, even from the main
     * thread, so it never runs synchronously; a null runnable is ignored.
     */
    public static void postOnMainThread(Runnable runnable) {
        if (runnable != null) {
            getMainHandler().removeCallbacks(runnable);
            getMainHandler().postDelayed(runnable, 0);
        }
    }

    /**
     * Copies the category's props, sorts the copy by ascending priority with PropComparator, and
     * splits it into pages of eight, leaving the category's own array in its original order. A
     * null category or prop array gives an empty list.
     */
    public static List<List<VCProto.VPBProp>> splitPropsIntoPages(VCProto.PropCategory category) {
        List<VCProto.VPBProp> propList = new ArrayList<>();
        if (category != null && category.vpbProps != null) {
            propList.addAll(Arrays.asList(category.vpbProps));
            Collections.sort(propList,
                    new PropComparator());
            int pageCapacity = 8;
            return DataUtils.splitList(propList, pageCapacity);
        }
        return new ArrayList<>();
    }

    /**
     * Checks, in order, the network connection, free external storage against remoteFileSize, and
     * whether the public Downloads folder exists or can be created. The first failed check returns
     * false and shows its toast when hint is true. The do/while(false) block lets each failed
     * check break out to the single return.
     */
    public static boolean checkDownloadSpace(Context context, long remoteFileSize, boolean hint) {
        boolean result = true;
        do {
            if (!NetworkUtils.isNetworkConnected(context)) {
                if (hint) {
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
                result = false;
                break;
            }

            long freeSpace = -1;

            // Free space is available blocks times block size. For example, 10,000 blocks of 4,096
            // bytes give 40,960,000 bytes, which is too little for a 50 MiB file of 52,428,800
            // bytes. When storage is not mounted, freeSpace stays -1, so any non-negative size
            // fails this check.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSize();
                long availCount = sf.getAvailableBlocks();
                freeSpace = availCount * blockSize;
            }

            if (freeSpace < remoteFileSize) {
                if (hint) {
                    Toast.makeText(context, R.string.share_sdcard_unready, Toast.LENGTH_SHORT).show();
                }
                result = false;
                break;
            }

            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            boolean exist = downloadFolder.exists();
            // An existing folder passes without mkdir. Otherwise mkdir must succeed, and it
            // creates only the last path segment, not missing parent folders.
            if (!(exist ? exist : downloadFolder.mkdir())) {
                if (hint) {
                    Toast.makeText(context, R.string.can_not_create_download_folder, Toast.LENGTH_SHORT).show();
                }
                result = false;
            }
        } while (false);
        return result;
    }

    /**
     * Logs the stored user into chat with its jid and vcToken and without an activity. If the user
     * info, jid or token is missing, the callback fails with "no valid user info" and no request
     * is made. An exception thrown while starting the login is reported through onFail with its
     * message.
     */
    public static void loginCurrentUser(ApiCallback<Void> callback) {
        VCProto.UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.jid) || TextUtils.isEmpty(userInfo.vcToken)) {
            if (callback != null) {
                callback.onFail("no valid user info");
            }
        } else {
            try {
                loginChat(null, userInfo.jid, userInfo.vcToken, callback);
            } catch (Exception ex) {
                ex.printStackTrace();
                if (callback != null) {
                    callback.onFail(ex.getMessage());
                }
            }
        }
    }

    /**
     * Removes the download from DownloadManager and then deletes the file at downloadFile.path if
     * it exists, so downloadFile must not be null. When the service is unavailable, nothing is
     * removed or deleted.
     */
    public static void removeDownload(Context context, long downloadId, UpdateInfo.DownloadFile downloadFile) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return;
        }
        dm.remove(downloadId);
        String apkPath = downloadFile.path;
        if (!TextUtils.isEmpty(apkPath)) {
            final File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            apkFile.exists();
        }
    }

    /**
     * Maps statusCode 0 to the relative last-seen text from getOfflineStatusText, 1 to online, 2
     * to busy, and any other code to plain offline. onlineStatus must not be null.
     */
    public static String getStatusText(OnlineStatus onlineStatus) {
        Resources resources = App.instance.getResources();
        String text;
        switch (onlineStatus.statusCode) {
            case 0:
                text = getOfflineStatusText(onlineStatus.lastSeen);
                break;
            case 1:
                text = resources.getString(R.string.status_online);
                break;
            case 2:
                text = resources.getString(R.string.status_busy);
                break;
            default:
                text = resources.getString(R.string.status_offline);
                break;
        }
        return text;
    }

    /**
     * Sets the user's language to the toString form of the current app locale, such as "en_US",
     * and fills an empty country code from the device country. It then signals the emitter with a
     * placeholder object. The user is changed in place and not saved here.
     */
    public static void updateUserLocale(User user, io.reactivex.SingleEmitter emitter) throws Exception {
        user.setLang(LocaleSetter.getInstance().getLocale().toString());
        if (TextUtils.isEmpty(user.getCountryCode())) {
            user.setCountryCode(DeviceInfoCache.get().getDeviceCountry());
        }
        Object result = new Object();
        emitter.onSuccess(result);
    }

    /**
     * Copies title, icon path and gems price from the first prop whose id matches giftId; a gift
     * with no matching prop keeps its fields. This overwrites any giftPrice that fillFromCursor
     * read from the message JSON.
     */
    public static GiftMessage fillGiftInfo(GiftMessage giftMessage) {
        if (giftMessage == null) {
            return giftMessage;
        }
        for (VCProto.VPBProp prop : getAllProps()) {
            if (TextUtils.equals(giftMessage.giftId, prop.id)) {
                giftMessage.giftTitle = prop.title;
                giftMessage.giftIconUrl = GiftResourceManager.getIconPath(prop);
                giftMessage.giftPrice = prop.gemsPrice;
                break;
            }
        }
        return giftMessage;
    }

    /**
     * Does the same lookup as fillGiftInfo for demand-gift messages, again replacing the price
     * parsed from the stored JSON with the catalogue's gemsPrice.
     */
    public static DemandGiftMessage fillDemandGiftInfo(DemandGiftMessage demandGiftMessage) {
        if (demandGiftMessage == null) {
            return demandGiftMessage;
        }
        for (VCProto.VPBProp prop : getAllProps()) {
            if (TextUtils.equals(demandGiftMessage.giftId, prop.id)) {
                demandGiftMessage.giftPrice = prop.gemsPrice;
                demandGiftMessage.giftTitle = prop.title;
                demandGiftMessage.giftIconUrl = GiftResourceManager.getIconPath(prop);
                break;
            }
        }
        return demandGiftMessage;
    }

    // A paid emoji category stays locked unless the user is an anchor or has purchased it.
    public static boolean isMaterialLocked(VCProto.MaterialCategory category) {
        // The checks run in order: anchors are unlocked before the null check, and a purchased
        // categoryId is unlocked before price is considered. A category priced 0 or below is never
        // locked. For example, categoryId 7 priced 30 is unlocked only when purchasedEmojis
        // contains 7.
        if (isAnchorRole()) {
            return false;
        }
        if (category == null) {
            return false;
        }
        VCProto.UserAccount account = AccountManager.getInstance().getUserAccount();
        if (account != null) {
            int[] purchasedEmojis = account.purchasedEmojis;
            if (purchasedEmojis != null && purchasedEmojis.length > 0) {
                for (int purchasedId : purchasedEmojis) {
                    if (category.categoryId == purchasedId) {
                        return false;
                    }
                }
            }
        }
        return category.price > 0;
    }

    /**
     * Builds the download file name from the package name and version, so package a.b and version
     * 2.1 give "a.b_2.1.apk".
     */
    public static String getApkFileName(Context context, String versionName) {
        return context.getPackageName() + "_" + versionName + ".apk";
    }

    public static void disablePush(com.trello.rxlifecycle2.LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        // Delegates to LoginHelper.disablePushAndLogout.
        LoginHelper.disablePushAndLogout(lifecycle, callback);
    }

    public static void installApk(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getString(R.string.install_permission));
                builder.setPositiveButton(R.string.ok, (dialog, which) -> openUnknownSourceSettings(activity));
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }
        }
    }

    public static List<VCProto.MaterialCategory> getMaterialCategories(MaterialType type) {
        // Returns the categories of the given type from the current main info, via
        // filterMaterialCategories.
        return filterMaterialCategories(type, AccountManager.getInstance().getMainInfo());
    }

    /**
     * Keeps the non-null categories whose categoryType equals type.getValue(), in server order. A
     * missing response, a status other than 1, or no categories give an empty list.
     */
    public static List<VCProto.MaterialCategory> filterMaterialCategories(MaterialType type, VCProto.MainInfoResponse mainInfo) {
        List<VCProto.MaterialCategory> categories = new ArrayList<>();
        if (mainInfo != null && mainInfo.status == 1) {
            VCProto.MaterialCategory[] materialCategories = mainInfo.materialCategories;
            if (materialCategories != null && materialCategories.length > 0) {
                for (VCProto.MaterialCategory category : materialCategories) {
                    if (category != null && category.categoryType == type.getValue()) {
                        categories.add(category);
                    }
                }
            }
        }
        return categories;
    }

    /**
     * Opens the unknown-sources settings screen for this package, with the result returning to the
     * activity under request code 10086. If a device has no such screen, the failure is silently
     * ignored.
     */
    public static void openUnknownSourceSettings(Activity activity) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri);
        try {
            activity.startActivityForResult(intent, 10086);
        } catch (Exception e) {
        }
    }

    // Keeps active props that have no show area or match the given prop id; drops empty categories.
    public static List<VCProto.PropCategory> filterPropCategoriesByArea(VCProto.MainInfoResponse mainInfo, String propId) {
        List<VCProto.PropCategory> categories = filterActiveProps(mainInfo);
        Iterator<VCProto.PropCategory> iterator = categories.iterator();
        while (iterator.hasNext()) {
            VCProto.PropCategory category = iterator.next();
            if (category != null && category.vpbProps != null && category.vpbProps.length > 0) {
                List<VCProto.VPBProp> visibleProps = new ArrayList<>();
                for (VCProto.VPBProp prop : category.vpbProps) {
                    // A prop is kept when it is non-null, active, and either has no showArea or is
                    // the given propId. With propId "p1", an active "p1" whose showArea is "x" is
                    // kept, an active "p2" with showArea "x" is dropped, and an inactive prop is
                    // always dropped.
                    if (prop != null && (TextUtils.isEmpty(prop.showArea)
                            || !TextUtils.isEmpty(propId) && TextUtils.equals(propId, prop.id)) && prop.isActive) {
                        visibleProps.add(prop);
                    }
                }
                if (visibleProps.size() > 0) {
                    // The filtered array replaces vpbProps on the category object itself. That
                    // object is shared with mainInfo, so the response's category keeps only the
                    // filtered props after this call.
                    category.vpbProps = visibleProps.toArray(new VCProto.VPBProp[visibleProps.size()]);
                    continue;
                }
            }
            iterator.remove();
        }
        return categories;
    }

    // Keeps only active props; drops empty categories.
    public static List<VCProto.PropCategory> getActivePropCategories(VCProto.MainInfoResponse mainInfo) {
        List<VCProto.PropCategory> categories = filterActiveProps(mainInfo);
        Iterator<VCProto.PropCategory> iterator = categories.iterator();
        while (iterator.hasNext()) {
            VCProto.PropCategory category = iterator.next();
            if (category != null && category.vpbProps != null && category.vpbProps.length > 0) {
                List<VCProto.VPBProp> activeProps = new ArrayList<>();
                for (VCProto.VPBProp prop : category.vpbProps) {
                    if (prop != null && prop.isActive) {
                        activeProps.add(prop);
                    }
                }
                if (activeProps.size() > 0) {
                    // This is the same in-place replacement as above, so mainInfo's category
                    // objects are left holding only active props.
                    category.vpbProps = activeProps.toArray(new VCProto.VPBProp[activeProps.size()]);
                    continue;
                }
            }
            iterator.remove();
        }
        return categories;
    }

    /**
     * Formats amount as money in the default locale with at least two fraction digits; in a US
     * English locale, "USD" and "4.5" give "$4.50". An unknown currency code, or a non-numeric
     * amount (NumberFormatException is an IllegalArgumentException), returns amount unchanged.
     */
    public static String formatPrice(String currencyCode, String amount) {
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
            currencyInstance.setMinimumFractionDigits(2);
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            return currencyInstance.format(Double.parseDouble(amount));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return amount;
        }
    }

    /**
     * Returns the milliseconds since an elapsedRealtime timestamp, so wall-clock changes do not
     * affect it. A start of 0 or below gives 0, and a start later than now is clamped to 0.
     */
    public static long getElapsedTime(long startRealtime) {
        if (startRealtime <= 0L) {
            return 0L;
        }
        return Math.max(0L, SystemClock.elapsedRealtime() - startRealtime);
    }

    /**
     * The image is set at alpha 0 and faded in linearly over 300 ms. It fades to full opacity when
     * preferredBitmap is shown, and only to half opacity when it falls back to bitmap.
     */
    public static void fadeInBitmap(ImageView view, Bitmap bitmap, Bitmap preferredBitmap) {
        view.setAlpha(0.0F);
        view.setImageBitmap(preferredBitmap != null ? preferredBitmap : bitmap);
        AnimatorUtils.alphaAnimator(view, 300, new LinearInterpolator(), null, 0.0F,
                preferredBitmap == null ? 0.5F : 1.0F).start();
    }

    /**
     * Disposes every item that is not yet disposed. An exception from one item is logged and the
     * rest are still disposed. The set itself is not cleared.
     */
    public static void disposeAll(Set<io.reactivex.disposables.Disposable> disposables) {
        if (disposables != null && disposables.size() > 0) {
            for (io.reactivex.disposables.Disposable disposable : disposables) {
                try {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads the avatar into view with Glide, showing ic_empty_conversation while it loads. With no
     * profile or no url, the view is left untouched.
     */
    public static void loadAvatar(UserProfile profile, ImageView view) {
        if (profile != null && !TextUtils.isEmpty(profile.getAvatarUrl())) {
            com.bumptech.glide.Glide.with(view.getContext()).load(profile.getAvatarUrl())
                    .placeholder(R.drawable.ic_empty_conversation).into(view);
        }
    }

    public static boolean isSpecialStatus(Holder status) {
        // True for a holder that reports success or whose code is 7.
        return status.isSuccess() || status.code == 7;
    }

    /**
     * Returns the string extra for key, or "" when the intent, its extras or the value is null or
     * empty.
     */
    public static String parseIntent(android.content.Intent intent, String key) {
        Bundle bundleExtra = intent == null ? null : intent.getExtras();
        String value = bundleExtra != null ? bundleExtra.getString(key) : null;
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * A missing, null or empty source yields "no_source". The "" set by the first check is always
     * replaced by the second, so this never returns "".
     */
    public static String getSourceFromBundle(Bundle bundleExtra) {
        String string = bundleExtra == null ? null : bundleExtra.getString("source");
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        if (TextUtils.isEmpty(string)) {
            string = "no_source";
        }
        return string;
    }

    /**
     * Uses the title when there is one, and otherwise the month count as text, so 3 months gives
     * "3".
     */
    public static String getSkuTitle(SkuItem item) {
        return TextUtils.isEmpty(item.getTitle()) ? String.valueOf(item.getMonths()) : item.getTitle();
    }

    /**
     * Returns the call's own source when it is non-empty, and otherwise "app_receiver", which is
     * also the result for a null call.
     */
    public static String getCallSource(Call call) {
        String source = null;

        if (call != null && !TextUtils.isEmpty(call.getSource())) {
            source = call.getSource();
        }
        return (!TextUtils.isEmpty(source)) ? source : "app_receiver";
    }

    /**
     * Looks the call up by id through XMPPCallManager. A lookup that throws is logged and treated
     * as no call, which gives "app_receiver".
     */
    public static String getCallSource(String sourceValue) {
        Call call = null;
        try {
            call = XMPPCallManager.shared().getCallById(sourceValue);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return getCallSource(call);
    }

    /**
     * Dismisses each dialog that is showing and skips nulls. IllegalArgumentException and
     * BadTokenException, which dismiss can throw once the dialog's window is gone, are swallowed
     * so that the remaining dialogs are still handled.
     */
    public static void dismissDialogs(androidx.appcompat.app.AlertDialog... dialogs) {
        if (dialogs == null || dialogs.length <= 0) {
            return;
        }
        for (androidx.appcompat.app.AlertDialog dialog : dialogs) {
            if (dialog == null) {
                continue;
            }
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException ignored) {
            }
        }
    }

    /**
     * Collects six purchase fields as strings, converting the purchase time and the auto-renewing
     * flag with String.valueOf. A null purchase gives an empty map.
     */
    public static Map<String, String> buildPurchaseParams(com.android.billingclient.api.Purchase purchase) {
        HashMap<String, String> params = new HashMap<>();
        if (purchase != null) {
            params.put("fb_iap_product_id", purchase.getSku());
            params.put("orderId", purchase.getOrderId());
            params.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            params.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            params.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            params.put("fb_iap_package_name", purchase.getPackageName());
        }
        return params;
    }

    /**
     * An empty or null id never matches, even a prop whose id is also empty.
     */
    public static boolean isPropMatchingId(VCProto.VPBProp prop, String id) {
        return !TextUtils.isEmpty(id) && prop != null && TextUtils.equals(prop.id, id);
    }

    /**
     * A prop matching currentId takes the current entry's tip from getCurrentChatUserId, which is
     * "" when there is no entry. Otherwise anchors and other users each get their own fixed prompt
     * string.
     */
    public static String getGiftDemandDesc(VCProto.VPBProp prop, boolean isAnchor, String currentId) {
        String desc;
        String entryDescription = getCurrentChatUserId();
        if (entryDescription != null && isPropMatchingId(prop, currentId)) {
            desc = entryDescription;
        } else if (isAnchor) {
            desc = App.instance.getString(R.string.ask_gift_anchor);
        } else {
            desc = App.instance.getString(R.string.gift_demand_desc);
        }
        return desc;
    }

    /**
     * Requests the account of one anchor. targetJid is an array holding only anchorId, action is
     * AppConstants.SORT_ASC, and the reply reaches callback through AnchorAccountCallback under
     * lifecycle.
     */
    public static void requestAnchorAccount(String anchorId, com.trello.rxlifecycle2.LifecycleTransformer lifecycle, ApiCallback<VCProto.AnchorAccount> callback) {
        ApiProvider.requestAccountService(
                lifecycle, RequestParams.create()
                        .put("targetJid", new String[]{anchorId})
                        .put("action", Integer.valueOf(AppConstants.SORT_ASC)),
                new AnchorAccountCallback(callback));
    }

    /**
     * First sends the event_upload_root tracking event with the target jid, root and source. It
     * then fires the attribution request with the same three values, and the result goes to
     * AttributionConsumer.INSTANCE.
     */
    public static void uploadRootEvent(String jid, String root, String source) {
        Map<String, String> params = EventTracker.createEventParams();
        params.put("target_jid", jid);
        params.put("root", root);
        params.put("source", source);
        EventTracker.sendEvent("event_upload_root", params);
        ImageBindingAdapter.subscribeWithHandlers(ApiProvider.requestAttribution(jid, root, source),
                AttributionConsumer.INSTANCE);
    }

    /**
     * Codes 1, 2 and 4 map to fixed channel names, and 3 or any other code gives "".
     */
    public static String getLoginTypeName(int loginType) {
        switch (loginType) {
            case 1:
                return "facebook";
            case 2:
                return "google";
            case 4:
                return "visitor";
            default:
                return "";
        }
    }

    /**
     * Levels 0 to 3 pick coin icons 01 to 04. Level 4 and above, and any negative level, use icon
     * 05.
     */
    public static int getCoinIconRes(int level) {
        switch (level) {
            case 0:
                return R.drawable.ic_dialog_coins_01;
            case 1:
                return R.drawable.ic_dialog_coins_02;
            case 2:
                return R.drawable.ic_dialog_coins_03;
            case 3:
                return R.drawable.ic_dialog_coins_04;
            default:
                return R.drawable.ic_dialog_coins_05;
        }
    }

    /**
     * Divides by one million, so 4,990,000 micros give 4.99.
     */
    public static double microsToAmount(long micros) {
        return micros / 1E06;
    }

    public static boolean isValueOne(int status) {
        return status == 1;
    }

    /**
     * Sorts by ascending priority, which puts the synthetic "none material" entry from
     * getMaterialsOf (priority -1) ahead of materials with non-negative priority.
     */
    public static class MaterialComparator implements Comparator<VCProto.Material> {

        @Override
        public int compare(VCProto.Material o1, VCProto.Material o2) {
            return o1.priority - o2.priority;
        }
    }

    /**
     * Sorts by ascending prop priority; splitPropsIntoPages uses it to order props before paging.
     */
    public static class PropComparator implements Comparator<VCProto.VPBProp> {

        @Override
        public int compare(VCProto.VPBProp lhs, VCProto.VPBProp rhs) {
            return lhs.priority - rhs.priority;
        }
    }

    /**
     * Sorts stickers by ascending priority within each category in loadEmojiCategories.
     */
    public static class EmojiItemComparator implements Comparator<EmojiItem> {

        @Override
        public int compare(EmojiItem lhs, EmojiItem rhs) {
            return lhs.priority - rhs.priority;
        }
    }

    /**
     * Orders prop bundles by ascending categoryId (kept in PropBundle.version).
     */
    public static class CategoryOrderComparator implements Comparator<app.material.model.PropBundle> {

        @Override
        public int compare(app.material.model.PropBundle lhs, app.material.model.PropBundle rhs) {
            return lhs.version - rhs.version;
        }
    }

    /**
     * Sorts by ascending categoryId; loadEmojiCategories uses it to order its categories.
     */
    public static class EmojiCategoryComparator implements Comparator<EmojiCategoryItem> {

        @Override
        public int compare(EmojiCategoryItem lhs, EmojiCategoryItem rhs) {
            return lhs.categoryId - rhs.categoryId;
        }
    }

    /**
     * Sorts tabs by ascending index.
     */
    public static class EmojiTabComparator implements Comparator<EmojiTab> {

        @Override
        public int compare(EmojiTab lhs, EmojiTab rhs) {
            return lhs.index - rhs.index;
        }
    }

    // The names other callers use for the helpers above.

    public static int getCountryFlagRes(String countryCode) {
        return getFlagResId(countryCode);
    }

    /**
     * Same as getElapsedTime: milliseconds since an elapsedRealtime start, clamped at 0.
     */
    public static long getTimeSinceMillis(long startRealtime) {
        return getElapsedTime(startRealtime);
    }

    public static String formatCurrency(String currencyCode, String amount) {
        return formatPrice(currencyCode, amount);
    }

    public static String getLoginChannelName(int loginType) {
        return getLoginTypeName(loginType);
    }

    public static boolean isAnchor() {
        return isAnchorRole();
    }

    /**
     * Goes through postOnMainThread, so even on the main thread the runnable is posted rather than
     * run at once, and a pending post of it is replaced rather than duplicated.
     */
    public static void runOnUiThread(Runnable runnable) {
        postOnMainThread(runnable);
    }

    public static String getSource(Bundle bundle) {
        return getSourceFromBundle(bundle);
    }

    /**
     * Looks the call up by id and falls back to "app_receiver" as getCallSource(String) does.
     */
    public static String getCallSourceById(String callId) {
        return getCallSource(callId);
    }

    public static void disablePushAndCallback(com.trello.rxlifecycle2.LifecycleTransformer lifecycle, ApiCallback<Void> callback) {
        disablePush(lifecycle, callback);
    }

    /** The sku's title, or its month count when it has none (as GiftHelper.getSkuDisplayName for the billing model). */
    public static String getSkuDisplayName(com.live.videochat.module.bi.SkuItem skuItem) {
        return TextUtils.isEmpty(skuItem.getTitle()) ? String.valueOf(skuItem.getMonths()) : skuItem.getTitle();
    }
}
