/*
 * Stand-in for the app's XMPP server, which can't be had: a Vysper module that lists the app's
 * services (AppServices' components, anchorlist.DOMAIN ... upload.DOMAIN) as the items of the
 * server domain's disco#items, and answers disco#info of each (identity and namespaces; Vysper's
 * discovery module answers disco#info for components itself), so clients that discover services
 * (Smack's HttpFileUploadManager) find them.
 */
package standin.xmpp;

import java.util.ArrayList;
import java.util.List;

import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.modules.DefaultDiscoAwareModule;
import org.apache.vysper.xmpp.modules.servicediscovery.management.ComponentInfoRequestListener;
import org.apache.vysper.xmpp.modules.servicediscovery.management.Feature;
import org.apache.vysper.xmpp.modules.servicediscovery.management.Identity;
import org.apache.vysper.xmpp.modules.servicediscovery.management.InfoElement;
import org.apache.vysper.xmpp.modules.servicediscovery.management.InfoRequest;
import org.apache.vysper.xmpp.modules.servicediscovery.management.Item;
import org.apache.vysper.xmpp.modules.servicediscovery.management.ItemRequestListener;

final class ServiceItems extends DefaultDiscoAwareModule implements ItemRequestListener, ComponentInfoRequestListener {

    private final List<String> services;

    ServiceItems(List<String> services) {
        this.services = services;
    }

    @Override
    public String getName() {
        return "stand-in service items";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    protected void addItemRequestListeners(List<ItemRequestListener> listeners) {
        listeners.add(this);
    }

    @Override
    protected void addComponentInfoRequestListeners(List<ComponentInfoRequestListener> listeners) {
        listeners.add(this);
    }

    @Override
    public List<InfoElement> getComponentInfosFor(InfoRequest request) {
        List<InfoElement> infos = new ArrayList<>();
        if (request.getTo() == null || request.getNode() != null) {
            return infos;
        }
        String to = request.getTo().getDomain();
        if (!services.contains(to)) {
            return infos;
        }
        String sub = to.substring(0, to.indexOf('.'));
        boolean upload = "upload".equals(sub);
        infos.add(new Identity(upload ? "store" : "component", upload ? "file" : "generic", sub));
        infos.add(new Feature(AppServices.DISCO_INFO));
        for (String feature : AppServices.featuresOf(sub)) {
            infos.add(new Feature(feature));
        }
        return infos;
    }

    @Override
    public List<Item> getItemsFor(InfoRequest request) {
        List<Item> items = new ArrayList<>();
        if (request.getNode() != null || request.getTo() != null && request.getTo().isNodeSet()) {
            return items;
        }
        for (String service : services) {
            items.add(new Item(EntityImpl.parseUnchecked(service)));
        }
        return items;
    }
}
