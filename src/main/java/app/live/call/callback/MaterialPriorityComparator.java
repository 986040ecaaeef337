/*
 * Orders materials by ascending priority, found by subtracting the second material's priority from
 * the first. The constructor that takes a MaterialInfoFunction ignores it.
 */
package app.live.call.callback;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Comparator;

public class MaterialPriorityComparator implements Comparator<VCProto.Material> {

    public MaterialPriorityComparator() {
    }

    public MaterialPriorityComparator(MaterialInfoFunction materialInfo) {

    }

    @Override
    public int compare(VCProto.Material lhs, VCProto.Material rhs) {
        int result = 0;
        try {
            // For example, priorities 2 and 5 give -3, so the first sorts ahead. A null material
            // throws here, and the catch reports it as equal.
            result = lhs.priority - rhs.priority;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
