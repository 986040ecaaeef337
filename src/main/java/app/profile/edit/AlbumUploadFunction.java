/*
 * Serves as an RxJava mapping step that takes the result of an image upload, records the returned
 * URL as the fragment's avatarUrl, and turns it into a VCard update request. The album sent to the
 * server is the album view's current list with the new URL added at the end.
 */
package app.profile.edit;

import io.reactivex.functions.Function;

import app.chat.model.ChatPayload;
import app.databinding.ProfileEditBinding;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

public class AlbumUploadFunction implements Function {
    public final ProfileEditFragment holder;
    /**
     * This list is only ever appended to and never cleared, so any entries it already holds stay
     * in front of the album entries.
     */
    public final List list;

    public AlbumUploadFunction(ProfileEditFragment profileEditFragment, List list2) {
        this.holder = profileEditFragment;
        this.list = list2;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        ChatPayload chatPayload = (ChatPayload) obj;
        this.holder.avatarUrl = chatPayload.value;
        this.list.addAll(((ProfileEditBinding) this.holder.binding).albumView.getDataList());
        this.list.add(this.holder.avatarUrl);
        ProfileEditFragment profileEditFragment = this.holder;
        VCProto.VCard vCard = profileEditFragment.vCard;
        List list = this.list;
        vCard.albums = (String[]) list.toArray(new String[list.size()]);
        // The returned request becomes the next stage of the chain, so the VCard update starts
        // only after the upload result has arrived.
        return ApiProvider.requestUpdateVCard(this.holder.vCard);
    }
}
