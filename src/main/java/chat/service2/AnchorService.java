package chat.service2;

import OooOO0.OooO0O0.OooO0O0;
import OooOO0.OooO0O0.OooOOOo_2;

import app.chat.model.EntryCollection;
import app.chat.model.IntRange;
import app.chat.model.KeyValue;
import app.chat.model.RosterPresence;
import app.chat.model.SortOrder;
import app.chat.model.Statistic;
import app.chat.model.WebIQResult;

import co.weldania.core.types.AnchorVideoInfo;
import co.weldania.core.types.WorkReport;

import java.util.List;

public interface AnchorService {
    /**
     * 主播列表
     */
    OooOOOo_2<List<RosterPresence>> getAnchorList(SortOrder sortOrder, String nextToken, String prevToken,
                                                String name, int maxResults);

    /**
     * 查询在线状态
     */
    OooOOOo_2<List<RosterPresence>> getAnchorStatus(List<String> jids);

    /**
     * 匹配用户
     */
    OooOOOo_2<WebIQResult> matchUsers(String faceURL,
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


    OooO0O0 matchCancel(String jid);

    OooO0O0 sendCallbackReply(String jid, String to, boolean accept, String thread);

    /**
     * 插入礼物信息
     */

    OooO0O0 sendAnchorGift(String thread, String giftPrice, String anchorShares, String fileId, String en);

    /**
     * 获取其它主播列表
     */
    OooOOOo_2<List<RosterPresence>> getExtraAnchors(String jid, String minAnchorId, int maxResults);

    /**
     * 更新视频信息
     */
    OooO0O0 updateAnchorVideo(List<AnchorVideoInfo> list);

    OooOOOo_2<List<AnchorVideoInfo>> getAnchorVideo(String jid);

    OooO0O0 enablePush(String token, String thread, String locale, int age);

    /**
     * Takes no arguments, unlike enablePush, which takes a token, thread, locale and age.
     */
    OooO0O0 disEnablePush();

    OooOOOo_2<List<WorkReport>> getWorkReport(String userID, String thread);

    OooO0O0 setAnchorHideType(String flag, List<KeyValue> type);

    OooOOOo_2<List<KeyValue>> getAnchorHideType(String jid);


    OooOOOo_2<List<Statistic>> getPaidUsers(String userID);

    OooOOOo_2<Boolean> isFollowing(String jid);

    OooO0O0 getQueryReportMonitorIQ();

    /**
     * Year is an int while month is a String.
     */
    OooO0O0 reportYou(String jid, int year, String month);

    /**
     * Several String parameters sit in a row, so their order is not type-checked.
     */
    OooO0O0 reportMonitor(String jid, String region, String gender, String country, int minAge, String languages, String phone, boolean honeymoon);

    /**
     * Following takes a thread and an int start ID, while unFollowSomeone needs only the jid.
     */
    OooO0O0 followSomeone(String thread, String jid, int startMsgId);

    OooO0O0 unFollowSomeone(String jid);

    OooOOOo_2<String> purchaseVideo(String jid, String fileId);

    OooOOOo_2<IntRange> getFollowCount();

    /**
     * start and length are both ints, so passing them swapped still compiles.
     */
    OooOOOo_2<EntryCollection> getFollowingList(int start, int length);

    /**
     * Same int pair as getFollowingList; keep start first.
     */
    OooOOOo_2<EntryCollection> getFollowerList(int start, int length);

}
