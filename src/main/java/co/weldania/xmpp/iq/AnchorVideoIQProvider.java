/*
 * Reads an anchor-video child element into an AnchorVideoIQ, taking action from the root, one
 * AnchorVideoInfo per info element and the text of a video element.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class AnchorVideoIQProvider extends IQProvider {
    @Override
    public Element parse(XmlPullParser parser, int iInitialDepth) throws Exception {
        int eventType;
        String elementName = null;
        AnchorVideoIQ iq = new AnchorVideoIQ();
        do {
            eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                elementName = parser.getName();
                if (TextUtils.equals(elementName, AnchorVideoIQ.ELEMENT)) {
                    String action = parser.getAttributeValue(null, AnchorVideoIQ.ATTRIBUTE_ACTION);
                    iq.setAction(action);
                } else if (TextUtils.equals(elementName, AnchorVideoIQ.ELEMENT_INFO)) {
                    String thumbnail = parser.getAttributeValue(null, AnchorVideoIQ.ATTRIBUTE_THUMBNAIL);
                    String video = parser.getAttributeValue(null, AnchorVideoIQ.ATTRIBUTE_VIDEO);
                    String checksum = parser.getAttributeValue(null, AnchorVideoIQ.ATTRIBUTE_CHECKSUM);
                    String price = parser.getAttributeValue(null,AnchorVideoIQ.ATTRIBUTE_PRICE);
                    AnchorVideoInfo videoInfo  = new AnchorVideoInfo(thumbnail,video,checksum);
                    // A missing or non-numeric price falls back to 0, since Integer.valueOf throws
                    // NumberFormatException for both null and text such as abc.
                    try{
                        videoInfo.price = Integer.valueOf(price);
                    }catch(Exception e){
                        videoInfo.price = 0;
                    }
                    iq.addVideoInfo(videoInfo);
                }else if(TextUtils.equals(elementName, AnchorVideoIQ.ELEMENT_VIDEO)) {
                    // nextText leaves the parser on the video end tag, which the next call below
                    // steps past.
                    iq.setVideo(parser.nextText());
                }
            }
            parser.next();
        } while (parser.getDepth() != iInitialDepth);
        return iq;
    }
}
