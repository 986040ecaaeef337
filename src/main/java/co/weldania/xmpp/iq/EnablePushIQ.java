/*
 * Writes the push-enable request of the Smack superclass with its own body: jid and node
 * attributes, then a submit data form when publish options are present.
 */
package co.weldania.xmpp.iq;

import org.jxmpp.jid.Jid;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.push_notifications.element.EnablePushNotificationsIQ;
import org.jivesoftware.smackx.xdata.FormField;
import org.jivesoftware.smackx.xdata.packet.DataForm;

public class EnablePushIQ extends EnablePushNotificationsIQ {

    /**
     * Arguments go unchanged to the superclass, whose getters supply the values written below.
     */
    public EnablePushIQ(Jid params, String jid, HashMap<String, String> publishOptions) {
        super(params,jid, publishOptions);
    }

    public EnablePushIQ(Jid params, String jid) {
        super(params,jid);
    }
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

        xml.attribute("jid", getJid());
        xml.attribute("node", getNode());
        xml.rightAngleBracket();
        if (getPublishOptions() != null) {
            // FORM_TYPE is added before the option fields to mark the form as publish options;
            // each map entry then becomes a single-valued field, in HashMap iteration order, which
            // Java leaves unspecified.
            DataForm publishOptionsForm = new DataForm(DataForm.Type.submit);
            FormField formType = new FormField("FORM_TYPE");
            formType.addValue("http://jabber.org/protocol/pubsub#publish-options");
            publishOptionsForm.addField(formType);

            for (Map.Entry<String, String> entry : getPublishOptions().entrySet()) {
                FormField field = new FormField(entry.getKey());
                field.addValue(entry.getValue());
                publishOptionsForm.addField(field);
            }
            xml.element(publishOptionsForm);
        }
        return xml;
    }
}
