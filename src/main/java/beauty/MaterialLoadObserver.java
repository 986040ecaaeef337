/*
 * Lifecycle observer that fills a camera screen's filter and beauty lists when a material resource
 * arrives with status 1. It adds a "none" drawable entry and then every material of each sticker
 * category, hands the list to the adapter when the panel binding exists, appends the beauty infos,
 * and applies the first one. Null values and other statuses are ignored.
 */
package beauty;

import androidx.lifecycle.Observer;

import com.live.videochat.india.R;
import com.live.videochat.model.MaterialResourceInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;

import java.util.Arrays;
import java.util.List;

import app.resource2.Resource;

public final class MaterialLoadObserver implements Observer {
    public final CameraActivity activity;

    public MaterialLoadObserver(CameraActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (resource == null) {
            return;
        }
        if (resource.status == 1) {
            // Entries are appended to what the list already holds, so the "none" icon is at index
            // 0 only if the list was empty.
            activity.filterList.add(R.drawable.ic_none);

            List<VCProto.MaterialCategory> stickers = ((MaterialResourceInfo) resource.data).getStickerData();
            for (VCProto.MaterialCategory sticker : stickers) {
                activity.filterList.addAll(Arrays.asList(sticker.materials));
            }

            // Without the panel binding the list is filled but not submitted to the adapter.
            if (activity.panelBinding != null) {
                activity.adapter.submitItems(activity.filterList);
            }

            // Beauty infos are appended after any already present, so the one applied below is
            // whichever sits first in the list.
            activity.beautyInfos.addAll(((MaterialResourceInfo) resource.data).getBeautyInfoData());
            // The first beauty info is applied right away when there is one.
            if (!activity.beautyInfos.isEmpty()) {
                activity.applyBeauty(activity.beautyInfos.get(0));
            }
        }
    }

}
