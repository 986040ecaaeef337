/*
 * Handles a tap on a row of LanguageDialog's list. It checks that row and records it in the
 * dialog. If the dialog has a callback, it also reports the choice and closes the dialog.
 */
package app.dialog.feedback;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * 这是LanguageDialog中，对于选择语言时的点击事件监听类
 */
public class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    public final LanguageDialog parent;
    public final LanguageDialog.LanguageAdapter adapter;
    public final List items;

    public LanguageItemClickListener(LanguageDialog parent, LanguageDialog.LanguageAdapter adapter, List items) {
        this.parent = parent;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent1, View view, int position, long id) {
        // The clicked row is checked, and the dialog keeps it as its own selection.
        adapter.selectedIndex = position;
        // notifyDataSetChanged redraws the rows, so the old radio button unchecks and the new one
        // checks.
        adapter.notifyDataSetChanged();
        parent.selectedIndex = position;
        if (parent.callback != null) {
            // The pair at the tapped position gives the code at index 0 and the display name at
            // index 1.
            parent.callback.onLanguageSelected(adapter.getItem(position)[0], adapter.getItem(position)[1], position);
            parent.dismiss();
        }
    }

}
