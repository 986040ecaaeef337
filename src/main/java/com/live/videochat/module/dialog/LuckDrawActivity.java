/*
 * Hosts the lucky-draw screen, which shows a list of recharge prizes, a wheel icon and buttons.
 * init() gets a RechargePrizeViewModel and asks the server for the prize list at most once. It
 * then observes three LiveData sources: the prize list, the draw result, and the remaining-draw
 * data from DrawActivityManager. Each source feeds a dispatcher object built with this activity
 * and a number. AnimationUpdateListener type 0 rotates this screen's icon image.
 */
package com.live.videochat.module.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks.CallbackDispatcher;
import app.callbacks.MultiCallback;
import app.databinding2.AwardBindingBase;
import app.databinding.ContentBaseBinding;
import app.dialog.ActionClickListener;
import app.analytics3.EventTracker;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.billing.util.DrawActivityManager;

import java.util.Map;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;

import request.RequestHelper;

import adapter.ItemAdapter;

public class LuckDrawActivity extends VideoChatActivity<ContentBaseBinding> {
    public static final int DEFAULT_INDEX = 0;
    public ItemAdapter prizeAdapter;
    public ValueAnimator rotateAnimator;
    public VCProto.DrawPrizeResponse drawResult = null;
    public Handler handler = new Handler();
    public RechargePrizeViewModel viewModel;

    /**
     * Binds each prize row. The base bind runs first, then the title gets the prize name and the
     * description gets its description text.
     */
    public final class PrizeItemAdapter extends BaseItemAdapter<VCProto.RechargePrize, AwardBindingBase> {
        @Override
        public final int getItemLayoutId() {
            return R.layout.luck_item_view;
        }

        @Override
        public final int getVariableId() {
            return 0;
        }

        @Override
        public final void bind(ItemViewHolder<AwardBindingBase> itemViewHolder, VCProto.RechargePrize rechargePrize) {
            super.bind(itemViewHolder, rechargePrize);
            itemViewHolder.binding.awardDes.setText(rechargePrize.description);
            itemViewHolder.binding.awardTitle.setText(rechargePrize.name);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_luck_draw;
    }

    @Override
    public final void init() {
        // ViewModelProvider keeps the view model across configuration changes, so a rotation
        // reuses the stored prize result instead of requesting it again.
        RechargePrizeViewModel rechargePrizeViewModel = new ViewModelProvider(this).get(RechargePrizeViewModel.class);
        this.viewModel = rechargePrizeViewModel;
        // The prize list is requested only once per view model
        if (rechargePrizeViewModel.rechargePrizeResult == null) {
            rechargePrizeViewModel.rechargePrizeResult = new MutableLiveData<>();
            // A failed request posts null, so observers receive the failure as a null value rather
            // than getting no update.
            rechargePrizeViewModel.rechargeDisposable = RequestHelper.subscribe(ApiProvider.requestDrawPrize(),
                    new RechargePrizeCallback(rechargePrizeViewModel), error -> rechargePrizeViewModel.rechargePrizeResult.postValue(null));
        }
        // Each observer is tied to this activity's lifecycle, so it gets updates only while the
        // screen is started and is removed when the screen is destroyed.
        rechargePrizeViewModel.rechargePrizeResult.observe(this, new com.live.videochat.module.api.CallbackDispatcher(this, 16));
        this.viewModel.drawPrizeResult.observe(this, new MultiCallback(this, 16));
        // The adapter maps RechargePrize items to PrizeItemAdapter rows; items of any other class
        // have no registered binder.
        this.prizeAdapter = new ItemAdapter();
        this.prizeAdapter.register(VCProto.RechargePrize.class, new PrizeItemAdapter());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.prizeAdapter);
        this.binding.tertiaryText.setOnClickListener(new ActionClickListener(this, 5));
        this.binding.imageView.setOnClickListener(new ClickHandler(this, 4));
        DrawActivityManager.getInstance().remainingData.observe(this, new CallbackDispatcher(this, 11));
        // The progress bar is shown before any result has arrived.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        // The caller's source extra is logged with the show event, and a missing extra is sent as
        // null.
        String stringExtra = getIntent().getStringExtra("source");
        Map<String, String> newEventParams = EventTracker.newEventParams();
        newEventParams.put("source", stringExtra);
        EventTracker.sendEvent("event_draw_dialog_show", newEventParams);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request code 1 closes the draw screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * openIndex and type are stored as the extras EXTRA_OPEN_INDEX and type. init() here reads
     * only source.
     */
    public static void start(Context context, String source, String openIndex, int type) {
        Intent intent = new Intent(context, LuckDrawActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Each time the screen stops, DrawActivityManager is asked to load the draw activity data
        // again, with a null argument.
        DrawActivityManager.getInstance().loadDrawActivity(null);
    }
}
