package app.billing.multipay;

import app.databinding2.TopUpDialogBinding;
import app.core.base.module.util.CountryUtil;
import app.payment.paytm.ProgressCallback;
import app.ui.dialog2.OnItemClickListener;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.bi.SkuItem;
import com.live.videochat.utility.UIHelper;

import java.util.List;

/**
 * Dialog listing top-up SKU rows. Set skuItems before showing; row clicks reach itemClickListener
 * only while the host activity is alive.
 */
public class ObservableData extends DialogFragment implements OnItemClickListener {

    public MultiTypeAdapter adapter;
    public OnItemClickListener<SkuItem> itemClickListener;
    public List<SkuItem> skuItems;

    /** Told when the dialog closes (HuntingFragment logs a cancelled recharge in onShow). */
    public ProgressCallback progressCallback;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TopUpDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.top_up_dialog_layout, container, false);

        adapter = new MultiTypeAdapter();
        // This dialog is the row listener, so every SKU click passes through onItemClick and its
        // activity check.
        adapter.register(SkuItem.class, new MessageChatFragment(this));

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        binding.closeButton.setOnClickListener(view -> dismissAllowingStateLoss());

        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature has to run before the dialog's content view is set, so it belongs
            // here and not in onStart.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // A null or empty list leaves the adapter empty; onStart tries again.
        if (skuItems != null && !skuItems.isEmpty()) {
            adapter.setItems(skuItems);
        }

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (progressCallback != null) {
            // Runs on every dismissal, including the close button, so the callback hears
            // whichever way the dialog closes.
            progressCallback.onShow();
        }
    }

    @Override
    public void onItemClick(Object item) {
        // Only SkuItem rows are registered; any other item type would throw ClassCastException
        // here.
        SkuItem productData = (SkuItem) item;
        //The Activity may have been destroyed when the item is clicked.
        if (itemClickListener != null && CountryUtil.isActivityAlive(getActivity())) {
            itemClickListener.onItemClick(productData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Color 0 is fully transparent, so only the layout's own background shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowAnimation);
            // Width is 84% of the screen, truncated: 1080 px gives 907. Height wraps the content.
            getDialog().getWindow().setLayout((int) (UIHelper.getScreenWidth(getContext()) * 0.84), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Fills the adapter only while it is still empty, so skuItems assigned after onCreateView
        // still appear and a restart does not reset the list.
        if (skuItems != null && !skuItems.isEmpty() && adapter.items.isEmpty()) {
            adapter.setItems(skuItems);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag2) {
        // Checks the fixed tag "TopupFragment", not tag2, so the duplicate guard only works when
        // callers show the dialog under that tag.
        if (fragmentManager.findFragmentByTag("TopupFragment") != null) return;
        super.show(fragmentManager, tag2);
    }

}
