package co.weldania.xmpp;

import android.content.Context;

import co.weldania.xmpp.XmppHolder;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;
import co.weldania.xmpp.handlers.XMPPWebIQHandler;

import app.session.UserSession;

import java.util.Map;

import co.weldania.xmpp.PrefsManager;

public class XMPPModule {

    /**
     * Handlers are attached before XMPPManager.init(). The database is opened only when the stored
     * user id contains "@". It is named after the part before the "@": "u1@host" gives "u1".
     */
    public static void activate(Context context) {
        XmppHolder xmppHolder = XmppHolder.instance;
        xmppHolder.networkAdapter = new XMPPNetworkAdapter();
        xmppHolder.networkAdapter.upload = new XMPPUploadHandler();
        xmppHolder.networkAdapter.push = new XMPPPushHandler();
        UserSession.anchorApi = new XMPPWebIQHandler();
        XMPPManager.init();
        PrefsManager.init(context);

        Map<String, ?> preferences = PrefsManager.instance.getPreferences().getAll();
        String currentUser = (String) preferences.get("auth-current-user-id");
        if (currentUser != null && !currentUser.isEmpty() && currentUser.contains("@")) {
            DaoCore.init(context, currentUser.substring(0, currentUser.indexOf("@")));
        }
    }
}
