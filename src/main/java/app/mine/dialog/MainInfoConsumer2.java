/*
 * Fills the top-fans list of TopFansActivity page by page from rank responses. The activity's
 * currentPage decides whether results replace the list (page 0) or are appended. Each success
 * stores the server-given index as the new currentPage.
 */
package app.mine.dialog;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.TopFansActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainInfoConsumer2 implements ApiCallback {

    public final TopFansActivity activity;

    public MainInfoConsumer2(TopFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        VCProto.RankResponse response = (VCProto.RankResponse) o;
        // Load-more stays on only while the server reports more pages.
        TopFansActivity.getViewBinding(activity).recyclerView.setLoadMoreEnabled(response.hasMore);
        VCProto.UserVCard[] userVCards = response.topFans;
        List<VCProto.UserVCard> list = new ArrayList<>();
        list.addAll(Arrays.asList(userVCards));
        if (activity.currentPage == 0) {
            activity.binding.recyclerView.setData(list);
        } else {
            activity.binding.recyclerView.addData(list);
        }
        // For example, a first response at page 0 replaces the list, and if its index is 1, the
        // next success appends.
        activity.currentPage = response.index;
    }

    @Override
    public void onFail(String errorMessage) {
        // On failure load-more is turned off and null goes to setData or addData, depending on the
        // page. currentPage is left unchanged.
        TopFansActivity.getDataBinding(activity).recyclerView.setLoadMoreEnabled(false);
        if (activity.currentPage == 0) {
            activity.binding.recyclerView.setData(null);
        } else {
            activity.binding.recyclerView.addData(null);
        }
    }

}
