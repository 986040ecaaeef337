/*
 * Builds the match request query the client sends, and also stands for a server query that lists
 * extra users once it is parsed. The large constructor fills a request with the caller's own
 * profile, counters and client details, plus the wanted target region and tags. Each tag list is
 * joined into one comma-separated string. setMatchType and setMyLang add two more self attributes
 * before sending. MatchExIQProvider uses the two-argument constructor instead and fills the user
 * lists through addExtraUser and addRobotUser. getIQChildElementBuilder picks the output shape by
 * whether the extra-user list is empty.
 */
package co.weldania.xmpp.iq;

import app.util.MessageUtils;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import java.util.ArrayList;
import java.util.List;

import chat.model.Attachment;
import chat.model.Label;

import org.jivesoftware.smack.packet.IQ;

/**
 * IQ for a match request, or for the extra users of a match result
 */
public class MatchExIQ extends IQ {

    public static final String ELEMENT = "query";

    public static final String NAMESPACE = "vshow:veegomatch";

    public static final String ELEMENT_REQUEST = "request";

    public static final String ELEMENT_SELF = "self-info";

    public static final String ELEMENT_TARGET = "target-info";

    public static final String ELEMENT_EXTRA_USERS = "extraUsers";

    public static final String ELEMENT_ACCOUNT_USERS = "accountUsers";

    public static final String ELEMENT_ICON_USERS = "iconUsers";

    public static final String ATT_MY_LANG = "lang";

    public static final String ATT_MATCH_TYPE = "matchType";

    public static final String ATTRIBUTE_SEX = "sex";

    public static final String ATTRIBUTE_REGION = "region";

    public static final String ATTRIBUTE_TAGS = "tags";

    public static final String ATTRIBUTE_SUCCESSFUL_CALL_COUNT = "successfulCallCount";

    public static final String ATTRIBUTE_LIKED_COUNT = "likedCount";

    public static final String ATTRIBUTE_ADDED_COUNT = "addedCount";

    public static final String ATTRIBUTE_AVERAGE_CALL_DURATION = "averageCallDuration";

    public static final String ATTRIBUTE_MAX_CALL_DURATION = "maximumCallDuration";

    public static final String ATTRIBUTE_USERGROUP = "userGroup";


    public static final String ATTRIBUTE_MEDIA_SOURCE = "mediaSource";

    public static final String ATTRIBUTE_PAID = "paid";

    public static final String ATTRIBUTE_PKGNAME = "pkgName";

    public static final String ATTRIBUTE_VERSIONCODE = "version";

    public static final String ATTRIBUTE_OS = "os";

    public static final String ATTRIBUTE_PFLAG = "pFlag";

    public static final String ATTRIBUTE_GEMS = "gems";

    public static final String ELEMENT_USER = "user";

    public static final String ATTRIBUTE_JID = "jid";

    public static final String ATTRIBUTE_ICON_URL = "iconUrl";

    public static final String BASE_ATT_IP = "ip";

    /**
     * Self and target tags are held already joined by commas, so each list goes out as a single
     * attribute rather than as child elements.
     */
    private String self_Sex;
    private String self_Region;
    private String self_Tags;
    private String target_Region;
    private String target_Tags;

    private int successfulCallCount;
    private long likedCount;
    private int addedCount;
    private int averageCallDuration;
    private int maximumCallDuration;
    private int gems;
    private int versionCode;
    private String packageName;
    private String pFlag;
    private String mediaSource;
    private int paid;
    private int userGroup;

    /**
     * These appear on self-info only if the setters are called before serialization; optAttribute
     * skips null values, and the request constructor leaves both null.
     */
    private String mMyLang;
    private String mMatchType;

    /**
     * Each Attachment uses its url, mimeType and fileName fields to carry one icon user's sex,
     * region and icon URL. Each Label carries one account user's jid in its text field.
     */
    private List<Attachment> extraUsers = new ArrayList<>();
    private List<Label> robotUsers = new ArrayList<>();

    /**
     * Read once in the request constructor from XMPPCallManager, so a request sent later still
     * carries the address known when it was built.
     */
    public String mIp;


    /**
     * Creates an empty IQ with the given element name and no type set; MatchExIQProvider uses it
     * and then fills the lists.
     */
    public MatchExIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        // Closes the query start tag at once, so no attribute is ever written on the query element
        // itself.
        buf.rightAngleBracket();

        // A non-empty extraUsers list switches to the user-list shape. robotUsers is written only
        // inside this branch, so account users with no icon users fall through to the request
        // shape.
        if (getExtraUsers() != null && getExtraUsers().size() > 0) {
            buf.openElement(ELEMENT_ICON_USERS);
            for (Attachment attachment : extraUsers) {
                buf.halfOpenElement(ELEMENT_USER);
                // Mirrors the field mapping MatchExIQProvider uses when parsing, so a parsed IQ
                // writes back the same attributes.
                buf.optAttribute(ATTRIBUTE_SEX, attachment.url);
                buf.optAttribute(ATTRIBUTE_REGION, attachment.mimeType);
                buf.optAttribute(ATTRIBUTE_ICON_URL, attachment.fileName);
                buf.rightAngleBracket();
                buf.closeElement(ELEMENT_USER);
            }
            buf.closeElement(ELEMENT_ICON_USERS);

            buf.openElement(ELEMENT_ACCOUNT_USERS);
            for (Label label : robotUsers) {
                buf.halfOpenElement(ELEMENT_USER);
                buf.optAttribute(ATTRIBUTE_JID, label.text);
                buf.rightAngleBracket();
                buf.closeElement(ELEMENT_USER);
            }
            buf.closeElement(ELEMENT_ACCOUNT_USERS);

            return buf;
        }

        // Request shape: one request element holding self-info, with every profile attribute, and
        // target-info, with region and tags.
        buf.openElement(ELEMENT_REQUEST);

        buf.halfOpenElement(ELEMENT_SELF);
        buf.optAttribute(ATT_MY_LANG, mMyLang);
        buf.optAttribute(ATT_MATCH_TYPE,mMatchType);
        buf.optAttribute("sex", self_Sex);
        buf.optAttribute("region", self_Region);
        buf.optAttribute(ATTRIBUTE_TAGS,self_Tags);


        // Smack's optIntAttribute and optLongAttribute write only values of zero or more. A count
        // of 0 appears as "0", while -1 leaves the attribute out.
        buf.optIntAttribute(ATTRIBUTE_SUCCESSFUL_CALL_COUNT,successfulCallCount);
        buf.optLongAttribute(ATTRIBUTE_LIKED_COUNT,likedCount);
        buf.optIntAttribute(ATTRIBUTE_ADDED_COUNT,addedCount);
        buf.optIntAttribute(ATTRIBUTE_AVERAGE_CALL_DURATION,averageCallDuration);
        buf.optIntAttribute(ATTRIBUTE_MAX_CALL_DURATION,maximumCallDuration);
        buf.optIntAttribute(ATTRIBUTE_GEMS,gems);
        buf.optAttribute(ATTRIBUTE_PFLAG,pFlag);
        buf.optIntAttribute(ATTRIBUTE_USERGROUP,userGroup);
        buf.optIntAttribute(ATTRIBUTE_VERSIONCODE,versionCode);
        // The os attribute is a fixed value and is not taken from any field.
        buf.optAttribute(ATTRIBUTE_OS,"android");
        buf.optAttribute(ATTRIBUTE_PKGNAME,packageName);
        buf.optIntAttribute(ATTRIBUTE_PAID,paid);
        buf.optAttribute(ATTRIBUTE_MEDIA_SOURCE,mediaSource);


        buf.optAttribute(BASE_ATT_IP, mIp);

        buf.rightAngleBracket();
        buf.closeElement(ELEMENT_SELF);

        buf.halfOpenElement(ELEMENT_TARGET);
        buf.optAttribute("region", target_Region);
        buf.optAttribute(ATTRIBUTE_TAGS, target_Tags);
        buf.rightAngleBracket();
        buf.closeElement(ELEMENT_TARGET);

        buf.closeElement(ELEMENT_REQUEST);

        return buf;
    }

    /**
     * 构建请求
     */
    public MatchExIQ(String sex, String region, List<String> tags, String targetRegion, List<String> targetTag,
                     int successfulCallCount,
                     int averageCallDuration, int maximumCallDuration, long likedCount, int addedCount, int gems,
                     String pFlag, int versionCode, int userGroup, String packageName, int paid, String mediaSource) {
        // Requests go out as type set, under the shared query element and namespace.
        super(ELEMENT, NAMESPACE);
        setType(Type.set);
        self_Sex = sex;
        self_Region = region;

        // Starts empty, so a null or empty list leaves an empty string, which optAttribute still
        // writes as an empty tags attribute.
        self_Tags = "";
        // Each pass adds the tag and then a comma; the substring afterwards removes the last
        // character, so tags a and b end as a,b.
        if (tags != null && tags.size() > 0) {
            for (String t : tags) {
                self_Tags = MessageUtils.appendTwoAndGet(new StringBuilder(), self_Tags, t);
                self_Tags = MessageUtils.appendTwoAndGet(new StringBuilder(), self_Tags, ",");
            }
            self_Tags = self_Tags.substring(0, self_Tags.length() - 1);
        }

        // A self tag string of a single space counts as no tags; the target tags get no such
        // check.
        if (self_Tags.equals(" ")) {
            self_Tags = "";
        }

        target_Region = targetRegion;

        target_Tags = "";
        if (targetTag != null && targetTag.size() > 0) {
            for (String t : targetTag) {
                target_Tags = MessageUtils.appendTwoAndGet(new StringBuilder(), target_Tags, t);
                target_Tags = MessageUtils.appendTwoAndGet(new StringBuilder(), target_Tags, ",");
            }
            target_Tags = target_Tags.substring(0, target_Tags.length() - 1);
        }

        this.successfulCallCount = successfulCallCount;
        this.likedCount = likedCount;
        this.addedCount = addedCount;
        this.averageCallDuration = averageCallDuration;
        this.maximumCallDuration = maximumCallDuration;
        this.gems = gems;
        this.pFlag = pFlag;
        this.versionCode = versionCode;
        this.userGroup = userGroup;
        this.packageName = packageName;
        this.paid = paid;
        this.mediaSource = mediaSource;

        mIp = XMPPCallManager.shared().getClientIP();
    }

    /**
     * Called by the parser for each user under iconUsers; adding any entry also switches
     * serialization to the user-list shape.
     */
    public void addExtraUser(Attachment attachment) {
        extraUsers.add(attachment);
    }

    /**
     * Entries here are serialized only when at least one extra user exists.
     */
    public void addRobotUser(Label attachment) {
        robotUsers.add(attachment);
    }

    public List<Attachment> getExtraUsers() {
        return extraUsers;
    }

    public List<Label> getRobotUsers() {
        return robotUsers;
    }

    /**
     * The match type goes into self-info only if this is called before the IQ is serialized.
     */
    public void setMatchType(String matchType) {
        mMatchType = matchType;
    }

    public void setMyLang(String myLang) {
        mMyLang = myLang;
    }
}
