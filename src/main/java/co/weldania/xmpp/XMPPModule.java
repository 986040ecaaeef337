package co.weldania.xmpp;

import android.content.Context;

import co.weldania.xmpp.XmppHolder;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;
import co.weldania.xmpp.handlers.XMPPAuthHandler;
import co.weldania.xmpp.handlers.XMPPBlockingHandler;
import co.weldania.xmpp.handlers.XMPPCoreHandler;
import co.weldania.xmpp.handlers.XMPPEventHandler;
import co.weldania.xmpp.handlers.XMPPThreadHandler;
import co.weldania.xmpp.handlers.XMPPWebIQHandler;

import app.session.UserSession;

import java.util.Map;

import org.jivesoftware.smack.provider.ProviderManager;

import co.weldania.xmpp.iq.*;

import co.weldania.xmpp.PrefsManager;

public class XMPPModule {

    /**
     * Handlers are attached before XMPPManager.init(). The database is opened only when the stored
     * user id contains "@". It is named after the part before the "@": "u1@host" gives "u1".
     */
    public static void activate(Context context) {
        XmppHolder xmppHolder = XmppHolder.instance;
        xmppHolder.networkAdapter = new XMPPNetworkAdapter();
        XMPPUploadHandler uploadHandler = new XMPPUploadHandler();
        xmppHolder.networkAdapter.upload = uploadHandler;
        xmppHolder.networkAdapter.push = new XMPPPushHandler();
        // One event stream per process: the singletons that listen to it (ConnectionMonitor,
        // NotificationHelper, ConnectionStateManager) subscribe once, so a second activate (a new
        // Application in the same process, as under Robolectric) keeps the stream they hear.
        if (UserSession.eventsApi == null) {
            UserSession.eventsApi = new XMPPEventHandler();
        }
        UserSession.coreApi = new XMPPCoreHandler();
        UserSession.authApi = new XMPPAuthHandler(context);
        UserSession.threadApi = new XMPPThreadHandler(uploadHandler);
        UserSession.blockingApi = new XMPPBlockingHandler();
        UserSession.uploadApi = uploadHandler;
        UserSession.anchorApi = new XMPPWebIQHandler();
        registerProviders();
        XMPPManager.init();
        PrefsManager.init(context);

        Map<String, ?> preferences = PrefsManager.instance.getPreferences().getAll();
        String currentUser = (String) preferences.get("auth-current-user-id");
        if (currentUser != null && !currentUser.isEmpty() && currentUser.contains("@")) {
            DaoCore.init(context, currentUser.substring(0, currentUser.indexOf("@")));
        }
    }

    /**
     * The parsers of the app's own IQs and message extensions (Smack looks them up by element and
     * namespace). The match service's "query" IQs (vshow:veegomatch, and vchat:match) are MatchIQs:
     * the match result it pushes (MatchIQ2RequestHandler / MatchIQRequestHandler answer them) and a
     * refusal ("customError"); the users offered for a match request come as "extraUsers"
     * (MatchExIQProvider names its result so). The gift, friend and report-monitor message
     * extensions are handled while they are parsed.
     */
    public static void registerProviders() {
        ProviderManager.addIQProvider(AnchorIQ.ELEMENT, AnchorIQ.NAMESPACE, new AnchorIQProvider());
        ProviderManager.addIQProvider(AnchorVideoIQ.ELEMENT, AnchorVideoIQ.NAMESPACE, new AnchorVideoIQProvider());
        ProviderManager.addIQProvider(FollowCountIQ.ELEMENT, FollowCountIQ.NAMESPACE, new FollowCountIQProvider());
        ProviderManager.addIQProvider(FollowIQ.ELEMENT, FollowIQ.NAMESPACE, new FollowIQProvider());
        ProviderManager.addIQProvider(FollowQueryIQ.ELEMENT, FollowQueryIQ.NAMESPACE, new FollowQueryIQProvider());
        ProviderManager.addIQProvider(FollowStatusIQ.ELEMENT, FollowStatusIQ.NAMESPACE, new FollowStatusIQProvider());
        ProviderManager.addIQProvider(FriendsIQ.ELEMENT, FriendsIQ.NAMESPACE, new FriendsIQProvider());
        ProviderManager.addIQProvider(GiftIQ.ELEMENT, GiftIQ.NAMESPACE, new GiftIQProvider());
        ProviderManager.addIQProvider(MatchExIQ.ELEMENT_EXTRA_USERS, MatchExIQ.NAMESPACE, new MatchExIQProvider());
        ProviderManager.addIQProvider(MatchIQ.ELEMENT, MatchIQ.NAMESPACE, new MatchIQProvider());
        ProviderManager.addIQProvider(MatchIQRequestHandler.ELEMENT, MatchIQRequestHandler.NAMESPACE, new MatchIQProvider());
        ProviderManager.addIQProvider(QueryReportMonitorIQ.ELEMENT, QueryReportMonitorIQ.NAMESPACE, new QueryReportMonitorIQProvider());
        ProviderManager.addIQProvider(TagIQ.ELEMENT, TagIQ.NAMESPACE, new TagIQProvider());
        ProviderManager.addIQProvider(UnFollowIQ.ELEMENT, UnFollowIQ.NAMESPACE, new UnFollowIQProvider());
        ProviderManager.addIQProvider(UserIQ.ELEMENT, UserIQ.NAMESPACE, new UserIQProvider());
        ProviderManager.addIQProvider(WorkReportIQ.ELEMENT, WorkReportIQ.NAMESPACE, new WorkReportIQProvider());
        ProviderManager.addIQProvider("customError", MatchIQ.NAMESPACE, new MatchIQProvider());
        ProviderManager.addExtensionProvider(GiftMessageExtensionElement.ELEMENT, GiftMessageExtensionElement.NAMESPACE, new GiftMessage());
        ProviderManager.addExtensionProvider(FriendsMessageElement.ELEMENT_NOTIFY, FriendsMessageElement.NAMESPACE, new FriendsMessage());
        ProviderManager.addExtensionProvider(ReportMonitorMessageElement.ELEMENT_REPORT, ReportMonitorMessageElement.NAMESPACE, new ReportMonitorMessage());
    }
}
