/*
 * Shows a dialog listing the prices from the "extra_prices" int array argument in a single-choice
 * list, with the first entry checked. Tapping the confirm button hands the checked price to the
 * listener and dismisses the dialog. PriceAdapter draws each price with a coin icon, or shows the
 * free string when the price is not positive. The content comes only from the AlertDialog built in
 * onCreateDialog. That method also creates the binding and adapter that onClick reads, so it must
 * run first.
 */
package app.chat.thread;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.live.videochat.india.R;
import com.live.videochat.utility.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ListDialogBinding;

import app.chat.anchor.AnchorPriceSelection;

import app.drawable.CoinDrawable;

import app.base.BaseCommonFragment;

public class PricingDialog extends BaseCommonFragment implements View.OnClickListener {

    public ListDialogBinding binding;
    public PriceAdapter adapter;
    /**
     * Declared as the empty SelectionListener, but onClick casts it to
     * AnchorPriceSelection.PriceListener. An assigned object must implement that type as well, or
     * the click throws ClassCastException.
     */
    public SelectionListener listener;

    @Override
    public void onClick(View v) {
        if (v == binding.confirmButton) {
            int pos = binding.listView.getCheckedItemPosition();
            // getCheckedItemPosition gives -1 when no row is checked. In that case the click does
            // nothing and the dialog stays open.
            if (pos >= 0) {
                int price = adapter.getItem(pos);
                if (listener != null) {
                    ((AnchorPriceSelection.PriceListener) listener).onSelected(price);
                }
                // Dismisses even when no listener is set. Allowing state loss avoids an exception
                // if the state was already saved.
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.message_pricing_layout, null, false);
        binding.confirmButton.setOnClickListener(this);

        Bundle args = getArguments();
        // The arguments must be present and hold this key, or a NullPointerException follows.
        int[] prices = args.getIntArray("extra_prices");

        List<Integer> entries = new ArrayList<>(prices.length);
        for (int price : prices) {
            entries.add(price);
        }

        // The choice mode must be set before setItemChecked, which does nothing while the mode is
        // none.
        binding.listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        adapter = new PriceAdapter(entries);
        binding.listView.setAdapter(adapter);
        binding.listView.setItemChecked(0, true);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(binding.getRoot());

        return builder.create();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves all content to the view set on the dialog builder.
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    public static final class PriceViewHolder {
        public CheckedTextView label;
    }

    public final class PriceAdapter extends BaseAdapter {
        public List<Integer> prices;
        public CoinDrawable coinDrawable;

        public PriceAdapter(List<Integer> prices) {
            this.prices = prices;
            // One size serves as both the width and the height of the coin icon.
            int size = DimenUtils.dpToPx(getContext(), 16);
            this.coinDrawable = new CoinDrawable(getResources().getDrawable(R.drawable.ic_video_coins),
                    size,
                    size);
        }

        @Override
        public final int getCount() {
            // A null list shows as empty rather than throwing.
            return prices != null ? prices.size() : 0;
        }

        @Override
        public final Integer getItem(int position) {
            return prices.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Ids are positions, and hasStableIds declares them stable.
            return position;
        }

        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View v;
            PriceViewHolder holder;
            // Recycled rows reuse the holder stored in the tag, which avoids another inflate and
            // lookup.
            if (convertView == null) {
                holder = new PriceViewHolder();

                v = LayoutInflater.from(getContext()).inflate(R.layout.message_pricing_item, null);

                holder.label = v.findViewById(R.id.text1);

                v.setTag(holder);
            } else {
                v = convertView;
                holder = (PriceViewHolder) v.getTag();
            }

            int price = getItem(position);
            // For example, 20 shows "20" with the coin, while 0 shows the free string without it.
            boolean isCharged = price > 0;
            String priceText = isCharged ? String.valueOf(price) : getResources().getString(R.string.free);

            Drawable[] drawables = holder.label.getCompoundDrawables();
            // Only the left drawable changes, and the other three are kept. It is reset to null
            // for free rows because a recycled view may still carry the coin.
            holder.label.setCompoundDrawablesWithIntrinsicBounds(isCharged ? coinDrawable : null, drawables[1], drawables[2], drawables[3]);
            holder.label.setText(priceText);

            return v;
        }
    }

    public interface SelectionListener {
    }
}
