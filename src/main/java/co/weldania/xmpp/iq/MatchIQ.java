/*
 * Models the match query in both directions. Outgoing, it covers requests, cancel (quit) messages,
 * online-count queries and error reports; incoming, it is the match result whose response
 * attributes are copied into fields through the setters. Each constructor prepares one kind of
 * outgoing message, and the setters are filled by whatever parses an incoming response.
 * getIQChildElementBuilder picks one output shape by checking errorType, the online-count flag,
 * cancel and response in that order, so a set errorType hides all other content. The String
 * setters for expire, pCount, incentive video and real account turn raw attribute text into typed
 * values.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * IQ for match requests, responses, quits and online counts
 */
public class MatchIQ extends IQ {

    public static final String ELEMENT = "query";

    public static final String NAMESPACE = "vshow:veegomatch";

    public static final String ELEMENT_REQUEST = "request";

    public static final String ELEMENT_SELF = "self-info";

    public static final String ELEMENT_TARGET = "target-info";

    public static final String ELEMENT_TAGS = "tags";

    public static final String ATTRIBUTE_SEX = "sex";

    public static final String ATTRIBUTE_REGION = "region";

    public static final String ELEMENT_TAG = "tag";

    /**
     * Request profile fields. Only the request constructor sets them and only the request shape
     * writes them, with one tag element per list entry.
     */
    private String self_Sex;
    private String self_Region;
    private List<String> self_Tags;
    private String target_Sex;
    private String target_Region;
    private List<String> target_Tags;

    public static final String ATTRIBUTE_JID = "mJid";
    public static final String ELEMENT_RESPONSE = "response";
    public static final String ELEMENT_ERROR = "customError";
    public static final String ELEMENT_QUIT = "quit";
    public static final String ATTRIBUTE_MID = "mid";
    public static final String ATTRIBUTE_CALLER = "caller";
    public static final String ATTRIBUTE_CALLEE = "callee";
    public static final String ATTRIBUTE_RTC = "rtc";
    public static final String ATTRIBUTE_CALLERSEX = "callerSex";
    public static final String ATTRIBUTE_CALLEESEX = "calleeSex";
    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_TYPE = "type";
    public static final String ATTRIBUTE_PCOUNT = "pCount";
    public static final String ATTRIBUTE_PRODUCTID = "productId";
    public static final String ATTRIBUTE_CONTENT = "content";
    public static final String ATTRIBUTE_TARGET_OSTYPE = "targetOsType";
    public static final String ATTRIBUTE_TARGET_VERSIONCODE = "targetVersionCode";
    public static final String ATTRIBUTE_EXPIRE = "expire";


    public static final String ATTRIBUTE_INCENTIVE_VIDEO = "incentiveVideo";
    public static final String ATTRIBUTE_CALLER_MATCHTYPE = "callerMatchType";
    public static final String ATTRIBUTE_VIDEO= "video";
    public static final String ELEMENT_ONLINENUM = "OnlineNum";
    public static final String ATTRIBUTE_FULL_CALLEE = "callee_full";
    public static final String ATTRIBUTE_FULL_CALLER = "caller_full";
    public static final String ATTRIBUTE_TIME = "time";
    public static final String ATTRIBUTE_WAIT_ACTION = "action";
    public static final String ATTRIBUTE_REASON = "reason";
    public static final String ATTRIBUTE_IS_ALIVE = "isAlive";
    public static final String ATTRIBUTE_FACE_RECORD = "faceRecord";

    /**
     * Response fields filled from an incoming result. MatchIQ2RequestHandler reads them to build
     * the match event, and the response shape writes them back out when response is true.
     */
    private String jid;
    private boolean response;
    private String mid;
    private String caller;
    private String callee;
    private String rtc;
    private String region;
    private String callerSex;
    private String calleeSex;
    private String action;
    private String waitAction;
    private String reason;

    /**
     * A non-empty errorType takes precedence over every other shape at serialization.
     */
    private String errorType;
    private boolean cancel;

    private String productId;
    private String content;

    private String targetOsType;
    private String targetVersionCode;

    private long expire;

    /**
     * -1 stands for no count; because optIntAttribute skips negative values, a response then
     * leaves the pCount attribute out.
     */
    private int pCount = -1;

    private boolean incentiveVideo = false;

    private String fullCaller;
    private String fullCallee;
    private String videoUrl;
    private String time;
    private String callerMatchType;
    private boolean isRealAccount;
    private String faceRecordInfo;

    /**
     * Set only by the single-String constructor; it selects the online-count shape.
     */
    private boolean onLineNum;

    /**
     * Creates an empty query with no type set, ready to be filled by the setters.
     */
    public MatchIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public MatchIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    /**
     * 构建请求
     */
    public MatchIQ(String sex, String region, List<String> tags, String targetSex, String targetRegion,
                   List<String> targetTag) {
        // Requests use type set. The tag lists are stored by reference, so changes made to them
        // before sending show up in the output.
        super(ELEMENT, NAMESPACE);
        setType(Type.set);
        self_Sex = sex;
        self_Region = region;
        self_Tags = tags;

        target_Sex = targetSex;
        target_Region = targetRegion;
        target_Tags = targetTag;
    }

    /**
     * 取消请求
     */
    public MatchIQ(boolean cancel, String reason) {
        // With cancel true the IQ is written as an empty quit element carrying the reason. With
        // cancel false it falls through to the request shape with no profile data.
        super(ELEMENT, NAMESPACE);
        setType(Type.set);

        this.cancel = cancel;
        this.reason = reason;
    }

    public MatchIQ(String target) {
        // Asks for the online count as a get query; the target argument is not stored.
        super(ELEMENT, NAMESPACE);
        setType(Type.get);
        onLineNum = true;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        // Error shape: type, action and productId go onto the query element itself, and the
        // element gets no child content.
        if (errorType != null && errorType.length() > 0) {
            buf.optAttribute(ATTRIBUTE_TYPE, errorType);
            buf.optAttribute(ATTRIBUTE_ACTION, action);
            buf.optAttribute(ATTRIBUTE_PRODUCTID, productId);
            buf.rightAngleBracket();
            return buf;
        }

        // Online-count shape: only an action attribute of OnlineNum on the query element.
        if (onLineNum) {
            buf.optAttribute(ATTRIBUTE_ACTION, ELEMENT_ONLINENUM);
            buf.rightAngleBracket();
            return buf;
        }

        // Every later shape closes the query start tag first and then writes a child element.
        buf.rightAngleBracket();
        if (cancel) {
            buf.halfOpenElement(ELEMENT_QUIT);
            buf.optAttribute(ATTRIBUTE_REASON, reason);
            buf.closeEmptyElement();
            return buf;
        } else {
            // Response shape: a single empty response element. optAttribute drops null fields,
            // while incentiveVideo and isAlive are always written as 1 or 0.
            if (response) {
                buf.halfOpenElement(ELEMENT_RESPONSE);
                buf.optAttribute(ATTRIBUTE_MID, mid);
                buf.optAttribute(ATTRIBUTE_JID, jid);
                buf.optAttribute(ATTRIBUTE_CALLER, caller);
                buf.optAttribute(ATTRIBUTE_CALLEE, callee);
                buf.optAttribute(ATTRIBUTE_RTC, rtc);
                buf.optAttribute(ATTRIBUTE_CALLERSEX, callerSex);
                buf.optAttribute(ATTRIBUTE_CALLEESEX, calleeSex);
                buf.optAttribute(ATTRIBUTE_ACTION, action);
                buf.optIntAttribute(ATTRIBUTE_PCOUNT, pCount);
                buf.optAttribute(ATTRIBUTE_PRODUCTID, productId);

                buf.optAttribute(ATTRIBUTE_INCENTIVE_VIDEO, incentiveVideo ? "1" : "0");

                buf.optAttribute(ATTRIBUTE_TARGET_OSTYPE, targetOsType);
                buf.optAttribute(ATTRIBUTE_TARGET_VERSIONCODE, targetVersionCode);

                buf.optAttribute(ATTRIBUTE_FULL_CALLEE, fullCallee);
                buf.optAttribute(ATTRIBUTE_FULL_CALLER, fullCaller);

                buf.optAttribute(ATTRIBUTE_VIDEO, videoUrl);
                buf.optAttribute(ATTRIBUTE_TIME, time);

                buf.optAttribute(ATTRIBUTE_CALLER_MATCHTYPE, callerMatchType);

                buf.optAttribute(ATTRIBUTE_IS_ALIVE,isRealAccount ? "1" : "0");

                buf.optAttribute(ATTRIBUTE_FACE_RECORD,faceRecordInfo);

                buf.closeEmptyElement();
            } else {
                // Request shape: a tags element sits under both self-info and target-info, left
                // empty when its list is null or empty.
                buf.openElement(ELEMENT_REQUEST);

                buf.halfOpenElement(ELEMENT_SELF);
                buf.optAttribute("sex", self_Sex);
                buf.optAttribute("region", self_Region);
                buf.rightAngleBracket();
                buf.openElement(ELEMENT_TAGS);
                if (self_Tags != null && self_Tags.size() > 0) {
                    for (String tag : self_Tags) {
                        buf.element(ELEMENT_TAG, tag);
                    }
                }
                buf.closeElement(ELEMENT_TAGS);
                buf.closeElement(ELEMENT_SELF);

                buf.halfOpenElement(ELEMENT_TARGET);
                buf.optAttribute("sex", target_Sex);
                buf.optAttribute("region", target_Region);
                buf.rightAngleBracket();
                buf.openElement(ELEMENT_TAGS);
                if (target_Tags != null && target_Tags.size() > 0) {
                    for (String tag : target_Tags) {
                        buf.element(ELEMENT_TAG, tag);
                    }
                }
                buf.closeElement(ELEMENT_TAGS);
                buf.closeElement(ELEMENT_TARGET);

                buf.closeElement(ELEMENT_REQUEST);
            }
        }

        return buf;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCalleeSex(String calleeSex) {
        this.calleeSex = calleeSex;
    }

    public void setCallerSex(String callerSex) {
        this.callerSex = callerSex;
    }

    /**
     * region is never written by any output shape; MatchIQ2RequestHandler reads it back as the
     * session id.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    public void setRtc(String rtc) {
        this.rtc = rtc;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Selects the response shape at serialization when errorType is empty and neither the
     * online-count flag nor cancel is set.
     */
    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getJid() {
        return jid;
    }

    public String getCallee() {
        return callee;
    }

    public String getCallerSex() {
        return callerSex;
    }

    public String getCalleeSex() {
        return calleeSex;
    }

    public String getRegion() {
        return region;
    }

    public String getRtc() {
        return rtc;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public String getCaller() {
        return caller;
    }

    public String getMid() {
        return mid;
    }

    public String getWaitAction() {
        return waitAction;
    }

    /**
     * waitAction, content and expire are held only for readers; no output shape writes them.
     */
    public void setWaitAction(String waitAction) {
        this.waitAction = waitAction;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetOsType() {
        return targetOsType;
    }

    public void setTargetOsType(String targetOsType) {
        this.targetOsType = targetOsType;
    }

    public String getTargetVersionCode() {
        return targetVersionCode;
    }

    public void setTargetVersionCode(String targetVersionCode) {
        this.targetVersionCode = targetVersionCode;
    }

    public void setExpire(String millisStr) {
        // A null or empty string gives 0. Any other text goes through Long.valueOf, which throws
        // NumberFormatException for non-numeric input rather than falling back to 0.
        if (TextUtils.isEmpty(millisStr)) {
            this.expire = 0L;
        } else {
            this.expire = Long.valueOf(millisStr);
        }
    }

    public long getExpire() {
        return expire;
    }

    public void setPCount(String countStr) {
        // Only a positive whole number is kept: "5" gives 5, while "0", "-3", null or "abc" all
        // give -1, with the parse failure caught.
        try {
            if (countStr != null) {
                int count = Integer.valueOf(countStr);
                if (count > 0) {
                    pCount = count;
                } else {
                    pCount = -1;
                }
            } else {
                pCount = -1;
            }
        } catch (Exception ignored) {
            pCount = -1;
        }
    }

    public int getPCount() {
        return pCount;
    }

    public void setIncentiveVideo(String value) {
        // Only the exact string 1 enables it; null, "0" or "true" all disable it.
        if (TextUtils.equals(value, "1")) {
            incentiveVideo = true;
        } else {
            incentiveVideo = false;
        }
    }

    public boolean isIncentiveVideo() {
        return incentiveVideo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public String getFullCallee() {
        return fullCallee;
    }

    public void setFullCallee(String callee) {
        fullCallee = callee;
    }

    public String getFullCaller() {
        return fullCaller;
    }

    public void setFullCaller(String caller) {
        fullCaller = caller;
    }

    public String getCallerMatchType() {
        return callerMatchType;
    }

    public void setCallerMatchType(String callerMatchType) {
        this.callerMatchType = callerMatchType;
    }

    public void setRealAccount(String paramStr) {
        // Same rule as setIncentiveVideo: only "1" marks the account real, and the response shape
        // writes it back as isAlive.
        if (TextUtils.equals(paramStr,"1")) {
            isRealAccount = true;
        } else {
            isRealAccount = false;
        }
    }

    public boolean isRealAccount() {
        return isRealAccount;
    }

    public String getFaceRecordInfo() {
        return faceRecordInfo;
    }

    public void setFaceRecordInfo(String faceRecordInfo) {
        this.faceRecordInfo = faceRecordInfo;
    }
}
