/*
 * Receives each mapped AnchorItem from the dialog's loading stream and forwards it to
 * CloudAnchorsDialog.updateAnchor, which replaces the row with the same jid.
 */
package app.call.connect;

import io.reactivex.functions.Consumer;

import app.discovery.model.AnchorItem;

public class CloudAnchorUpdateConsumer implements Consumer<AnchorItem> {

    public final CloudAnchorsDialog owner;

    public CloudAnchorUpdateConsumer(CloudAnchorsDialog owner) {

        this.owner = owner;
    }

    @Override
    public void accept(AnchorItem anchor) throws Exception {
        CloudAnchorsDialog.updateAnchor(owner, anchor);
    }

}
