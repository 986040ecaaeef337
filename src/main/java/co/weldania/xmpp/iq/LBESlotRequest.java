/*
 * Builds the upload slot request IQ, writing filename, size and content type as attributes of the
 * child element with no nested content.
 */
package co.weldania.xmpp.iq;

import org.jxmpp.jid.DomainBareJid;

import org.jivesoftware.smackx.httpfileupload.element.SlotRequest;

public class LBESlotRequest extends SlotRequest
{

    public LBESlotRequest(DomainBareJid toJid, String filename, long fileSize, String contentType) {
        super(toJid, filename, fileSize, contentType);

    }

@Override
public IQChildElementXmlStringBuilder getIQChildElementBuilder(
        IQChildElementXmlStringBuilder iqChildElementXmlStringBuilder) {
    iqChildElementXmlStringBuilder.optAttribute("filename", this.getFilename());
    iqChildElementXmlStringBuilder.optAttribute("size", String.valueOf(this.getSize()));
    iqChildElementXmlStringBuilder.optAttribute("content-type", this.getContentType());

    // rightAngleBracket closes the start tag. optAttribute leaves out a null filename or content
    // type, while size is converted from a long and so is always written.
    iqChildElementXmlStringBuilder.rightAngleBracket();
    return iqChildElementXmlStringBuilder;
}

}
