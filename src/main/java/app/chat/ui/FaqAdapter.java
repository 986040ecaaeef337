/*
 * Adapts a list of FAQ records for an AdapterView, building a fresh row on every call from a
 * layout looked up by name. Each row shows the record's title and opens it through a click
 * listener on its inner layout, since the adapter itself reports every row as disabled.
 */
package app.chat.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.message.util.ResourceUtils;
import app.chat.message.view2.FaqClickListener;
import app.chat.message.view2.FaqItem;
import com.miraro.chatbot.db.model.AbstractFaq;

import java.util.List;

public class FaqAdapter extends BaseAdapter {

    public Context context;

    public List<? extends AbstractFaq> faqs;

    public FaqAdapter(Context context,List<? extends AbstractFaq> faqs){
        this.context = context;
        this.faqs = faqs;
    }

    @Override
    public int getCount() {
        return faqs.size();
    }

    @Override
    public Object getItem(int position) {
        return faqs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row's type equals its position, so no row's view is offered for reuse by another; the
     * max keeps the count at least 1 when the list is empty, since an AdapterView needs one or
     * more types.
     */
    @Override
    public int getViewTypeCount() { //it helps in recycling the view
        return Math.max(1, faqs.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored; a new FaqItem and view tree are built on every call.
        AbstractFaq faq = faqs.get(position);
        FaqItem faqItem = new FaqItem(context,faq);

        int resourceId = ResourceUtils.getResourceId(faqItem.context, "layout", "ab__faq_list");

        LinearLayout holder = new LinearLayout(faqItem.context);

        LayoutInflater inflater =(LayoutInflater) faqItem.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is true, so the inflated layout becomes a child of holder and the ids below
        // are searched inside it.
        inflater.inflate(resourceId,holder,true);

        RelativeLayout layout = (RelativeLayout) holder.findViewById(ResourceUtils.getResourceId(faqItem.context,"id","ab__faq_list_rl"));

        TextView textView = (TextView) holder.findViewById(ResourceUtils.getResourceId(faqItem.context,"id","ab__faq_list_tv"));
        textView.setText(faqItem.faq.title);

        // FaqClickListener here is the imported class from app.chat.message.view2, which shadows
        // the same-named class in this package.
        layout.setOnClickListener(new FaqClickListener(faqItem));

        return holder;
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Disabled rows are not clickable as list items, so taps reach only the listener set on the
     * inner layout.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
