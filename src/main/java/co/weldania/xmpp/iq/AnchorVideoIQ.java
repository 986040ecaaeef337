/*
 * Builds and holds the anchor-video IQ in the vshow:anchor-video namespace. The constructors
 * choose which fields are set, and getIQChildElementBuilder turns them into an optional
 * video-infos block, an optional anchor element and one of two forms of the video element.
 * AnchorVideoIQProvider reads responses back into the same fields and into videoInfos.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class AnchorVideoIQ extends IQ {
    public static final String ELEMENT = "anchor-video";
    public static final String NAMESPACE = "vshow:anchor-video";



    public static final String ELEMENT_VIDEO = "video";
    public static final String ELEMENT_INFOS = "video-infos";
    public static final String ELEMENT_INFO = "info";
    public static final String ELEMENT_ANCHOR = "anchor";

    public static final String ATTRIBUTE_ACTION = "action";
    /**
     * Only read by the provider; getIQChildElementBuilder never writes a price.
     */
    public static final String ATTRIBUTE_PRICE = "price";

    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_CHECKSUM = "checksum";
    public static final String ATTRIBUTE_THUMBNAIL = "thumbnail";
    public static final String ATTRIBUTE_VIDEO = "video";

    public String action;
    public String video;
    public String jid;
    public String anchor;
    public List<AnchorVideoInfo> videoInfos = new ArrayList<AnchorVideoInfo>();

    public String checkSum;



    public AnchorVideoIQ(){
        super(ELEMENT,NAMESPACE);
    }

    public AnchorVideoIQ(String action){
        super(ELEMENT,NAMESPACE);
        this.action = action;
    }
    public AnchorVideoIQ(String action,String anchor){
        super(ELEMENT,NAMESPACE);
        this.action = action;
        this.anchor = anchor;
    }

    /**
     * Setting both jid and checkSum makes serialization emit the attribute form of the video
     * element instead of video text.
     */
    public AnchorVideoIQ(String action,String jid,String checkSum){
        super(ELEMENT,NAMESPACE);
        this.action = action;
        this.jid = jid;
        this.checkSum = checkSum;
    }

    public void addVideoInfo(AnchorVideoInfo videoInfo) {
        videoInfos.add(videoInfo);
    }

    public String getAction() {
        return action;
    }

    public String getAnchor() {
        return anchor;
    }

    public String getCheckSum() {
        return checkSum;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute(ATTRIBUTE_ACTION, action);
        xml.rightAngleBracket();
        // The video-infos wrapper is written for VideoUrlUpload even when videoInfos is empty, and
        // for no other action.
        if (TextUtils.equals(action, "VideoUrlUpload")) {
            xml.openElement(ELEMENT_INFOS);
            if (videoInfos.size() > 0) {
                for (AnchorVideoInfo videoInfo : videoInfos) {
                    xml.halfOpenElement(ELEMENT_INFO);
                    // videoId, title and url map to thumbnail, video and checksum, the same order
                    // in which the provider passes those attributes to the AnchorVideoInfo
                    // constructor.
                    xml.optAttribute(ATTRIBUTE_THUMBNAIL, videoInfo.videoId);
                    xml.optAttribute(ATTRIBUTE_VIDEO, videoInfo.title);
                    xml.optAttribute(ATTRIBUTE_CHECKSUM, videoInfo.url);
                    xml.closeEmptyElement();
                }
            }
            xml.closeElement(ELEMENT_INFOS);
        }
        // The anchor element appears only when anchor is non-null.
        xml.optElement(ELEMENT_ANCHOR,anchor);
        // Both jid and checkSum must be non-null for the empty attribute form; otherwise a
        // non-null video is sent as text, and with neither no video element is written.
        if (jid !=null && checkSum != null) {
            xml.halfOpenElement(ELEMENT_VIDEO);
            xml.optAttribute(ATTRIBUTE_JID, this.jid);
            xml.optAttribute(ATTRIBUTE_CHECKSUM, this.checkSum);
            xml.closeEmptyElement();
        }else if(this.video != null){
            xml.optElement(ELEMENT_VIDEO,video);
        }
        return xml;
    }

    public String getJid() {
        return jid;
    }

    public String getVideo() {
        return video;
    }

    public List<AnchorVideoInfo> getVideoInfos() {
        return videoInfos;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoInfos(List<AnchorVideoInfo> videoInfos) {
        this.videoInfos = videoInfos;
    }
}
