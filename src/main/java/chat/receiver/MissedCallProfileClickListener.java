/*
 * Asks the missed-call delegate to open user details, using the tapped avatar's context.
 */
package chat.receiver;

import android.view.View;

public final class MissedCallProfileClickListener implements View.OnClickListener {

    public final MissedCallDelegate adapter;

    @Override
    public void onClick(View view) {
        adapter.openUserDetail(view.getContext());
    }

    public MissedCallProfileClickListener(MissedCallDelegate adapter) {
        this.adapter = adapter;
    }
}
