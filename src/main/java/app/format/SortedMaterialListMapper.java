/*
 * Maps a MaterialType to the list GiftHelper.getMaterialsWithNone returns for it, sorted in place
 * by ascending priority.
 */
package app.format;

import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Collections;
import java.util.List;

public final class SortedMaterialListMapper implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object result) throws Exception {
        List<VCProto.Material> materials = GiftHelper.getMaterialsWithNone((MaterialType) result);

        // Sorts the returned list itself, so that list must be modifiable.
        Collections.sort(materials, new MaterialDataHelper.MaterialSortComparator());

        return materials;
    }

}
