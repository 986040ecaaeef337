/*
 * Shows a horizontal list of suggested anchors, given as jids, and starts a call when one is
 * tapped. showCloudAnchors packs the jids and the source into the arguments. onCreateView turns
 * them into placeholder rows with price and like count set to -1. Once the container has a width,
 * it sizes the items, attaches the adapter and maps each jid to a user-backed row. When that
 * stream completes, LikeNumRefreshAction requests account info and like counts, and their
 * callbacks patch rows in adapter.items by jid. The adapter field is shared by all these helpers
 * and stays null until onCreateView passes its empty check.
 */
package app.call.connect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;

import app.analytics3.EventTracker;
import app.api.defaults.NoOpErrorConsumer;
import app.chat.model.PresenceState;
import app.databinding.AppConstants;
import app.databinding2.RankDialogBinding;
import app.discovery.model.AnchorItem;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.LinearSpacingDecoration;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import app.util.DeviceUtils;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CloudAnchorsDialog extends VideoChatDialog implements View.OnClickListener {

    public static final String TAG = CloudAnchorsDialog.class.getSimpleName();
    public MultiTypeAdapter adapter;
    public RankDialogBinding binding;
    public String source;
    /**
     * Logs the tap with its source and target jid, then starts a call. The call gets the row's
     * current privateChatPrice, which stays -1 until AccountInfoConsumer fills it in. The dialog
     * then closes.
     */
    public OnItemClickListener<AnchorItem> itemClickListener = new OnItemClickListener<AnchorItem>() {
        @Override
        public void onItemClick(AnchorItem anchorItem) {
            if (anchorItem != null) {
                String source = AppUtils.getSourceFromBundle(getArguments());
                Map<String, String> params = EventTracker.createEventParams();
                params.put("source", source);
                params.put("target_jid", anchorItem.jid);
                EventTracker.sendEvent("event_click_cloud_anchor", params);
                LiveActivity.startCall(getActivity(), anchorItem.jid, "cloud_anchor", getFragmentManager(),
                        "cloud_anchor", anchorItem.privateChatPrice);
                dismissAllowingStateLoss();
            }
        }
    };

    /**
     * Returns false and shows nothing when the manager is null or the list is null or empty.
     * Otherwise the list is copied into the arguments, so later changes to the caller's list do
     * not reach the dialog.
     */
    public static boolean showCloudAnchors(FragmentManager fragmentManager, List<String> anchors, String source) {
        if (fragmentManager != null && anchors != null && !anchors.isEmpty()) {
            CloudAnchorsDialog dialog = new CloudAnchorsDialog();
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            bundle.putStringArrayList("extra_cloud_anchors", new ArrayList<>(anchors));
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, TAG);
            return true;
        }
        return false;
    }

    /**
     * Sends one account-service request for all argument jids. The reply goes to
     * AccountInfoConsumer and errors go to LoadErrorConsumer. Nothing is sent when the arguments
     * hold no jids.
     */
    public static void loadAccountInfo(CloudAnchorsDialog dialog) {
        List<String> targetJids = dialog.getCloudAnchorsArgs();
        if (targetJids != null && !targetJids.isEmpty()) {
            RequestParams requestParams = new RequestParams();
            // The whole jid list travels as one array parameter, so a single request covers every
            // row.
            requestParams.put("targetJid", targetJids.toArray(new String[targetJids.size()]));
            requestParams.put("action", app.constants.AppConstants.SORT_ASC);

            ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestAccountService(requestParams),
                    new AccountInfoConsumer(dialog), new LoadErrorConsumer(dialog));
        }
    }

    /**
     * Replaces the first row whose jid matches the given anchor's and redraws only that position.
     * A null anchor or no match changes nothing. Every row is cast to AnchorItem.
     */
    public static void updateAnchor(CloudAnchorsDialog dialog, AnchorItem anchor) {
        if (anchor == null) {
            return;
        }

        List<Object> arrayList = dialog.adapter.items;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i <= size - 1; i++) {
                if (TextUtils.equals(((AnchorItem) arrayList.get(i)).jid, anchor.jid)) {
                    arrayList.set(i, anchor);
                    dialog.adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.closeButton.getId()) {
            String source = AppUtils.getSourceFromBundle(getArguments());
            EventTracker.logSourceEvent("event_click_close_cloud_anchors", source);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, container, false);
        applyTransparentWindow();
        this.source = AppUtils.getSourceFromBundle(getArguments());

        List<String> cloudAnchors = getCloudAnchorsArgs();
        List<AnchorItem> anchorsForLoad = new ArrayList<>();
        if (cloudAnchors != null && !cloudAnchors.isEmpty()) {
            for (String jid : cloudAnchors) {
                // Each jid becomes a placeholder row with idle presence and no user. Price and
                // like count are set to -1 until the network results arrive.
                AnchorItem anchor = new AnchorItem(PresenceState.idle, null, jid, null);
                anchor.privateChatPrice = -1;
                anchor.updatedAt = -1;
                anchorsForLoad.add(anchor);
            }
        }


        // With no jids there is nothing to show, so the dialog closes and returns the bare view.
        // adapter stays null on this path.
        if (anchorsForLoad.isEmpty()) {
            dismissAllowingStateLoss();
            return binding.getRoot();
        }

        adapter = new MultiTypeAdapter();
        /* Set Recycle View */

        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        int spacing = DeviceUtils.dpToPx(App.instance, 10);
        binding.recycleView.addItemDecoration(new LinearSpacingDecoration(spacing, 0));

        // Setup waits until the container is about to draw, because item width depends on the
        // container's measured width, which is zero before layout.
        UIHelper.onViewPreDrawCallback(binding.containerLayout, new Runnable() {
            @Override
            public void run() {
                int containerWidth = binding.containerLayout.getWidth();
                // Aims for two items per container width, less 8dp twice, but never narrower than
                // 136dp. Example: a 720px container at 2px per dp gives 360 - 32 = 328px, which is
                // above the 272px floor, so 328 is used.
                int itemWidth = containerWidth / 2 - DeviceUtils.dpToPx(App.instance, 8) * 2;
                itemWidth = (int) Math.max(itemWidth, DeviceUtils.dpToPxFloat(App.instance, 136));
                adapter.register(AnchorItem.class, new CloudAnchorItemBinder(itemWidth, itemClickListener));
                binding.recycleView.setAdapter(adapter);
                // The adapter gets its own copy of the placeholders. updateAnchor later replaces
                // entries in this copy, not in anchorsForLoad.
                adapter.items = new ArrayList<>(anchorsForLoad);
                // Under the Rx contract, an error ends the stream without completing it.
                // LikeNumRefreshAction therefore runs only after every placeholder has been
                // mapped.
                if (!anchorsForLoad.isEmpty()) {
                    // Load the users, then refresh prices and like counts once loading completes.
                    ImageBindingAdapter.subscribeNextErrorComplete(
                            Observable.fromIterable(anchorsForLoad).map(new AnchorUserMapper(CloudAnchorsDialog.this)),
                            new CloudAnchorUpdateConsumer(CloudAnchorsDialog.this), new NoOpErrorConsumer(),
                            new LikeNumRefreshAction(CloudAnchorsDialog.this));
                }
            }
        });

        // Back presses and outside touches cannot close the dialog, so the close button is the way
        // out.
        setCancelable(false);
        // Sources that mark a timed-out or user-cancelled call get their own title.
        binding.titleText.setText(source.contains("source_time_out_") || source.contains("source_user_cancel_")
                ? R.string.cloud_anchors_dialog_title_time_out : R.string.cloud_anchors_title);
        binding.closeButton.setOnClickListener(this);
        EventTracker.logSourceEvent("event_show_cloud_anchors", AppUtils.getSourceFromBundle(getArguments()));
        return binding.getRoot();
    }

    /**
     * Used by onCreateView and the network helpers. Missing arguments also dismiss the dialog, and
     * an empty list comes back as null so callers need only one check.
     */
    public final ArrayList<String> getCloudAnchorsArgs() {
        Bundle extras = getArguments();
        if (extras == null) {
            dismissAllowingStateLoss();
            return null;
        }

        ArrayList<String> cloudAnchors = extras.getStringArrayList("extra_cloud_anchors");
        return cloudAnchors == null || cloudAnchors.isEmpty() ? null : cloudAnchors;
    }
}
