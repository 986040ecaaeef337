/*
 * Static helpers used around gifting, calls and billing screens; many read shared state from
 * SessionManager, AccountHelper or the chat components on each call instead of caching it. Prop
 * and material lists are built from the session's main info, accepted only when its status is 1,
 * then filtered by activity, show area or category type. The prop filters replace the vpbProps
 * arrays on the category objects they return, and those are the same objects held by the main
 * info. Other helpers wrap the main-thread Handler, the shared AudioPlayerManager for the
 * ringtone, dialog and disposable cleanup, and purchase and attribution reporting.
 */
package app.format;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.MaterialType;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.api.protocol.nano.VCProto.AccountInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.AccountServiceResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.AnchorAccount;
import com.live.videochat.module.api.protocol.nano.VCProto.MainInfoResponse;
import com.live.videochat.module.api.protocol.nano.VCProto.Material;
import com.live.videochat.module.api.protocol.nano.VCProto.MaterialCategory;
import com.live.videochat.module.api.protocol.nano.VCProto.PropCategory;
import com.live.videochat.module.api.protocol.nano.VCProto.UserAccount;
import com.live.videochat.module.api.protocol.nano.VCProto.UserInfo;
import com.live.videochat.module.api.protocol.nano.VCProto.VPBProp;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.ui.coin.RechargeCallback;
import com.live.videochat.module.live.view.AbsWidgetView;
import com.live.videochat.utility.AudioPlayerManager;
import com.live.videochat.utility.ResultCallback;
import com.live.videochat.utility.ViewAnimUtils;

import app.account.AccountHelper;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message2.ChatComponents;
import app.constants.AppConstants;
import com.trello.rxlifecycle2.LifecycleTransformer;
import app.prop.cache.PropResourceCache;
import request.RequestHelper;
import app.ui.EntryGate;
import app.util3.ChatUtils;
import chat.message.MessageDraft;
import chat.message.UserStatusMessage;
import chat.model2.ChatThreadItem;
import io.reactivex.disposables.Disposable;
import transport.DispatchCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GiftHelper {
    public static Handler mainHandler = null;

    public static void fadeInBitmap(ImageView view, Bitmap bitmap, Bitmap finalBitmap) {
        // Setting alpha to 0 before the image changes keeps finalBitmap from showing at full
        // opacity before the linear fade to 1 starts.
        view.setAlpha(0.0F);
        view.setImageBitmap(finalBitmap);
        ViewAnimUtils.alphaAnimator(
                view, 300, new LinearInterpolator(), 0.0F, 1.0F).start();
    }

    public static boolean matchesPropId(VCProto.VPBProp prop, String propId) {
        // An empty or null propId never matches, even when prop.id is also empty.
        return !TextUtils.isEmpty(propId) && prop != null && TextUtils.equals(prop.id, propId);
    }

    public static void runOnMainThread(Runnable runnable) {
        // Removing the same Runnable first keeps at most one pending copy, so repeated calls
        // before it runs collapse into one run; it is posted even when already on the main thread,
        // and then runs on a later loop pass.
        getMainHandler().removeCallbacks(runnable);
        getMainHandler().postDelayed(runnable, 0L);
    }

    public static long elapsedSince(long since) {
        // since must come from SystemClock.elapsedRealtime; zero or negative means not started and
        // yields 0, and a since later than now is clamped to 0.
        if (since <= 0L) {
            return 0L;
        } else {
            long now = SystemClock.elapsedRealtime();
            long elapsed = now - since;
            long result = Math.max(0L, elapsed);
            return result;
        }
    }

    public static long elapsedSeconds(long since) {
        long elapsed = elapsedSince(since);
        // Partial seconds round up: 1500 ms gives 1.5 and then 2, 1000 ms gives 1, and 0 gives 0.
        return (long) Math.ceil(elapsed / 1000.0F);
    }

    public static boolean isVipChatEnabled() {
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // False while the session has no main info yet.
        return mainInfo != null && mainInfo.enableVipChat;
    }

    public static boolean hasEnoughGems(int requiredGems) {
        long balance = AccountHelper.getInstance().getGemsBalance();
        // Equal counts as enough: a balance of 100 with requiredGems 100 gives true.
        return balance >= requiredGems;
    }

    public static void stopRingtone() {
        AudioPlayerManager.getInstance().release();
    }

    public static void requestAnchorAccount(String jid, LifecycleTransformer binder, final ApiCallback<AnchorAccount> callback) {
        // Asks the account service about the single jid; only the first AccountInfo of the reply
        // is used.
        RequestParams params = RequestParams.create()
                .put("targetJid", new String[]{jid})
                .put("action", AppConstants.SORT_DESC);

        ApiProvider.requestAccountService(
                binder, params, new ApiCallback<AccountServiceResponse>() {

                    @Override
                    public void onFail(String error) {
                        callback.onFail(error);
                    }

                    @Override
                    public void onSuccess(AccountServiceResponse response) {
                        // A null response, an empty accountInfo array or a first entry without
                        // anchorAccount all end in onFail with "account is null", so each success
                        // reply leads to exactly one callback call.
                        if (response != null &&
                                response.accountInfo != null &&
                                response.accountInfo.length > 0) {
                            AccountInfo accountInfo = response.accountInfo[0];
                            if (accountInfo.anchorAccount != null) {
                                AnchorAccount account = accountInfo.anchorAccount;
                                callback.onSuccess(account);
                                return;
                            }
                        }

                        callback.onFail("account is null");
                    }
                });
    }

    public static boolean isActivityAlive(Activity activity) {
        // A null activity counts as not alive; only isFinishing is checked.
        return activity != null && !activity.isFinishing();
    }

    public static boolean isCurrentUserAdmin() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // True only when the session has user info and its role is 1.
        return userInfo != null && userInfo.role == 1;
    }

    public static String getCurrentUserJid() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        // Returns "" rather than null when the session has no user info.
        return userInfo == null ? "" : userInfo.jid;
    }

    public static void playRingtone() {
        AudioPlayerManager playerManager = AudioPlayerManager.getInstance();
        Uri uri = Uri.parse("android.resource://com.live.videochat.india/2131820552");
        // Releasing first drops any earlier player, so the manager holds one ringtone player at a
        // time.
        playerManager.release();
        try {
            MediaPlayer player = playerManager.mediaPlayer = new MediaPlayer();
            playerManager.uri = uri;
            player.setDataSource(App.instance, uri);
            // Looping keeps it sounding until stopRingtone releases it; the listeners are set
            // before prepareAsync so the manager's playerListener receives the prepared event.
            playerManager.mediaPlayer.setLooping(true);
            playerManager.mediaPlayer.setOnCompletionListener(playerManager.playerListener);
            playerManager.mediaPlayer.setOnErrorListener(playerManager.playerListener);
            playerManager.mediaPlayer.setOnBufferingUpdateListener(playerManager.playerListener);
            playerManager.mediaPlayer.setOnPreparedListener(playerManager.playerListener);
            playerManager.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // On any setup failure the half-built player is released and both manager fields
            // cleared, leaving the manager with no player and the exception only printed.
            if (playerManager.mediaPlayer != null) {
                playerManager.mediaPlayer.release();
            }
            playerManager.mediaPlayer = null;
            playerManager.uri = null;
            e.printStackTrace();
        }
    }

    public static String getCallSourceOrDefault(Call call) {
        // Falls back to "app_receiver" when there is no call or its source is empty.
        return call == null || TextUtils.isEmpty(call.getSource()) ? "app_receiver" : call.getSource();
    }

    public static boolean isPropSelected(VPBProp prop) {
        // The selected prop is the gift of the current activity entry (EntryManager.current.info).
        return app.live.call.callback.AppUtils.isPropSelected(prop);
    }

    public static String getCurrentAnchorAvatarUrl() {
        // Null when no chat thread is selected or the thread carries no profile.
        ChatThreadItem selectedThread = ChatComponents.getInstance().selectedThread;
        UserProfile profile = selectedThread == null ? null : selectedThread.profile;
        return profile != null ? profile.getAvatarUrl() : null;
    }

    public static String getSourceFromBundle(Bundle bundle) {
        // A null bundle, a missing key and an empty value all end as "no_source".
        String source = bundle == null ? null : bundle.getString("source");
        if (TextUtils.isEmpty(source)) {
            source = "";
        }

        return TextUtils.isEmpty(source) ? "no_source" : source;
    }

    /**
     * A null purchase gives an empty map. The first element of getSkus() fills both the product id and
     * the sku.
     */
    public static Map<String, String> buildPurchaseParams(com.android.billingclient.api.Purchase purchase) {
        HashMap<String, String> map = new HashMap();
        if (purchase != null) {
            if (!purchase.getSkus().isEmpty()) {
                map.put("fb_iap_product_id", purchase.getSkus().get(0));
                map.put("sku", purchase.getSkus().get(0));
            }

            map.put("orderId", purchase.getOrderId());
            map.put("fb_iap_purchase_token", purchase.getPurchaseToken());
            // The time and the auto-renew flag are stored in their String.valueOf forms, for
            // example "true" or "false" for the flag.
            map.put("fb_iap_purchase_time", String.valueOf(purchase.getPurchaseTime()));
            map.put("fb_iap_subs_auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            map.put("fb_iap_package_name", purchase.getPackageName());
        }

        return map;
    }

    public static void setRechargeLoading(RechargeCallback callback, boolean isRetry) {
        // Both recharge helpers only forward to the callback and do nothing when it is null.
        if (callback != null) {
            callback.setLoading(isRetry);
        }
    }

    public static void refreshCoinDialog(RechargeCallback callback) {
        if (callback != null) {
            callback.onRetry();
        }
    }

    /**
     * Keeps a prop only when it is non-null, active, and either has an empty showArea or an id
     * equal to selectedPropId; categories left with no props are removed. Example: active A with
     * empty showArea, active B with a showArea, inactive C: selectedPropId "B" keeps A and B, an
     * empty id keeps only A.
     */
    public static List<PropCategory> filterPropsById(MainInfoResponse safeMainInfo, String selectedPropId) {
        List<PropCategory> list = getPropCategories(safeMainInfo);
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                PropCategory propCategory = (PropCategory) it.next();
                if (propCategory != null) {
                    VCProto.VPBProp[] props = propCategory.vpbProps;
                    if (props != null && props.length > 0) {
                        ArrayList visibleProps = new ArrayList();
                        for (VCProto.VPBProp prop : propCategory.vpbProps) {
                            if (prop != null && ((TextUtils.isEmpty(prop.showArea) || (!TextUtils.isEmpty(selectedPropId) && TextUtils.equals(selectedPropId, prop.id))) && prop.isActive)) {
                                visibleProps.add(prop);
                            }
                        }
                        if (visibleProps.size() > 0) {
                            // This assignment changes the category object itself, which is shared
                            // with safeMainInfo, so the filtered array replaces the original there
                            // too.
                            propCategory.vpbProps = (VPBProp[]) visibleProps.toArray(new VPBProp[visibleProps.size()]);
                        } else {
                            it.remove();
                        }
                    } else {
                        it.remove();
                    }
                } else {
                    it.remove();
                }
            } else {
                break;
            }
        }
        return list;
    }

    public static List<PropCategory> getPropCategories(MainInfoResponse safeMainInfo) {
        ArrayList categories = new ArrayList();
        // A null main info or a status other than 1 gives an empty list; the list is new but holds
        // the main info's own category objects.
        if (safeMainInfo != null && safeMainInfo.status == 1) {
            VCProto.PropCategory[] propCategories = safeMainInfo.propCategories;
            if (propCategories != null && propCategories.length > 0) {
                for (VCProto.PropCategory propCategory : propCategories) {
                    if (propCategory != null) {
                        categories.add(propCategory);
                    }
                }
            }
        }
        return categories;
    }

    public static List<PropCategory> filterActiveProps(MainInfoResponse safeMainInfo) {
        List<PropCategory> list = getPropCategories(safeMainInfo);
        Iterator it = list.iterator();
        // Same pass as filterPropsById, but only isActive decides, so props with a showArea are
        // kept; it also rewrites vpbProps on the shared categories.
        while (it.hasNext()) {
            PropCategory propCategory = (PropCategory) it.next();
            if (propCategory != null) {
                VCProto.VPBProp[] props = propCategory.vpbProps;
                if (props != null && props.length > 0) {
                    ArrayList activeProps = new ArrayList();
                    for (VCProto.VPBProp prop : propCategory.vpbProps) {
                        if (prop != null && prop.isActive) {
                            activeProps.add(prop);
                        }
                    }
                    if (activeProps.size() > 0) {
                        propCategory.vpbProps = (VPBProp[]) activeProps.toArray(new VPBProp[activeProps.size()]);
                    } else {
                        it.remove();
                    }
                } else {
                    it.remove();
                }
            } else {
                it.remove();
            }
        }
        return list;
    }

    public static String getSkuDisplayName(SkuItem skuItem) {
        // skuItem must be non-null; an empty title falls back to the month count, for example
        // months 3 gives "3".
        return TextUtils.isEmpty(skuItem.getTitle()) ? String.valueOf(skuItem.getMonths()) : skuItem.getTitle();
    }

    public static long millisSince(long timestamp) {
        // Absolute wall-clock gap, so a timestamp 5000 ms in the future also gives 5000.
        return Math.abs(System.currentTimeMillis() - timestamp);
    }

    public static void dismissDialogs(androidx.appcompat.app.AlertDialog... dialogs) {
        // Null entries and dialogs not showing are skipped, and a failed dismiss does not stop the
        // remaining dialogs.
        if (dialogs.length > 0) {
            for (androidx.appcompat.app.AlertDialog dialog : dialogs) {
                if (dialog != null) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                        // the dialog's window is already gone
                    }
                }
            }
        }
    }

    public static boolean hideViews(boolean animate, app.util.ValueCallback2<Boolean> resultCallback, AbsWidgetView... absWidgetViews) {
        if (absWidgetViews.length <= 0) {
            return false;
        }
        boolean hidden = false;
        // Every view is asked to hide, with no early exit, so the result is true when at least one
        // hideView returned true; each element must be non-null.
        for (AbsWidgetView absWidgetView : absWidgetViews) {
            if (absWidgetView.hideView(resultCallback, animate)) {
                hidden = true;
            }
        }
        return hidden;
    }

    public static String getCurrentLabel() {
        // The current entry's tip (EntryManager.current's ChatEntryModel.entryTip), "" when none.
        return app.live.call.callback.AppUtils.getCurrentChatUserId();
    }

    public static void loadAvatar(UserProfile userProfileInfo, ImageView imageView) {
        // A null profile or an empty avatar URL leaves the ImageView untouched; otherwise Glide
        // loads the URL and shows ic_empty_conversation until it arrives.
        if (userProfileInfo != null) {
            if (TextUtils.isEmpty(userProfileInfo.getAvatarUrl())) {
                return;
            }
            com.bumptech.glide.RequestBuilder placeholder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView)
                    .load(userProfileInfo.getAvatarUrl())
                    .placeholder(R.drawable.ic_empty_conversation);
            placeholder.into(imageView);
        }
    }

    public static Handler getMainHandler() {
        // Created on first use, bound to the main looper, and reused afterwards.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isCategoryLocked(MaterialCategory materialCategory) {
        // Admins and a null category are never locked; otherwise a category whose id is in
        // purchasedEmojis is unlocked, and any other is locked only when its price is above 0.
        // Example: price 0 is always unlocked, price 10 not bought is locked.
        if (isCurrentUserAdmin()) {
            return false;
        }
        if (materialCategory == null) {
            return false;
        }
        UserAccount userAccount = AccountHelper.getInstance().getUserAccount();
        if (userAccount != null) {
            int[] purchasedEmojis = userAccount.purchasedEmojis;
            if (purchasedEmojis != null && purchasedEmojis.length > 0) {
                for (int purchasedEmoji : purchasedEmojis) {
                    if (materialCategory.categoryId == purchasedEmoji) {
                        return false;
                    }
                }
                return materialCategory.price > 0;
            }
        }
        return materialCategory.price > 0;
    }

    public static String getCallSource(String callId) {
        Call call;
        // A failing lookup is treated as no call, so the result falls back to "app_receiver".
        try {
            call = XMPPCallManager.shared().getCallById(callId);
        } catch (Exception e) {
            e.printStackTrace();
            call = null;
        }
        return getCallSourceOrDefault(call);
    }

    public static List<MaterialCategory> getMaterialCategories(MaterialType materialType) {
        // Reads the session's main info at call time, so results follow the latest stored
        // response.
        MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        return filterMaterialCategories(materialType, mainInfo);
    }

    public static List<MaterialCategory> filterMaterialCategories(MaterialType materialType, MainInfoResponse mainInfoResponse) {
        ArrayList<MaterialCategory> categories = new ArrayList();
        // A null response or a status other than 1 gives an empty list.
        if (mainInfoResponse == null || mainInfoResponse.status != 1) {
            return categories;
        }
        VCProto.MaterialCategory[] materialCategories = mainInfoResponse.materialCategories;
        if (materialCategories != null && materialCategories.length > 0) {
            for (VCProto.MaterialCategory materialCategory : materialCategories) {
                // Keeps only categories whose categoryType equals materialType.getValue().
                if (materialCategory != null && materialCategory.categoryType == materialType.getValue()) {
                    categories.add(materialCategory);
                }
            }
        }
        return categories;
    }

    public static List<Material> getMaterialsWithNone(MaterialType materialType) {
        MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        ArrayList materials = new ArrayList();
        // The list always starts with a synthetic "none" entry with priority -1 whose downloadUrl
        // holds the ic_none drawable id as text, followed by the materials of each matching
        // category in order.
        Material material = new Material();
        material.id = "none material";
        material.priority = -1;
        material.downloadUrl = String.valueOf(R.drawable.ic_none);
        materials.add(material);
        for (MaterialCategory materialCategory : filterMaterialCategories(materialType, mainInfo)) {
            // Each matching category's materials array must be non-null, because it goes straight
            // into Arrays.asList.
            materials.addAll(new ArrayList(Arrays.asList(materialCategory.materials)));
        }
        return materials;
    }

    public static List<VPBProp> getAllProps() {
        ArrayList<VPBProp> allProps = new ArrayList();
        MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        // Flattens every non-null prop of every category, active or not and whatever its showArea,
        // from the main info read at call time.
        if (mainInfo != null && mainInfo.status == 1) {
            VCProto.PropCategory[] propCategories = mainInfo.propCategories;
            if (propCategories != null) {
                for (VCProto.PropCategory propCategory : propCategories) {
                    VCProto.VPBProp[] props = propCategory.vpbProps;
                    if (props != null) {
                        for (VCProto.VPBProp prop : props) {
                            if (prop != null) {
                                allProps.add(prop);
                            }
                        }
                    }
                }
            }
        }
        return allProps;
    }

    public static VPBProp findPropById(String propId) {
        List<VCProto.VPBProp> allProps = getAllProps();
        for (int i = 0; i < allProps.size(); i++) {
            // Linear search that returns the first prop whose id equals propId, or null when none
            // matches.
            if (TextUtils.equals(propId, allProps.get(i).id)) {
                return allProps.get(i);
            }
        }
        return null;
    }

    public static UserStatusMessage fillPropPriceInfo(UserStatusMessage userStatusMessage) {
        if (userStatusMessage == null) {
            return userStatusMessage;
        }
        for (VPBProp prop : getAllProps()) {
            // The message's userId is matched against prop ids; on the first match userName,
            // avatar and status are overwritten with the prop's title, icon path and gemsPrice,
            // and the same object is returned.
            if (TextUtils.equals(userStatusMessage.userId, prop.id)) {
                userStatusMessage.userName = prop.title;
                userStatusMessage.avatar = PropResourceCache.getIconPath(prop);
                userStatusMessage.status = prop.gemsPrice;
                break;
            }
        }
        return userStatusMessage;
    }

    public static double microsToUnits(long micros) {
        // Converts micro-units to whole units: 1990000 gives 1.99.
        return micros / 1e6;
    }

    public static String getCurrentUserAvatarUrl() {
        User currentUserModel = ChatUtils.getCore().currentUserModel();
        // Empty string, not null, when there is no current user model.
        return currentUserModel == null ? "" : currentUserModel.getAvatarURL();
    }

    public static void disposeAll(Set<Disposable> set) {
        if (set != null && set.size() > 0) {
            // Already disposed entries are skipped, and a failure in one dispose is printed
            // without stopping the rest; the set itself is left unchanged.
            for (Disposable disposable : set) {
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

    public static String getGiftDemandText(VPBProp prop, boolean askAnchor, String propId) {
        String currentLabel = getCurrentLabel();
        // The label is returned only when it is non-null and prop matches propId, and an empty
        // label still counts; otherwise askAnchor picks between ask_gift_anchor and
        // gift_demand_desc.
        if (currentLabel == null || !matchesPropId(prop, propId)) {
            if (askAnchor) {
                return App.instance.getString(R.string.ask_gift_anchor);
            }
            return App.instance.getString(R.string.gift_demand_desc);
        }
        return currentLabel;
    }

    public static MessageDraft fillGemPropInfo(MessageDraft messageDraft) {
        if (messageDraft == null) {
            return messageDraft;
        }
        for (VPBProp prop : getAllProps()) {
            // Here content carries the prop id, and the matched prop fills type2 with gemsPrice,
            // url with title and title with the icon path.
            if (TextUtils.equals(messageDraft.content, prop.id)) {
                messageDraft.type2 = prop.gemsPrice;
                messageDraft.url = prop.title;
                messageDraft.title = PropResourceCache.getIconPath(prop);
                break;
            }
        }
        return messageDraft;
    }

    public static void uploadRootAttribution(String targetJid, String root, String source) {
        // The same three values go both to an analytics event and to the attribution request,
        // whose result is handled by DispatchCallback.DEFAULT.
        Map<String, String> newEventParams = EventTracker.newEventParams();
        newEventParams.put("target_jid", targetJid);
        newEventParams.put("root", root);
        newEventParams.put("source", source);
        EventTracker.sendEvent("event_upload_root", newEventParams);
        RequestHelper.execute(ApiProvider.requestAttribution(targetJid, root, source), DispatchCallback.DEFAULT);
    }
}
