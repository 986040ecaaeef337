/*
 * Lists languages for the user to pick from. The first row is "system language", built from the
 * active locale, followed by one row per entry of the settings language array. The adapter marks
 * the row at selectedIndex with a checked radio button. A click goes to LanguageItemClickListener,
 * which updates both the adapter and this dialog and then calls back through the listener.
 * Cancelling clears the listener, so later clicks no longer reach the greet screen.
 */
package com.live.videochat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.LocaleSetter;
import com.live.videochat.utility.UIHelper;

import app.databinding2.ListDialogBindingBase;

import util.CountryFlags;
import java.util.ArrayList;
import java.util.List;

public class LanguageDialog extends SafeDialogFragment {
    /**
     * When null, an item click only moves the check mark and saves the index, and the dialog stays
     * open.
     */
    public OnLanguageSelectedListener listener;
    /**
     * Index into the list built in onCreateView, where 0 is the system-language row. An index at
     * or past the list size makes onCreateView dismiss the dialog.
     */
    public int selectedIndex = 0;

    /**
     * The interface has no methods. LanguageItemClickListener casts the listener to GreetActivity
     * to call back, so any other implementation fails that cast.
     */
    public interface OnLanguageSelectedListener {
    }

    public final class LanguageAdapter extends BaseAdapter {
        public List<String[]> languages;
        /**
         * The row index shown as checked. getView compares every row against it, so a change needs
         * notifyDataSetChanged to redraw the rows.
         */
        public int selectedPosition = 0;

        public final class LanguageViewHolder {
            public TextView nameView;
            public RadioButton radioButton;
        }

        public LanguageAdapter(List<String[]> list) {
            this.languages = list;
        }

        @Override
        public final int getCount() {
            List<String[]> list = this.languages;
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public final Object getItem(int i) {
            return this.languages.get(i);
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        /**
         * The ids are the positions themselves, which stay stable only while the list is not
         * changed.
         */
        @Override
        public final boolean hasStableIds() {
            return true;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            LanguageViewHolder languageViewHolder;
            // A recycled row reuses the holder stored in its tag, which skips inflation and both
            // id lookups.
            if (view == null) {
                languageViewHolder = new LanguageViewHolder();
                view = LayoutInflater.from(LanguageDialog.this.getContext()).inflate(R.layout.item_language, (ViewGroup) null);
                languageViewHolder.nameView = (TextView) view.findViewById(R.id.tv_name);
                // The radio id comes from the net.garrimex R class, so item_language must use that
                // id.
                languageViewHolder.radioButton = (RadioButton) view.findViewById(net.garrimex.R.id.radio);
                view.setTag(languageViewHolder);
            } else {
                languageViewHolder = (LanguageViewHolder) view.getTag();
            }
            // Index 1 is the display name. Index 0 holds the language code that the click listener
            // sends.
            String name = this.languages.get(i)[1];
            languageViewHolder.nameView.setText(name);
            boolean checked = true;
            if (this.selectedPosition != i) {
                checked = false;
            }
            languageViewHolder.radioButton.setChecked(checked);
            return view;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogStyle();
        ListDialogBindingBase languageListBaseBinding = (ListDialogBindingBase) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_greet_language_chose_list, null, false);
        List arrayList = new ArrayList();
        String string = getString(R.string.system_language);
        // The system row carries the active locale's language code, so choosing it sends that code
        // like any other row.
        arrayList.add(new String[]{LocaleSetter.getInstance().getActiveLocale().getLanguage(), string});
        // Entries are "code|display name"
        for (String entry : getResources().getStringArray(R.array.setting_languages)) {
            // For example, "hi|Hindi" becomes {"hi", "Hindi"}. An entry with no | throws
            // ArrayIndexOutOfBoundsException when [1] is read.
            arrayList.add(new String[]{entry.split("\\|")[0], entry.split("\\|")[1]});
        }
        if (this.selectedIndex >= arrayList.size()) {
            dismiss();
        } else {
            LanguageAdapter languageAdapter = new LanguageAdapter(arrayList);
            languageAdapter.selectedPosition = this.selectedIndex;
            languageListBaseBinding.listView.setAdapter(languageAdapter);
            languageListBaseBinding.listView.setOnItemClickListener(new LanguageItemClickListener(this, languageAdapter, arrayList));
        }
        languageListBaseBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageDialog.this.dismiss();
            }
        });
        // Cancelling by back press or outside tap drops the listener. The close icon above
        // dismisses without clearing it.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                LanguageDialog.this.listener = null;
            }
        });
        return languageListBaseBinding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen width minus 30dp on each side; the height wraps the content. If
            // 30dp is 90px on a 1080px screen, the width is 900px.
            dialog.getWindow().setLayout(UIHelper.getScreenWidth(App.instance) - (CountryFlags.dpToPx(30.0f) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
