/*
 * Lets the user choose a greeting language from a list whose first row is the current locale's
 * language, labelled as the system language, followed by the code and name pairs from the
 * setting_languages array. The row at selectedIndex starts checked. A tap goes through
 * LanguageItemClickListener, which updates both the adapter's and this dialog's selectedIndex and
 * reports the choice to callback. The close icon dismisses the dialog, and cancelling it clears
 * callback.
 */
package app.dialog.feedback;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ListDialogBindingBase;
import app.call.connect.VideoChatDialog;
import app.util2.DpUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.LocaleSetter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择打招呼语言的对话框
 */
public class LanguageDialog extends VideoChatDialog {

    public int selectedIndex = 0;         // 默认选中第一个
    /**
     * Set by the caller before the dialog is shown; while it is null, a tap only moves the check
     * and the dialog stays open.
     */
    public LanguageSelectedListener callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();
        final ListDialogBindingBase binding = (ListDialogBindingBase) DataBindingUtil.inflate(inflater, R.layout.dialog_greet_language_chose_list, null, false);
        ArrayList<String[]> selectedList = new ArrayList<>();
        String systemLanguage = getString(R.string.system_language);
        // Row 0 pairs the locale's language code with the localized system_language label.
        selectedList.add(new String[]{LocaleSetter.getInstance().getLocale().getLanguage(), systemLanguage});
        for (String item : getResources().getStringArray(R.array.setting_languages)) {
            // Each array entry must hold a code and a name separated by "|", and it is split into
            // {code, name}. The pattern is escaped because split takes a regular expression, in
            // which a bare | matches the empty string.
            selectedList.add(new String[]{item.split("\\|")[0], item.split("\\|")[1]});
        }

        if (selectedIndex >= selectedList.size()) {
            // 如果选中的下标比列表的还要多，为了安全起见，仍然关闭dialog
            dismiss();
        } else {
            LanguageAdapter languageAdapter = new LanguageAdapter(selectedList);
            // The adapter keeps its own copy of the index, which it uses to check the radio
            // button.
            languageAdapter.selectedIndex = selectedIndex;
            binding.listView.setAdapter(languageAdapter);
            binding.listView.setOnItemClickListener(new LanguageItemClickListener(LanguageDialog.this, languageAdapter, selectedList));
        }

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon dismisses the dialog directly; dismiss() does not fire the cancel
                // listener below, so callback is kept.
                dismiss();
            }
        });

        // 取消该dialog后，将引用的callback置空
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback = null;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The width is the screen width minus 30dp on each side, the same rule the other
            // dialogs here use.
            int width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx( 30) * 2;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public class LanguageAdapter extends BaseAdapter {

        public List<String[]> items;
        public int selectedIndex = 0;

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public LanguageAdapter(List<String[]> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list yields an empty adapter.
            return items != null ? items.size() : 0;
        }

        @Override
        public String[] getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Rows are recycled: a new row is inflated and its views cached in an ItemHolder tag
            // only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_language, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.radioButton = (RadioButton) convertView.findViewById(R.id.radio);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            // Index 1 of the pair is the display name; index 0, the code, is only passed on
            // through the click listener.
            String name = getItem(position)[1];
            holder.nameView.setText(name);
            // The check is reset on every bind because a recycled row keeps the previous row's
            // state; only the row at selectedIndex ends up checked.
            holder.radioButton.setChecked(selectedIndex == position);
            return convertView;
        }

        public class ItemHolder {
            public TextView nameView;
            public RadioButton radioButton;
        }
    }

    public interface LanguageSelectedListener {
        /**
         * Receives the language code, its display name and the row index of the chosen row.
         */
        void onLanguageSelected(String language, String displayLanguage, int index);
    }
}
