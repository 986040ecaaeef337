/*
 * Adapts a list of chat messages for an AdapterView, building a new row on every call. The message
 * type selects one of four holder classes, the holder binds the message into its views, and the
 * holder's root layout becomes the row.
 */
package app.chat.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.chat.message.view2.BaseLayoutView;
import app.chat.message.view2.EvaluationView;
import app.chat.message.view2.LeftMessageHolder;
import app.chat.message.view2.MiddleMessageHolder;
import app.chat.message.view2.RightMessageHolder;
import app.chat.message.model.ChatMenuItem;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<ChatMenuItem> messages;

    public MessageAdapter(Context ctx,ArrayList<ChatMenuItem> mList){
        this.context = ctx;
        this.messages = mList;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All rows report one view type, even though they come from different holder classes.
     */
    @Override
    public int getViewTypeCount() { //it helps in recycling the view
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call builds and binds a new holder whatever row was
        // shown there before.
        ChatMenuItem menuItem = messages.get(position);

        // views used for holder
        BaseLayoutView layoutHolder = null;

        // messageType 10 gives an evaluation row, 1 a left row and 0 a right row. Any other value
        // gives a middle row.
        if (10 == menuItem.messageType) {
            layoutHolder = new EvaluationView(context,menuItem);
        } else if (1 == menuItem.messageType) {
            layoutHolder = new LeftMessageHolder(context, menuItem);
        } else if (0 == menuItem.messageType) {
            layoutHolder = new RightMessageHolder(context, menuItem);
        } else {
            layoutHolder = new MiddleMessageHolder(context, menuItem);
        }

        // Binding happens before rootLayout is returned, so the row arrives already filled with
        // the message's content.
        layoutHolder.bindData();

        return layoutHolder.rootLayout;
    }


    /**
     * Returns false even when messages has no entries; getCount still returns 0 in that case.
     */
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
     * Rows are reported as disabled, so the list does not treat them as selectable or clickable
     * items.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
