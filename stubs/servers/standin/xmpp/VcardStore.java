/*
 * Stand-in for the app's XMPP server, which can't be had: the users' vCards (vcard-temp), kept in
 * memory. The app loads the vCard of a user it meets (XMPPUsersManager.updateUserFromVCard: an IQ
 * get to the user's bare jid) and reads the profile by element name: name, pictureURL,
 * country-code, date-of-birth, gender, about, talent, welcome, albums, video, lang (plain children
 * of <vCard xmlns="vcard-temp">); a user may set its own vCard (IQ set). Vysper 0.7 brings a
 * vcard-temp module but only a JCR store, and its handler sends a stored vCard as escaped text;
 * this module (Vysper's, with its own handler) answers with the fields as elements, and with an
 * empty vCard for a user who has none (so the asker does not wait for an answer that never comes).
 */
package standin.xmpp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLText;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempIQHandler;
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempModule;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

final class VcardStore {

    private static final String NS = "vcard-temp";

    private final Map<String, Map<String, String>> vcards = new ConcurrentHashMap<>();

    /** Stores the fields (element name -> text; empty or null values left out) as the user's vCard. */
    void put(String bareJid, Map<String, String> fields) {
        Map<String, String> copy = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        vcards.put(bareJid, copy);
    }

    Map<String, String> get(String bareJid) {
        return vcards.get(bareJid);
    }

    /** Vysper's vcard-temp module with this store's handler. */
    VcardTempModule module() {
        return new VcardTempModule() {
            @Override
            protected void addHandlerDictionaries(List<HandlerDictionary> dictionaries) {
                iqHandler = new Handler();
                dictionaries.add(new NamespaceHandlerDictionary(NS, iqHandler));
            }

            @Override
            public void initialize(ServerRuntimeContext context) {
                // no JCR store to look up: the handler keeps its vCards here
            }
        };
    }

    private final class Handler extends VcardTempIQHandler {

        private String owner(IQStanza stanza, SessionContext session) {
            Entity of = stanza.getTo() != null ? stanza.getTo() : stanza.getFrom() != null ? stanza.getFrom()
                    : session.getInitiatingEntity();
            return of.getBareJID().getFullQualifiedName();
        }

        @Override
        protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            Map<String, String> fields = vcards.get(owner(stanza, session));
            StanzaBuilder answer = StanzaBuilder.createIQStanza(stanza.getTo(), stanza.getFrom(), IQStanzaType.RESULT,
                    stanza.getID());
            answer.startInnerElement("vCard", NS);
            if (fields != null) {
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    answer.startInnerElement(e.getKey(), NS).addText(e.getValue()).endInnerElement();
                }
            }
            answer.endInnerElement();
            return answer.build();
        }

        @Override
        protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            // a user sets only its own vCard
            Entity user = session.getInitiatingEntity();
            Map<String, String> fields = new LinkedHashMap<>();
            XMLElement vcard = stanza.getFirstInnerElement();
            for (XMLElement field : vcard.getInnerElements()) {
                XMLText text = field.getInnerText();
                fields.put(field.getName(), text == null ? "" : text.getText());
            }
            put(user.getBareJID().getFullQualifiedName(), fields);
            return StanzaBuilder.createIQStanza(null, stanza.getFrom(), IQStanzaType.RESULT, stanza.getID()).build();
        }
    }
}
