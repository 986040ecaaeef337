/*
 * RxJava mapping step that loads the materials of the given type through AppUtils and sorts them
 * in place with MaterialPriorityComparator before returning the same list.
 */
package app.live.call.callback;

import io.reactivex.functions.Function;

import com.live.videochat.model.MaterialType;

import java.util.Collections;
import java.util.List;

public final class MaterialListMapper implements Function<MaterialType, List> {
    public MaterialListMapper() { }

    @Override
    public List apply(MaterialType type) throws Exception {
        List materials = AppUtils.getMaterialsOf(type);
        Collections.sort(materials, new MaterialPriorityComparator());
        return materials;
    }
}
