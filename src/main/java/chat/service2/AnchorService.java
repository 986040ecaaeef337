/*
 * Declares the asynchronous anchor operations: listing roster presence, matching users, gifts,
 * videos, push registration, reports and following. Query methods return RxJava Observables that
 * emit results. Action methods return Completables, which only signal completion or an error. The
 * interface holds no state, and its declarations impose no call order.
 */
package chat.service2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import app.chat.model.EntryCollection;
import app.chat.model.IntRange;
import app.chat.model.KeyValue;
import app.chat.model.RosterPresence;
import app.chat.model.SortOrder;
import app.chat.model.Statistic;
import chat.model.WebIQResult;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;

import java.util.List;

public interface AnchorService {
    /**
     * 主播列表
     */
    Observable<List<RosterPresence>> getAnchorList(SortOrder sortOrder, String nextToken, String prevToken,
                                                String name, int maxResults);

    /**
     * 查询在线状态
     */
    Observable<List<RosterPresence>> getAnchorStatus(List<String> jids);

    /**
     * 匹配用户
     */
    Observable<WebIQResult> matchUsers(String faceURL,
                                    String gender,
                                    String filter,
                                    List<String> tags,
                                    int minAge,
                                    int maxAge,
                                    int minHeight,
                                    int maxHeight,
                                    boolean onlineOnly,
                                    int radius,
                                    int country,
                                    String matchMode,
                                    int limit, String jid);


    /**
     * Completes with no value, so a caller learns only whether the cancel for this jid succeeded
     * or failed.
     */
    Completable matchCancel(String jid);

    Completable sendCallbackReply(String jid, String to, boolean accept, String thread);

    /**
     * 插入礼物信息
     */

    Completable sendAnchorGift(String thread, String giftPrice, String anchorShares, String fileId, String en);

    /**
     * 获取其它主播列表
     */
    Observable<List<RosterPresence>> getExtraAnchors(String jid, String minAnchorId, int maxResults);

    /**
     * 更新视频信息
     */
    Completable updateAnchorVideo(List<AnchorVideoInfo> list);

    /**
     * Emits a list of the same AnchorVideoInfo type that updateAnchorVideo accepts, for the given
     * jid.
     */
    Observable<List<AnchorVideoInfo>> getAnchorVideo(String jid);

    /**
     * Takes the token, thread, locale and age together in one call.
     */
    Completable enablePush(String token, String thread, String locale, int age);

    /**
     * Takes no arguments, unlike enablePush, so nothing identifies a token or thread here.
     */
    Completable disEnablePush();

    Observable<List<WorkReport>> getWorkReport(String userID, String thread);

    /**
     * Takes a flag and a KeyValue list, and getAnchorHideType emits a list of the same KeyValue
     * type for a jid.
     */
    Completable setAnchorHideType(String flag, List<KeyValue> type);

    Observable<List<KeyValue>> getAnchorHideType(String jid);


    Observable<List<Statistic>> getPaidUsers(String userID);

    Observable<Boolean> isFollowing(String jid);

    /**
     * Returns a Completable, so no query result reaches the caller through this method.
     */
    Completable getQueryReportMonitorIQ();

    Completable reportYou(String jid, int year, String month);

    /**
     * Its many filter values are passed as given, and the declaration sets no ranges for age or
     * the other strings.
     */
    Completable reportMonitor(String jid, String region, String gender, String country, int minAge, String languages, String phone, boolean honeymoon);

    Completable followSomeone(String thread, String jid, int startMsgId);

    Completable unFollowSomeone(String jid);

    /**
     * Unlike most actions here, which are Completables, this emits a String.
     */
    Observable<String> purchaseVideo(String jid, String fileId);

    /**
     * The follow counts arrive together as one IntRange.
     */
    Observable<IntRange> getFollowCount();

    /**
     * start and length are passed as given, and one EntryCollection is emitted per call.
     */
    Observable<EntryCollection> getFollowingList(int start, int length);

    /**
     * Takes the same start and length parameters and emits the same EntryCollection type as
     * getFollowingList.
     */
    Observable<EntryCollection> getFollowerList(int start, int length);

}
