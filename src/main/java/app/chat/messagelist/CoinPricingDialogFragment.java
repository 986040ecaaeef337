/*
 * Dialog for choosing a message price from an int array passed in through newInstance.
 * onCreateDialog inflates the layout and fills a single-choice ListView from the array, with the
 * first row checked, then wraps it in an AlertDialog. onCreateView returns null, so the content
 * comes only from onCreateDialog. Pressing send reads the checked row, stores it in selectedPrice,
 * reports it to listener and dismisses.
 */
package app.chat.messagelist;

import app.chat.message.detail.pricing.MessagePricingController;
import app.databinding2.DialogListBinding;
import app.ui.dialog2.drawable.ScaledDrawable;
import app.util.DeviceUtils;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class CoinPricingDialogFragment extends RxAppCompatDialogFragment implements View.OnClickListener {

    private static final String ARGUMENT = "extra_prices";
    /**
     * Must implement MessagePricingController.PriceListener, since onClick casts it to that type;
     * when null, the choice is only stored in selectedPrice.
     */
    public PriceSelectListener listener;
    public DialogListBinding binding;
    public PriceAdapter adapter;

    public interface PriceSelectListener {
    }

    /**
     * Stays -1 until the user confirms a price with the send button.
     */
    public int selectedPrice = -1;

    /**
     * Stores the prices in the arguments bundle, which onCreateDialog reads back; a fragment made
     * without this has no arguments and fails there.
     */
    public static CoinPricingDialogFragment newInstance(int[] prices) {
        Bundle args = new Bundle();
        args.putIntArray(ARGUMENT, prices);

        CoinPricingDialogFragment fragment = new CoinPricingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless a row is checked; dismissAllowingStateLoss lets the dialog close
        // even after state has been saved.
        if (v == binding.sendButton && binding.list.getCheckedItemPosition() >= 0) {
            final int price = adapter.getPrice(binding.list.getCheckedItemPosition());
            selectedPrice = price;
            if (listener != null) {
                ((MessagePricingController.PriceListener) listener).onPriceSelected(price);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = (DialogListBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.message_pricing_layout,
                null,
                false);
        binding.sendButton.setOnClickListener(this);

        int[] prices = getArguments().getIntArray(ARGUMENT);
        ArrayList<Integer> priceValues = new ArrayList<>(prices.length);
        for (int price : prices) {
            priceValues.add(price);
        }

        binding.list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new PriceAdapter(priceValues);
        binding.list.setAdapter(adapter);
        // Pre-selects the first price, so send works without a tap when the list is non-empty.
        binding.list.setItemChecked(0, true);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        return dialog;
    }

    /**
     * Adapter over the boxed prices. Positions double as ids, which stay stable because the list
     * is not changed after construction.
     */
    public class PriceAdapter extends BaseAdapter {

        public List<Integer> prices = null;
        public Drawable coinIcon;

        public PriceAdapter(List<Integer> prices) {
            this.prices = prices;
            int iconSize = DeviceUtils.dpToPx(CoinPricingDialogFragment.this.getContext(), 16);
            // A 16 dp coin icon, built once and shared by every row.
            coinIcon = new ScaledDrawable(getResources().getDrawable(R.drawable.ic_video_coins), iconSize, iconSize);
        }

        @Override
        public int getCount() {
            int count = 0;
            if (prices != null) {
                count = prices.size();
            }
            return count;
        }

        public Integer getPrice(int position) {
            return prices.get(position);
        }

        @Override
        public Object getItem(int position) {
            return prices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and their label is cached in a ViewHolder tag for reuse.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(CoinPricingDialogFragment.this.getContext()).inflate(R.layout.message_pricing_item, null);
                holder.label = (CheckedTextView) convertView.findViewById(R.id.text1);

                // tag it
                convertView.setTag(holder);
            } else {
                // we can reuse existing views
                holder = (ViewHolder) convertView.getTag();
            }

            int price = prices.get(position);
            // Non-positive prices show the R.string.free text with no icon. Example: prices {0,
            // 10} give a free row without an icon and a "10" row with the coin icon.
            boolean visible = price > 0;
            String priceStr = visible ? String.valueOf(price) : getResources().getString(R.string.free);
            //show an icon next to the price
            Drawable[] compounds = holder.label.getCompoundDrawables();
            // Only the left drawable is replaced; the top, right and bottom drawables from the
            // layout are kept.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(visible ? coinIcon : null, compounds[1], compounds[2], compounds[3]);
            holder.label.setText(priceStr);
            //always return the view!
            return convertView;
        }
    }

    public static class ViewHolder {
        public CheckedTextView label;
    }
}
