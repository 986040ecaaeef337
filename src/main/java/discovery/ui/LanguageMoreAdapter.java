/*
 * Binds TypefaceOptions to the more-languages layout, attaching a click listener and setting the
 * title in bold when the option is selected.
 */
package discovery.ui;

import com.live.videochat.india.R;

import adapter.BaseItemAdapter;
import adapter.ItemViewHolder;
import com.live.videochat.module.home.ProfileEditCallbacks;
import app.chat.entry.ViewActionListener;
import app.databinding.PageViewModelBinding;
import app.viewmodel.TypefaceOption;

public final class LanguageMoreAdapter extends BaseItemAdapter<TypefaceOption, PageViewModelBinding> {
    public ProfileEditCallbacks callback;

    public LanguageMoreAdapter(ProfileEditCallbacks callback_) {
        callback = callback_;
    }

    @Override
    public long getItemId(TypefaceOption option) {
        // Every option gets this same id, so ids do not tell options apart.
        return 3357525;//"more".hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_more;
    }

    @Override
    public int getViewType() {
        return 35;
    }


    @Override
    public void bindItem(ItemViewHolder<PageViewModelBinding> holder, final TypefaceOption option) {
        super.bindItem(holder, option);
        final PageViewModelBinding binding = holder.binding;
        binding.setVariable(49, new ViewActionListener(this, option, 2));

        // Selected is read only here, so the title's typeface changes only on the next bind.
        if (option.selected) {
            binding.titleText.setTypeface(option.boldTypeface);
        } else {
            binding.titleText.setTypeface(option.regularTypeface);
        }
    }
}
