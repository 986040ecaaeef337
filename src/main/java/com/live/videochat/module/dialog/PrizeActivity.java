/*
 * Shows a prize result dialog from a DrawPrizeResponse passed in the intent under "prize_data". It
 * fills the two text views, loads the prize image, plays a firework animation on the badge view,
 * and hides the recharge button when there is no invite recharge. The "EXTRA_OPEN_INDEX" extra is
 * read in init and checked in onDestroy, where "liveroom" triggers an account info refresh.
 */
package com.live.videochat.module.dialog;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ActionClickListener;
import com.live.videochat.module.billing.util.AnimatedImageLoader;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;

import app.account.SessionManager;
import app.databinding.PrizeDialogBinding;
import app.chat.message.DialogClickListener;

public class PrizeActivity extends VideoChatActivity<PrizeDialogBinding> {
    public static final int DEFAULT_FLAG = 0;
    public String openIndex;
    public AnimatedImageLoader billingHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    public final void init() {
        this.billingHelper = new AnimatedImageLoader();
        openIndex = getIntent().getStringExtra("EXTRA_OPEN_INDEX");
        binding.rechargeButton.setOnClickListener(new ActionClickListener(this, 3));
        binding.closeButton.setOnClickListener(new DialogClickListener(this, 1));
        // The prize data must be present in the intent, because its rechargePrize field is
        // dereferenced without a null check.
        VCProto.DrawPrizeResponse data = getIntent().getParcelableExtra("prize_data");
        // Only an inviteRecharge of 0 hides the button; any other value leaves the visibility the
        // layout defines.
        if (data.rechargePrize.inviteRecharge == 0) {
            binding.rechargeButton.setVisibility(View.GONE);
        }
        binding.contentView.setText(data.rechargePrize.winDesTitle);
        binding.titleView.setText(data.rechargePrize.winDesContent);
        // Glide can deliver the bitmap after the activity has begun finishing, so the callback
        // checks the lifecycle before it touches binding.
        ImageLoader.loadBitmap(this, data.rechargePrize.url, new com.bumptech.glide.request.target.SimpleTarget() {
            @Override
            public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Bitmap image = (Bitmap) resource;
                if (PrizeActivity.this.isFinishing() || PrizeActivity.this.isDestroyed()) {
                    return;
                }
                binding.prizeImage.setImageBitmap(image);
            }
        });
        AnimatedImageLoader imageLoader = billingHelper;
        ImageView view = binding.badgeImage;
        // The asset name is set on the loader before bindTo is called with the badge view.
        imageLoader.assetName = "prize_result_firework.webp";
        imageLoader.bindTo(view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // TextUtils.equals treats a null openIndex as unequal, so an activity started without the
        // extra skips the refresh.
        if (TextUtils.equals(openIndex, "liveroom")) {
            SessionManager.getInstance().refreshAccountInfo(null);
        }
        UIHelper.fixInputMethodManagerLeak(this);
    }
}
