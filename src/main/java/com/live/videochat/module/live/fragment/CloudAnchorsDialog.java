/*
 * Shows a horizontal list of suggested anchors and starts a call when one is tapped. The anchor
 * ids come from the "extra_cloud_anchors" argument list. Each id becomes a placeholder AnchorItem,
 * and the dialog dismisses itself when there are none. Once the container has been measured, the
 * item holder is registered with a width based on that measurement, the items go into the adapter,
 * and loadAnchorCard fills in their user data, prices and like counts. The close image and item
 * taps both report an event and then dismiss.
 */
package com.live.videochat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.ui.widgets.HorizontalSpacingDecoration;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback2.EmptyAction;
import adapter.ItemAdapter;
import app.analytics3.EventTracker;
import app.databinding2.DialogCloudAnchorsBinding;
import app.format.GiftHelper;
import request.RequestHelper;
import chat.model.Presence;
import reactive.ApiCall;
import operators.CallableTask;
import app.viewmodel.AnchorItem;

public class CloudAnchorsDialog extends SafeDialogFragment implements View.OnClickListener {

    public static final String TAG = CloudAnchorsDialog.class.getSimpleName();
    public DialogCloudAnchorsBinding binding;
    public ItemAdapter adapter;
    public String source;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cloud_anchors, container, false);
        applyDialogStyle();

        // The source string from the arguments also picks the title below: time-out and
        // user-cancel sources get the time-out title.
        source = GiftHelper.getSourceFromBundle(getArguments());

        ArrayList<String> anchors = readAnchorList();
        final List<AnchorItem> items = new ArrayList<>();
        if (anchors != null && !anchors.isEmpty()) {
            for (String item : anchors) {
                // Each id becomes a placeholder: presence is idle and price and sort key are -1
                // until loadAnchorCard replaces the item with loaded data.
                AnchorItem anchorItem = new AnchorItem(Presence.idle, null, item, null);
                anchorItem.privateChatPrice = -1;
                anchorItem.sortKey = -1;
                items.add(anchorItem);
            }
        }
        // This is also the path taken when arguments are missing or the list is empty, because
        // readAnchorList returns null in both cases.
        if (items.isEmpty()) {
            dismissAllowingStateLoss();
        } else {
            adapter = new ItemAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.addItemDecoration(new HorizontalSpacingDecoration(DeviceUtils.dpToPx(App.instance, 10)));
            // The item width depends on the container width, which is only known once layout has
            // run, so adapter setup waits for the first pre-draw.
            UIHelper.onViewPreDrawCallback(binding.containerLayout, new Runnable() {
                @Override
                public void run() {
                    // Half the container width minus 16dp, with at least 136dp. For example, a
                    // 1080px container on a 3x screen gives 540 - 48 = 492px, which is above
                    // 408px, so items are 492px wide.
                    int itemSize = (binding.containerLayout.getWidth() / 2) -
                            (DeviceUtils.dpToPx(App.instance, 8) * 2);
                    adapter.register(AnchorItem.class,
                            new DiscoveryProgressHolder((int) Math.max(itemSize, DeviceUtils.dipToPx(App.instance, 136.0F)),
                                    itemClickListener));
                    binding.recyclerView.setAdapter(adapter);
                    // The adapter gets its own copy, so it does not share the list object that is
                    // passed to loadAnchorCard.
                    adapter.items = new ArrayList<>(items);
                    loadAnchorCard(items);
                }
            });
            // Back presses and outside touches are ignored, so the dialog closes only through the
            // close button or an item tap.
            setCancelable(false);
            binding.titleView.setText(source.contains("source_time_out_") || source.contains("source_user_cancel_") ?
                    R.string.cloud_anchors_dialog_title_time_out : R.string.cloud_anchors_title);
            binding.closeImage.setOnClickListener(this);

            EventTracker.reportEventWithSource("event_show_cloud_anchors", GiftHelper.getSourceFromBundle(getArguments()));
        }
        return binding.getRoot();
    }

    /**
     * Returns null both for an absent list and for an empty list. It dismisses only when the
     * arguments Bundle itself is missing.
     */
    public ArrayList<String> readAnchorList() {
        Bundle data = getArguments();
        if (data == null) {
            dismissAllowingStateLoss();
            return null;
        }
        final ArrayList<String> list = data.getStringArrayList("extra_cloud_anchors");
        return list == null || list.isEmpty() ? null : list;
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.iv_close) {
            EventTracker.reportEventWithSource("event_click_close_cloud_anchors", GiftHelper.getSourceFromBundle(getArguments()));
            dismissAllowingStateLoss();
        }
    }

    /**
     * Reports the tapped anchor's jid and the source, starts a call using the item's
     * privateChatPrice, and then dismisses. The price is still -1 if the anchor's data has not
     * loaded yet.
     */
    public ItemClickListener2 itemClickListener = new ItemClickListener2() {
        @Override
        public void onItemClick(Object item) {
            AnchorItem anchorItem = (AnchorItem) item;
            if (anchorItem != null) {
                String clickSource = GiftHelper.getSourceFromBundle(getArguments());
                Map<String, String> params = EventTracker.newEventParams();
                params.put("source", clickSource);
                params.put("target_jid", anchorItem.jid);
                EventTracker.sendEvent("event_click_cloud_anchor", params);
                LiveActivity.startCall(getActivity(), anchorItem.jid, "cloud_anchor", getFragmentManager(), "cloud_anchor", anchorItem.privateChatPrice);
                dismissAllowingStateLoss();
            }
        }
    };

    private void loadAnchorCard(List<AnchorItem> items) {
        // An empty list skips the request entirely.
        if (!items.isEmpty()) {
            ApiCall call = ApiCall.fromList(items);
            // Each anchor gets its user loaded (UserItemMapper) and is swapped into the list
            // (ListItemUpdater); once all are done, prices and like counts are loaded (LikeInfoLoader).
            UserItemMapper callback = new UserItemMapper();
            RequestHelper.execute(new CallableTask<>(call, callback), new ListItemUpdater(this),
                    new EmptyAction(),
                    new LikeInfoLoader(this));
        }
    }
}
