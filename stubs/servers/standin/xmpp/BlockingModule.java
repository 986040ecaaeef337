/*
 * Stand-in for the app's XMPP server, which can't be had: the users' block lists (XEP-0191
 * blocking command, urn:xmpp:blocking), kept in memory. Vysper 0.7 has no blocking module. The
 * app (co.weldania.xmpp.handlers.XMPPBlockingHandler over Smack's BlockingCommandManager) asks
 * for its list (IQ get <blocklist/>), blocks and unblocks jids (IQ set <block/>, <unblock/>; an
 * unblock without items empties the list). As the XEP says, a change is pushed to every signed-in
 * resource of the user (Smack keeps its copy of the list up to date only from these pushes).
 */
package standin.xmpp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

final class BlockingModule extends DefaultModule {

    static final String NS = "urn:xmpp:blocking";

    /** Bare jid of the user -> the bare jids the user blocks, in the order blocked. */
    private final Map<String, Set<String>> lists = new ConcurrentHashMap<>();

    /** The jids the user (bare jid) blocks now. */
    List<String> blocked(String bareJid) {
        Set<String> list = lists.get(bareJid);
        if (list == null) {
            return Collections.emptyList();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @Override
    public String getName() {
        return "stand-in blocking command";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    protected void addHandlerDictionaries(List<HandlerDictionary> dictionaries) {
        dictionaries.add(new NamespaceHandlerDictionary(NS, new Handler()));
    }

    private Set<String> listOf(Entity user) {
        return lists.computeIfAbsent(user.getBareJID().getFullQualifiedName(), k -> new LinkedHashSet<>());
    }

    private final class Handler extends DefaultIQHandler {

        @Override
        protected boolean verifyNamespace(Stanza stanza) {
            return verifyInnerNamespace(stanza, NS);
        }

        @Override
        protected boolean verifyInnerElement(Stanza stanza) {
            return true;
        }

        @Override
        protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            StanzaBuilder answer = StanzaBuilder.createIQStanza(null, stanza.getFrom(), IQStanzaType.RESULT,
                    stanza.getID());
            answer.startInnerElement("blocklist", NS);
            for (String jid : blocked(session.getInitiatingEntity().getBareJID().getFullQualifiedName())) {
                answer.startInnerElement("item", NS).addAttribute("jid", jid).endInnerElement();
            }
            answer.endInnerElement();
            return answer.build();
        }

        @Override
        protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            Entity user = session.getInitiatingEntity();
            XMLElement command = stanza.getFirstInnerElement();
            boolean block = "block".equals(command.getName());
            List<String> jids = new ArrayList<>();
            for (XMLElement item : command.getInnerElementsNamed("item")) {
                String jid = item.getAttributeValue("jid");
                if (jid != null) {
                    jids.add(EntityImpl.parseUnchecked(jid).getBareJID().getFullQualifiedName());
                }
            }
            if (block && jids.isEmpty() || !block && !"unblock".equals(command.getName())) {
                return StanzaBuilder.createIQStanza(null, stanza.getFrom(), IQStanzaType.ERROR, stanza.getID())
                        .startInnerElement("error", "jabber:client").addAttribute("type", "modify")
                        .startInnerElement("bad-request", "urn:ietf:params:xml:ns:xmpp-stanzas").endInnerElement()
                        .endInnerElement().build();
            }
            Set<String> list = listOf(user);
            synchronized (list) {
                if (block) {
                    list.addAll(jids);
                } else if (jids.isEmpty()) {
                    list.clear();
                } else {
                    list.removeAll(jids);
                }
            }
            push(context, user, command.getName(), jids);
            return StanzaBuilder.createIQStanza(null, stanza.getFrom(), IQStanzaType.RESULT, stanza.getID()).build();
        }

        /** Sends the change to every signed-in resource of the user (IQ set, as the XEP's push). */
        private void push(ServerRuntimeContext context, Entity user, String command, List<String> jids) {
            Entity bare = user.getBareJID();
            List<SessionContext> sessions = context.getResourceRegistry().getSessions(bare);
            if (sessions == null) {
                return;
            }
            for (SessionContext other : new ArrayList<>(sessions)) {
                String resource = context.getResourceRegistry().getUniqueResourceForSession(other);
                if (resource == null) {
                    continue;
                }
                StanzaBuilder push = StanzaBuilder.createIQStanza(null,
                        new EntityImpl(bare.getNode(), bare.getDomain(), resource), IQStanzaType.SET,
                        "push" + Long.toHexString(System.nanoTime()));
                push.startInnerElement(command, NS);
                for (String jid : jids) {
                    push.startInnerElement("item", NS).addAttribute("jid", jid).endInnerElement();
                }
                push.endInnerElement();
                other.getResponseWriter().write(push.build());
            }
        }
    }
}
