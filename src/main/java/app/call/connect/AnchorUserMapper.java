/*
 * Maps each placeholder AnchorItem to a new idle AnchorItem that carries the user loaded from the
 * session by jid. CloudAnchorsDialog swaps these in through updateAnchor.
 */
package app.call.connect;

import io.reactivex.functions.Function;

import app.chat.model.PresenceState;
import app.discovery.model.AnchorItem;
import app.session.UserSession;

public class AnchorUserMapper implements Function<AnchorItem, AnchorItem> {

    public AnchorUserMapper(CloudAnchorsDialog owner) {
    }

    @Override
    public AnchorItem apply(AnchorItem anchorItem) throws Exception {
        return new AnchorItem(PresenceState.idle, UserSession.getInstance().loadUserFromJid(anchorItem.jid),
                anchorItem.jid, null);
    }
}
