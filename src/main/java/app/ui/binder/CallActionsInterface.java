/*
 * Contract for a call screen. It covers position and timing setters, BaseMessage listener
 * registration, the prop and material lists it holds, checks on load requests and materials,
 * string feature flags, and a final release. Only the signatures are declared here, so all
 * behaviour comes from implementations.
 */
package app.ui.binder;

import app.chat.message.model.BaseMessage;
import app.gif.loader.request.LoadRequest;
import app.material.model.MaterialBundle;
import app.material.model.MaterialItem;
import app.material.model.PropBundle;
import app.util.ValueCallback2;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public interface CallActionsInterface {
    void setPosition(int index);
    void setStartTime(long time);
    void setTimeWithFlag(long time, boolean flag);
    void setCallListener2(BaseMessage callback);
    void runWith(ValueCallback2<Void> task);
    void setItems(List<PropBundle> props);
    boolean canLoad(LoadRequest downloadRequest);
    boolean hasMaterial(MaterialItem item);
    void removeCallListener(BaseMessage callback);
    void appendItems(List<MaterialBundle> items);
    List<Object> getItems();
    void setMaterials(List<VCProto.Material> materials);
    boolean hasFeature(String key);
    void markFeature(String feature);
    void release();
}
