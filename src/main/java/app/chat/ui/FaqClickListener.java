/*
 * Click handler for a FAQ row that logs the tap and, when the adapter still holds a list fragment,
 * has that fragment's activity run a FaqContentLoader for the row's FAQ id on the UI thread.
 */
package app.chat.ui;

import android.view.View;

import app.chat.message.util.Logger;
import app.common.text.StringHelper;
import app.daltelio.util.ChatMqttClient;
public class FaqClickListener implements View.OnClickListener {

    public final FaqListAdapter.FaqViewHolder faqItem;
    public final FaqListAdapter fragment;

    public FaqClickListener(FaqListAdapter fragment, FaqListAdapter.FaqViewHolder faqItem) {
        this.fragment = fragment;
        this.faqItem = faqItem;
    }

    @Override
    public void onClick(View v) {
        Logger.getInstance().log(StringHelper.newBuilder(" ChatMainFragment RecyclerViewAdapter onBindViewHolder setOnClickListener.FAQId:")
                .append(faqItem.faqId)
                .append(",listFragment is null:")
                .append(fragment.fragment == null).toString());

        // When the adapter's fragment is null, the click is only logged.
        ChatListFragment cfragment = fragment.fragment;
        if (cfragment != null) {
            String faqId = faqItem.faqId;
            // The loader gets the FAQ id and the URL that ChatMqttClient builds from the same id.
            cfragment.getActivity().runOnUiThread(new FaqContentLoader(cfragment,faqId,null,ChatMqttClient.getFaqUrl(faqId)));
        }
    }
}
