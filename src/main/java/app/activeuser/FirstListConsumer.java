/*
 * Handles the list request a refresh sends: a null, empty or failed result sets the empty view's
 * status (1 or 2), and anything else becomes the fragment's user list and shows its first page.
 */
package app.activeuser;

import app.chat.model.Statistic;

import android.view.View;

import com.live.videochat.module.api.ApiCallback;

import java.util.List;

public class FirstListConsumer implements ApiCallback {

    public final ActiveUserFragment fragment;

    public FirstListConsumer(ActiveUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        List<Statistic> list = (List<Statistic>) result;
        if (list == null || list.isEmpty()) {
            fragment.updateStatus(1);
            return;
        }

        fragment.binding.emptyView.setVisibility(View.GONE);

        // Resetting offset makes loadNextPage replace the adapter data.
        fragment.offset = 0;
        fragment.users = list;
        fragment.loadNextPage();
    }

    @Override
    public void onFail(String description) {
        fragment.updateStatus(2);
    }
}
