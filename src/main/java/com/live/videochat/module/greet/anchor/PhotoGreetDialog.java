/*
 * Dialog for sending a photo greeting: the user picks a photo through a cloud-album picker, can
 * choose a gift tile, and sends while the stored remaining count is non-zero. The picker returns
 * its result as a local broadcast whose receiver stores the URLs and enables submit, while delete
 * clears them and disables it again. The gift row comes from the session's greet info, and the
 * chosen tile's tag is kept in selectedProp. The receiver is registered in onCreateView and
 * unregistered in onDestroyView, so both must stay paired.
 */
package com.live.videochat.module.greet.anchor;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding2.GreetGiftItemBinding;
import app.databinding2.PhotoGiftBaseBinding;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.live.call.callback.AppUtils;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import app.greet.dialog.PhotoGreetCallback;
import app.prop.cache.PropResourceCache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.evtaren.CloudPickActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public class PhotoGreetDialog extends SafeDialogFragment {

    public String photoUrl;
    public String thumbUrl;
    public PhotoGiftBaseBinding binding;
    public int remainingTimes;
    public VCProto.VPBProp selectedProp;
    /**
     * Computed once at construction and used as both width and height of every gift tile.
     */
    public final int giftItemSize = UIHelper.divideScreenWidth(3, 60);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_photo_greet, null, false);
        // A tap on the outer root dismisses, and the empty listener on the inner container
        // consumes taps so touches inside the content never reach the root.
        binding.rootLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.containerLayout.setOnClickListener(v -> {
        });
        binding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());

        binding.photo.setOnClickListener(v -> {
            // The picker opens only while no photo is set, so a chosen photo must be deleted
            // before another can be picked.
            if (photoUrl == null) {
                EventTracker.sendEvent("event_groupmsg_item_photo_click", EventTracker.createEventParams());
                CloudPickActivity.start(getActivity(), 16, getString(R.string.upload));
            }
        });
        binding.deleteButton.setOnClickListener(v -> {
            EventTracker.sendEvent("event_groupmsg_item_page_delete", EventTracker.createEventParams());
            binding.deleteButton.setVisibility(View.GONE);
            binding.photo.setImageResource(R.drawable.addpic_greet);
            binding.submitLayout.setEnabled(false);
            photoUrl = null;
            thumbUrl = null;
        });
        binding.submitLayout.setOnClickListener(v -> {
            Map<String, String> params = EventTracker.createEventParams();
            params.put("type", "image");
            EventTracker.sendEvent("event_groupmsg_item_page_send", params);
            // remainingTimes is read once when the view is created and is not decremented here, so
            // only a stored zero blocks sending. The failure log reports "Free" when the free tile
            // (null prop) is selected.
            if (remainingTimes == 0) {
                EventTracker.logGroupMsgSendResult(false, "image", selectedProp == null ? "Free" : selectedProp.id, photoUrl, "");
                Toast.makeText(App.instance, App.instance.getString(R.string.greet_times_run_out), Toast.LENGTH_LONG).show();
            } else {
                // Submit is disabled before the request so repeated taps cannot send twice while
                // it is pending.
                binding.submitLayout.setEnabled(false);
                notifyActivityShown();
                ApiProvider.requestMultiGreet("", new PhotoGreetCallback(this));
            }
        });
        // Submit stays disabled until the photo-picked broadcast supplies a photo.
        binding.submitLayout.setEnabled(false);
        VCProto.MultiGreetInfo greetInfo = SessionManager.getMultiGreetInfo();
        // Missing greet info counts as zero; for example, photoGreetTimes of 5 gives the send
        // string followed by "(5)".
        remainingTimes = greetInfo == null ? 0 : greetInfo.photoGreetTimes;
        binding.sendText.setText(App.instance.getString(R.string.send) + '(' + remainingTimes + ')');
        VCProto.MultiGreetInfo multi = SessionManager.getMultiGreetInfo();
        if (multi != null && multi.giftIds != null && multi.giftIds.length > 0) {
            binding.giftsContainer.setVisibility(View.VISIBLE);
            // The free tile appears only with fewer than three gift ids. For example, two ids give
            // the free tile plus two gift tiles, while four ids give no free tile and only the
            // first three gifts.
            if (multi.giftIds.length < 3) {
                GreetGiftItemBinding freeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_greet_gift, binding.giftsList, false);
                freeBinding.subtitle.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = freeBinding.root.getLayoutParams();
                layoutParams.width = layoutParams.height = giftItemSize;
                binding.giftsList.addView(freeBinding.root, layoutParams);
                freeBinding.root.setTag(null);
                freeBinding.root.setOnClickListener(giftClickListener);
            }
            for (int i = 0; i < Math.min(3, multi.giftIds.length); ++i) {
                VCProto.VPBProp prop = AppUtils.findPropById(multi.giftIds[i]);
                // Ids that don't resolve to a prop are skipped, so the row can hold fewer tiles
                // than ids.
                if (prop != null) {
                    // This local binding shadows the field, which is why the dialog's own binding
                    // is reached through this.binding in this loop.
                    GreetGiftItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_greet_gift, this.binding.giftsList, false);
                    binding.container.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = binding.root.getLayoutParams();
                    layoutParams.width = layoutParams.height = giftItemSize;
                    this.binding.giftsList.addView(binding.root, layoutParams);
                    binding.root.setTag(prop);
                    binding.root.setOnClickListener(giftClickListener);
                    ImageBindingAdapter.loadImage(binding.icon, PropResourceCache.getIconPath(prop));
                    binding.title.setText(String.valueOf(prop.gemsPrice));
                }
            }
            // The first tile is preselected, which is the free tile when present. If no tile was
            // added, nothing is selected and selectedProp stays null.
            View top = this.binding.giftsList.getChildAt(0);
            if (top != null) {
                top.setSelected(true);
                selectedProp = (VCProto.VPBProp) top.getTag();
            }
        }
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(photoPickReceiver, new IntentFilter("com.live.videochat.india.ACTION_CLOUD_ALBUM_PHOTO_PICKED"));
        }
        return binding.getRoot();
    }

    public View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tags are compared by reference, so tapping the already selected tile changes
            // nothing.
            if (selectedProp != v.getTag()) {
                for (int i = 0; i < binding.giftsList.getChildCount(); ++i) {
                    binding.giftsList.getChildAt(i).setSelected(false);
                }
                v.setSelected(true);
                selectedProp = (VCProto.VPBProp) v.getTag();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onCreateView, which happens only when an
        // activity is attached.
        if (getActivity() != null && photoPickReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(photoPickReceiver);
        }
        super.onDestroyView();
    }

    public BroadcastReceiver photoPickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because onReceive handles whatever intent is delivered.
            if (intent != null && TextUtils.equals(intent.getAction(), "com.live.videochat.india.ACTION_CLOUD_ALBUM_PHOTO_PICKED")) {
                // Setting photoUrl also stops the photo tap from reopening the picker.
                photoUrl = intent.getStringExtra("url");
                thumbUrl = intent.getStringExtra("thumbUrl");
                ImageBindingAdapter.loadImage(binding.photo, photoUrl);
                binding.deleteButton.setVisibility(View.VISIBLE);
                binding.submitLayout.setEnabled(true);
            }
        }
    };

    /**
     * This only calls notifyActivityHidden on the given dialog and does not dismiss it.
     */
    public static void dismissDialog(PhotoGreetDialog dialog) {
        dialog.notifyActivityHidden();
    }
}
