/*
 * Applies like counts to the CloudAnchorsDialog's rows. Each row whose jid appears in the reply
 * gets its count and a single-item redraw, and a failed request is ignored.
 */
package app.call.connect;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;

import app.discovery.model.AnchorItem;

public class LikeNumCallback implements ApiCallback<VCProto.EvaluateLikeNumResponse> {

    public final CloudAnchorsDialog owner;

    public LikeNumCallback(CloudAnchorsDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(VCProto.EvaluateLikeNumResponse response) {
        try {
            if (response.likeNuminfo != null) {
                List<Object> arrayList = owner.adapter.items;
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    for (int i = 0; i <= size - 1; i++) {
                        AnchorItem anchor = (AnchorItem) arrayList.get(i);

                        // A row uses only the first reply entry with a matching jid. The break
                        // also keeps the same position from being redrawn twice.
                        for (VCProto.LikeNumInfo likeNumInfo : response.likeNuminfo) {
                            if (TextUtils.equals(anchor.jid, likeNumInfo.jid)) {
                                // The like count is stored in the row's updatedAt field, which
                                // onCreateView seeded with -1.
                                anchor.updatedAt = likeNumInfo.likeNum;
                                owner.adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String s) {
    }
}
