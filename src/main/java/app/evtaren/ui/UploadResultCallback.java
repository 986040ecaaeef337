/*
 * Handles the result of a call made for an upload-screen cell, refreshing the cell's check icon
 * from whether the selected paths contain the entry in urls[0].
 */
package app.evtaren.ui;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;

public class UploadResultCallback implements ApiCallback {
    private final CloudUploadActivity.ItemFactory.Item owner;
    private final String[] urls;

    public UploadResultCallback(CloudUploadActivity.ItemFactory.Item owner, String[] urls) {
        this.owner = owner;
        this.urls = urls;
    }

    @Override
    public void onFail(String errStr) {
        owner.binding.checkIcon.setSelected(owner.factory.host.selectedPaths.contains(urls[0].trim()));

    }

    @Override
    public void onSuccess(Object object) {
        String url = (String) object;

        // The one-element array is shared, so whoever holds it sees the returned URL.
        urls[0] = url;
        owner.binding.checkIcon.setSelected(owner.factory.host.selectedPaths.contains(urls[0].trim()));
    }
}
