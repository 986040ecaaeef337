/*
 * Binds one ReplyItem row with a review status label and forwards taps on the row to the listener
 * with that item. The label's text, color and visibility come from the item's status.
 */
package app.peldario.reply.dialog;

import app.databinding2.ChoiceRowBindingBase;
import app.discovery.callback.ItemClickListener;

import app.ui.dialog2.multitype.binder.BaseBindingBinder;
import app.adapter.BindingHolder;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.App;
import com.live.videochat.india.R;

public class ReviewStatusAdapter extends BaseBindingBinder {
    public ItemClickListener listener;

    public ReviewStatusAdapter(ItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reply;
    }

    @Override
    public int getVariableId() {
        return 34;
    }

    @Override
    public BindingHolder<ChoiceRowBindingBase> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return (BindingHolder<ChoiceRowBindingBase>) super.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void bindItem(BindingHolder holder, Object item) {
        // The cast assumes this binder is registered for ReplyItem rows; any other item throws
        // ClassCastException.
        bindItem(holder, (ReplyItem) item);
    }

    public void bindItem(BindingHolder<ChoiceRowBindingBase> holder, ReplyItem dataBean) {
        ViewDataBinding binding = holder.binding;
        // Variable 34, the same id that getVariableId returns, carries the item, and
        // executePendingBindings applies it at once. Variable 50 receives the click listener.
        binding.setVariable(34, dataBean);
        binding.executePendingBindings();
        ChoiceRowBindingBase itemBinding = holder.binding;
        itemBinding.setVariable(50, (View.OnClickListener) view -> {
            if (listener != null) {
                listener.onItemClick(dataBean);
            }
        });
        // Each handled case sets the label explicitly, so a recycled row does not keep the
        // previous item's text or color. Statuses -1 and 0 both show the rejected text, 1 shows
        // the in-progress text, and 2 hides the label. Any other value leaves the label as the
        // previous bind left it.
        switch (dataBean.status) {
            case -1:
            case 0:
                itemBinding.valueText.setText(App.instance.getResources().getString(R.string.reply_review_rejected));
                itemBinding.valueText.setTextColor(Color.parseColor("#FFFE2A3A"));
                itemBinding.valueText.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemBinding.valueText.setText(App.instance.getResources().getString(R.string.reply_review_on_progress));
                itemBinding.valueText.setTextColor(Color.parseColor("#FFFF772F"));
                itemBinding.valueText.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemBinding.valueText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
