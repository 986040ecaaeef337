/*
 * Observes sticker load results for a CameraActivity. On a successful result it appends a "none"
 * drawable entry and then every material of every sticker category to the activity's filterList.
 * It passes the list to the adapter when the panel is bound, adds the loaded beauty infos and
 * applies the first one. Null or unsuccessful results are ignored.
 */
package app.camera.filter;

import androidx.lifecycle.Observer;

import app.camera.filter.LoadResult;

import com.live.videochat.india.R;
import com.live.videochat.model.MaterialResourceInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;

import java.util.Arrays;

public class StickerLoadCallback implements Observer<LoadResult<MaterialResourceInfo>> {

    public final CameraActivity activity;

    public StickerLoadCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoadResult<MaterialResourceInfo> result) {
        if (result == null || result.status != LoadResult.Status.SUCCESS)
            return;

        // The drawable id is boxed as an Integer, so filterList holds both ids and materials.
        activity.filterList.add(R.drawable.ic_none);

        for (VCProto.MaterialCategory category : result.data.getStickerData()) {
            activity.filterList.addAll(Arrays.asList(category.materials));
        }

        // Without a bound panel the items still accumulate in filterList, but the adapter is not
        // given them.
        if (activity.panelBinding != null) {
            activity.adapter.submitItems(activity.filterList);
        }

        activity.beautyInfos.addAll(result.data.getBeautyInfoData());

        // The first beauty is applied when the beauty list is not empty.
        if (!activity.beautyInfos.isEmpty()) {
            activity.applyBeauty(activity.beautyInfos.get(0));
        }
    }
}
