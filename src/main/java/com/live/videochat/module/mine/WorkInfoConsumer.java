/*
 * Stores the work info from a check-work-info response on the UserDetailAnchorFragment and enables
 * the fragment's user item view once that info exists.
 */
package com.live.videochat.module.mine;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.Objects;

import functions.ResultConsumer;
public final class WorkInfoConsumer implements ResultConsumer {

    public final UserDetailAnchorFragment fragment;

    @Override
    public final void accept(Object data) throws Exception {
        VCProto.CheckWorkInfoResponse response = (VCProto.CheckWorkInfoResponse) data;
        Objects.toString(response);

        // The field is assigned even when the value is null, but this code only ever enables the
        // view and never disables it.
        if ((fragment.workInfo = response.workInfo) != null) {
            fragment.binding.userItemView.setEnabled(true);
        }
    }

    public WorkInfoConsumer(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }
}
