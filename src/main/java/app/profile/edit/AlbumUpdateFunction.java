/*
 * An RxJava mapping step that takes an upload result and records its body as the pending album
 * entry. It builds the full album list into the vCard and returns the update request.
 */
package app.profile.edit;

import com.live.videochat.module.api.ApiProvider;

import java.util.List;


import chat.model.MessageDraft;

import io.reactivex.functions.Function;

public final class AlbumUpdateFunction implements Function {
    public final ProfileEditFragment owner;
    public final List<String> albums;

    public AlbumUpdateFunction(ProfileEditFragment owner, List<String> albums) {
        this.owner = owner;
        this.albums = albums;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        MessageDraft draft = (MessageDraft) o;
        owner.pendingText = draft.body;
        // Entries already in the view come first and the new one is appended last, so [a, b] plus
        // c gives [a, b, c]. The albums list must start empty, or entries repeat.
        albums.addAll(owner.binding.albumView.getDataList());
        albums.add(owner.pendingText);
        owner.vCard.albums = albums.toArray(new String[albums.size()]);
        return ApiProvider.requestUpdateVCard(owner.vCard);
    }
}
