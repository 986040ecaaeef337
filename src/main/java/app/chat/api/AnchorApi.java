/*
 * Declares the anchor-facing calls: listing anchors and their presence, following, gifts and
 * reports, user matching, anchor videos, push registration and hide-type settings. Methods that
 * yield data return an ApiCall typed with that data, such as a list of PresenceInfo or a Size. The
 * rest return ObservableFactory, which carries no result type here.
 */
package app.chat.api;

import chat.model.KeyValue;
import chat.model.OptionPicker;
import chat.model.PresenceInfo;
import chat.model.Size;
import chat.model.SortOrder;
import chat.model.TextValue;
import chat.model.WebIQResult;
import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;
import reactive.ApiCall;
import reactive.ObservableFactory;

import java.util.List;

public interface AnchorApi {
	public ApiCall<List<PresenceInfo>> getAnchorList(SortOrder sortOrder, String sex, String lang, String sexuality, int page);

	/**
	 * Takes a list of anchor ids and answers with a list of PresenceInfo from a single call.
	 */
	public ApiCall<List<PresenceInfo>> getAnchorStatus(List<String> anchorIds);

	public ApiCall<Size> getFollowCount();

	public ApiCall<Boolean> isFollowing(String uid);

	public ObservableFactory sendAnchorGift(String giftType, String giftMessage, String giftUrl, String showDiamond, String showGiftCount);

	public ObservableFactory followSomeone(String anchorId, String giftId, int eventSource);

	public ObservableFactory unFollowSomeone(String anchorId);

	public ObservableFactory reportYou(String giftType, int giftId, String giftMessage);

	public ObservableFactory reportMonitor(String giftType, String sex, String lang, String sexuality, int gametype, String url, String anchorCoins, boolean showGiftCount);

	/**
	 * The age bounds arrive as separate maxAge and minAge ints, next to the page and mode values,
	 * and the answer is one WebIQResult.
	 */
	public ApiCall<WebIQResult> matchUsers(String showDiamond, String currency, String country, List<String> giftUrl, int gender, int maxAge, int minAge, int matchMode, boolean showGiftCount, int liveType, int extraType, String roomType, int page, String receiverId);

	public ObservableFactory matchCancel(String liveType);

	/**
	 * Uses the same page and slistOrderType arguments and the same OptionPicker result as
	 * getFollowingList.
	 */
	public ApiCall<OptionPicker> getFollowerList(int page, int slistOrderType);

	public ApiCall<OptionPicker> getFollowingList(int page, int slistOrderType);

	public ApiCall<List<WorkReport>> getWorkReport(String country, String requestId);

	public ApiCall<List<PresenceInfo>> getExtraAnchors(String id, String targetId, int mode);

	public ApiCall<List<AnchorVideoInfo>> getAnchorVideo(String remoteUserId);

	/**
	 * Takes the same AnchorVideoInfo list type that getAnchorVideo returns.
	 */
	public ObservableFactory updateAnchorVideo(List<AnchorVideoInfo> anchorVideoInfos);

	public ObservableFactory enablePush(String carrier, String sid, String deviceToken, int deviceType);

	public ObservableFactory disEnablePush();

	public ObservableFactory getQueryReportMonitorIQ();

	/**
	 * Takes gift_id and a KeyValue list, the same key and list type that getAnchorHideType uses.
	 */
	public ObservableFactory setAnchorHideType(String gift_id, List<KeyValue> keyVauleList);

	public ApiCall<List<KeyValue>> getAnchorHideType(String gift_id);

	public ApiCall<List<TextValue>> getPaidUsers(String uid);

	public ApiCall<String> purchaseVideo(String suid, String videoId);

	public ObservableFactory sendCallbackReply(String giftType, String callbackId, boolean decline, String reason);
}
