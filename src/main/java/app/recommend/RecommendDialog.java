/*
 * Shows a dialog fragment listing the recommended anchors from a RecommendFriendListResponse
 * passed in its arguments. showDialog stores the response under "Resp" and shows the fragment.
 * initListeners reads the response back, wires the image and the add container, and fills a
 * three-column grid. It then increments the stored show count and logs a popup event. Missing
 * arguments, a null response or an empty anchor list make it dismiss itself instead. onStart
 * centers the window at full width with 24dp side padding.
 */
package app.recommend;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.home.HomeManager;
import com.live.videochat.ui.widgets.GridLayoutManagerWrapper;
import com.live.videochat.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.ui.web.BaseLayoutFragment;

import app.config.AppConfig;

import app.databinding.ListContainerBinding;

import app.chat.message.DialogClickListener;

import app.account.SessionManager;

import app.analytics3.EventTracker;

import adapter.ItemAdapter;

public class RecommendDialog extends BaseLayoutFragment<ListContainerBinding> {
    public static final int DEFAULT_FLAG = 0;

    public static RecommendDialog showDialog(FragmentManager manager, VCProto.RecommendFriendListResponse response) {
        final RecommendDialog fragment = new RecommendDialog();
        final Bundle args = new Bundle();
        // The response must travel as a Parcelable, and initListeners reads it back under the same
        // "Resp" key.
        args.putParcelable("Resp", response);
        fragment.setArguments(args);
        fragment.show(manager, RecommendDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    public final void applyDialogStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The transparent window background lets the layout's own background show at the
            // edges.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideInAnimation);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The back key cancels the dialog, but a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    @Override
    public final void initListeners() {
        final Bundle bundle = getArguments();
        // With no arguments or no "Resp" entry there is nothing to list, so the dialog closes at
        // once.
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (!bundle.containsKey("Resp")) {
            dismissAllowingStateLoss();
            return;
        }
        final VCProto.RecommendFriendListResponse response = bundle.getParcelable("Resp");
        if (response != null) {
            final VCProto.AnchorInfo[] anchors = response.anchorInfo;
            if (anchors != null && anchors.length > 0) {
                if (binding != null) {
                    binding.imageView.setOnClickListener(new DialogClickListener(this, 5));
                    // The container's listener gets the same anchors the grid displays, so it
                    // follows exactly the shown list.
                    binding.container.setOnClickListener(new AddFriendClickListener(this, anchors));
                }
                if (binding != null) {
                    binding.recyclerView.setLayoutManager(new GridLayoutManagerWrapper(getContext(), 3));
                    final ItemAdapter adapter = new ItemAdapter();
                    adapter.register(VCProto.AnchorInfo.class, new RecommendAdapter());
                    binding.recyclerView.setAdapter(adapter);

                    // The array is copied into an ArrayList in the same order for setItems.
                    final ArrayList<VCProto.AnchorInfo> list = new ArrayList<>();
                    Collections.addAll(list, anchors);
                    adapter.setItems(list);
                }
                // A missing repository throws here, after the grid is filled, so the show count
                // and popup event below are skipped.
                Objects.requireNonNull(HomeManager.getInstance().recommendRepository);
                // count how often the recommend dialog has been shown
                try {
                    // When the stored string is empty or null, Gson returns null, and the
                    // NullPointerException on the increment is swallowed, so nothing is written
                    // and the count does not start.
                    final String content = AppConfig.getInstance().getStringOrDefault("friend_recommend_info");
                    final FriendRecommendInfo info = new Gson().fromJson(content, FriendRecommendInfo.class);
                    info.dialogShowCount++;
                    AppConfig.getInstance().putString("friend_recommend_info", new Gson().toJson(info));
                } catch (Exception ignored) {
                }
                final Map<String, String> params = EventTracker.newEventParams();
                final String jid = SessionManager.getCurrentJid();
                params.put("jid", jid);
                EventTracker.getInstance().sendEvent("event_recommend_friends_popup", params);
                // Returning here keeps the dismiss below for bad data only.
                return;
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.CENTER);
            // Gravity has already been applied, so a failure here only loses the padding and size
            // settings.
            try {
                final Window window = getDialog().getWindow();
                // The 24dp decor padding on each side keeps a margin around the dialog even though
                // its width is MATCH_PARENT.
                window.getDecorView().setPadding(DeviceUtils.dpToPxApp(24), 0, DeviceUtils.dpToPxApp(24), 0);
                final WindowManager.LayoutParams attr = window.getAttributes();
                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attr);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
