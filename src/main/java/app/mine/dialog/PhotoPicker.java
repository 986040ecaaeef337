/*
 * Receives a work-info check response as an RxJava consumer and stores its work info on the star
 * detail fragment. The user item view is enabled once that info is present.
 */
package app.mine.dialog;

import io.reactivex.functions.Consumer;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.UserDetailAnchorFragment;

public class PhotoPicker implements Consumer {

    public final UserDetailAnchorFragment fragment;

    public PhotoPicker(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        VCProto.CheckWorkInfoResponse response = (VCProto.CheckWorkInfoResponse) o;
        String message = "requestWorkInfo onSuccess" + response;
        // A null result still replaces earlier info but does not disable the view.
        fragment.workInfo = response.workInfo;
        if (fragment.workInfo != null) {
            fragment.binding.userItemView.setEnabled(true);
        }
    }

}
