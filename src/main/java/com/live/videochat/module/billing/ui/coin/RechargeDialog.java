package com.live.videochat.module.billing.ui.coin;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.UIHelper;

import java.util.List;

import adapter.BaseItemAdapter;
import adapter.DelegateRegistration;
import adapter.ItemAdapter;
import adapter.TypeSelector;
import app.databinding2.TopUpDialogBinding;

/**
 * The hunting call's top-up dialog (module.live HuntingFragment): the first coin SKUs, one row
 * each, picked per item by RechargeItemClassSelector (plain row, or the row with the VIP reward /
 * discount). A picked SKU goes to actionCallback; closing the dialog tells callback (onRetry),
 * so the hunting screen can log a cancelled recharge. Set skuItems before showing; a list set
 * later is shown by the caller through adapter.setItems.
 */
public class RechargeDialog extends DialogFragment implements ItemClickListener2<SkuItem> {

    public ItemAdapter adapter;
    public List<SkuItem> skuItems;
    public RechargeCallback callback;
    public ItemClickListener2<SkuItem> actionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TopUpDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.top_up_dialog_layout, container, false);

        adapter = new ItemAdapter();
        DelegateRegistration<SkuItem> rows = adapter.registerMany(SkuItem.class);
        rows.binders = new BaseItemAdapter[]{new LiveDialogRechargeAdapter(this), new SuggestRechargeAdapter(this)};
        final RechargeItemClassSelector selector = new RechargeItemClassSelector();
        rows.withLinker(new TypeSelector() {
            @Override
            public Class resolveClass(Object item) {
                return selector.getItemClass(item);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.closeButton.setOnClickListener(view -> dismissAllowingStateLoss());

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (skuItems != null && !skuItems.isEmpty()) {
            adapter.setItems(skuItems);
        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setLayout((int) (UIHelper.getScreenWidth(getContext()) * 0.84), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A row was tapped: the SKU goes to the host while it is alive. */
    @Override
    public void onItemClick(SkuItem sku) {
        if (actionCallback != null && UIHelper.isActivityAlive(getActivity())) {
            actionCallback.onItemClick(sku);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onRetry();
        }
    }
}
