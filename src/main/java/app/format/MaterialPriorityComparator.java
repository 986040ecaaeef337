/*
 * Orders protocol materials by ascending priority for MaterialResourceLoader's merge of server
 * categories.
 */
package app.format;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Comparator;

public final class MaterialPriorityComparator implements Comparator {

    @Override
    public final int compare(final Object priority, final Object propertyName) {
        VCProto.Material pri = (VCProto.Material) priority;
        VCProto.Material name = (VCProto.Material) propertyName;
        try {
            return pri.priority - name.priority;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
