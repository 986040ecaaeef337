/*
 * Binds LanguageFontItems to the language header layout, attaching a click listener to each item
 * and showing the label in bold when the item is selected.
 */
package discovery.ui;

import com.live.videochat.india.R;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import com.live.videochat.module.home.ProfileEditCallbacks;
import app.chat.entry.ItemClickListener;
import app.databinding.ClickFrameTextBinding;
import app.viewmodel.LanguageFontItem;

public final class LanguageHeaderAdapter extends BaseItemAdapter<LanguageFontItem, ClickFrameTextBinding> {
    public ProfileEditCallbacks callback;

    public LanguageHeaderAdapter(ProfileEditCallbacks callback_) {
        callback = callback_;
    }

    @Override
    public long getItemId(LanguageFontItem languageFontItem) {
        // Ids come from the display name's hash, so two items with the same name share an id.
        return languageFontItem.displayName.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_header;
    }

    @Override
    public int getViewType() {
        return 35;
    }


    @Override
    public void bindItem(ItemViewHolder<ClickFrameTextBinding> holder, final LanguageFontItem languageFontItem) {
        super.bindItem(holder, languageFontItem);
        final ClickFrameTextBinding binding = holder.binding;
        binding.setVariable(49, new ItemClickListener(this, languageFontItem, 3));

        // The typeface is chosen only at bind time, so a change to selected shows only after the
        // item is rebound.
        if (languageFontItem.selected) {
            binding.label.setTypeface(languageFontItem.boldTypeface);
        } else {
            binding.label.setTypeface(languageFontItem.regularTypeface);
        }
    }
}
