/*
 * Lists the FAQs of one section as RecyclerView cards showing title, date and image. The
 * constructor loads the section from a new FAQ store; when the store is not ready the list is
 * null, getItemCount reports zero and nothing is bound. Each bound card records its FAQ publishId
 * on the holder and gets a FaqClickListener holding this adapter and that holder.
 */
package app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miraro.chatbot.db.model.Faq;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chat.message.util.Logger;
import app.chat.message.util.ResourceUtils;
import elva.sdk.storage.PushServiceGuard;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FaqListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ChatListFragment fragment;
    public PushServiceGuard faqStore;
    public List<Faq> faqs = new ArrayList<>();

    public FaqListAdapter(Context context, String faqSectionTitle, String faqSectionID,
                          ChatListFragment fragment) {

        this.context = context;
        this.fragment = fragment;
        faqStore = new PushServiceGuard();
        // Within this class the list is read only here, so later store changes appear only in a
        // newly built adapter.
        faqs = faqStore.isReady() ? faqStore.dao.getFaqs(faqSectionID) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FaqViewHolder mHolder = (FaqViewHolder) holder;

        if (faqs != null) {
            View mCardView = mHolder.mCardView;
            mHolder.mTitleView.setText(faqs.get(position).title);

            // date holds milliseconds since the epoch as decimal text, formatted in the device
            // time zone; for example "86400000" gives 1970-01-02 in UTC. A non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            if (!faqs.get(position).date.isEmpty()) {

                TextView mDateView = mHolder.mDateView;
                long time = Long.parseLong(this.faqs.get(position).date);
                mDateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
            } else {
                // An empty date clears the text, since a recycled holder may still show the
                // previous row's date.
                mHolder.mDateView.setText("");
            }

            String imageUrl = faqs.get(position).imageUrl;
            if (!this.faqs.get(position).imageUrl.isEmpty()) {

                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        // Caching on disk and in memory lets a card scrolled back into view reuse
                        // the downloaded image; any exception from the loader is logged and the
                        // card keeps whatever it showed.
                        DisplayImageOptions.Builder imageLoaderOptionsBuilder = new DisplayImageOptions.Builder();
                        imageLoaderOptionsBuilder.cacheOnDisk(true);
                        imageLoaderOptionsBuilder.cacheInMemory(true);
                        DisplayImageOptions imageLoaderOptions = imageLoaderOptionsBuilder.build();

                        ImageLoader.getInstance()
                                .displayImage(imageUrl, mHolder.imageView, imageLoaderOptions, null);
                    } catch (Exception e) {
                        Logger.getInstance().log(" ChatMainFragment RecyclerViewAdapter " + "DisplayImageOptions .err:" + e.getMessage());
                    }
                }

                if (!this.faqs.get(position).date.isEmpty()) {
                    TextView mDateView = mHolder.mDateView;
                    long time = Long.parseLong(this.faqs.get(position).date);
                    mDateView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
                }
            } else {
                // Cards without an image clear the drawable so a recycled holder does not keep
                // another FAQ's picture.
                mHolder.imageView.setImageDrawable(null);
            }

            // faqId is refreshed on every bind, so a recycled holder carries the id of the row it
            // currently shows.
            mHolder.faqId = faqs.get(position).publishId;
            mCardView.setOnClickListener(new FaqClickListener(this, mHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int paramInt) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(ResourceUtils.getResourceId(context, "layout",
                        "ab__op_list_item_card_main"),
                        viewGroup,
                        false);
        // A null inflation result is only logged; the holder is still built from it.
        if (view == null) {
            Logger.getInstance().log("111 222 RecyclerViewAdapter.onCreateViewHolder .view is null.");
        }
        return new FaqViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return faqs == null ? 0 : faqs.size();
    }

    /**
     * Looks up the card's title, date and image views by resource name once per holder, so binding
     * does not search the hierarchy again.
     */
    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final View mCardView;
        public final TextView mTitleView;
        public final TextView mDateView;
        public final ImageView imageView;
        public String faqId;

        public FaqViewHolder(View view) {
            super(view);
            mCardView = view;
            mTitleView = (TextView) view.findViewById(
                    ResourceUtils.getResourceId(view.getContext(), "id", "elva_card_title"));
            mDateView = (TextView) view.findViewById(
                    ResourceUtils.getResourceId(view.getContext(), "id", "elva_card_date"));
            imageView = (ImageView) view.findViewById(
                    ResourceUtils.getResourceId(view.getContext(), "id", "elva_card_img"));
        }
    }
}
