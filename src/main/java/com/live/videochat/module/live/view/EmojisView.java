/*
 * Shows emoji material bundles as pages, one tab per bundle. reload() copies the bundles, then
 * rebuilds one EmojiPageView and one custom tab per bundle. It also refreshes a pager whose page
 * and selected tab follow each other. Item taps inside any page are forwarded to the click
 * listener held by the base widget. The unlock listener has to be set before the first reload(),
 * because it is copied into the adapter only when the adapter is created.
 */
package com.live.videochat.module.live.view;

import support.binding.BindingInflater;

import app.adapter.BasePagerAdapter;
import com.live.videochat.utility.ImageLoader;
import app.account.AccountManager;
import app.databinding2.TabPagerBinding2;
import app.databinding2.TabVideoEmojiBinding;
import app.live.call.callback.AppUtils;
import app.material.model.MaterialBundle;
import app.material.model.MaterialItem;
import app.ui.dialog2.OnItemClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.footer.sticker.EmojiPageView;

import java.util.ArrayList;
import java.util.List;

public class EmojisView extends AbsWidgetView<MaterialItem, TabPagerBinding2> implements View.OnClickListener {
    public EmojiPagerAdapter adapter;
    /**
     * Kept index-aligned with fragments and the tabs, since createViews adds one of each per
     * bundle.
     */
    public List<MaterialBundle> data = new ArrayList<>();
    public List<EmojiPageView> fragments = new ArrayList<>();

    /**
     * Shared by every page, so a tap in any page reaches whatever clickListener is set at that
     * moment.
     */
    public OnItemClickListener<MaterialItem> defaultItemClickListener = new OnItemClickListener<MaterialItem>() {
        @Override
        public void onItemClick(MaterialItem item) {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        }
    };

    /**
     * Read only once, when reload() first builds the adapter, so setting it later has no effect on
     * the pages.
     */
    public OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;

    public EmojisView(Context context) {
        super(context);
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_emojis;
    }

    @Override
    public void initView() {
        // Taps on the touch area go to this view's onClick.
        binding.touchArea.setOnClickListener(this);
    }

    public void setOnUnlockClickListener(OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener) {
        this.onUnlockClickListener = onUnlockClickListener;
    }

    private EmojiPageView createItemViews() {
        return new EmojiPageView(getContext(), defaultItemClickListener);
    }

    /**
     * Each tab gets its own inflated view, tagged with its bundle, and its badge is shown only
     * while the bundle's category is locked.
     */
    private TabLayout.Tab createTabs(MaterialBundle option) {
        TabVideoEmojiBinding tabVideoEmojiBinding = BindingInflater.inflate(LayoutInflater.from(getContext()), R.layout.tab_video_emoji, null, false);

        tabVideoEmojiBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabVideoEmojiBinding.setAvatarUrl(option.category.categoryIcon);
        tabVideoEmojiBinding.badgeView.setVisibility(AppUtils.isMaterialLocked(option.category) ? View.VISIBLE : View.GONE);
        ImageLoader.with(tabVideoEmojiBinding.getRoot())
                .load(option)
                .into(tabVideoEmojiBinding.avatarView);

        tabVideoEmojiBinding.getRoot().setTag(option);

        return binding.tabs
                .newTab()
                .setCustomView(tabVideoEmojiBinding.getRoot());
    }

    public void reload(List<MaterialBundle> mData) {
        // The first reload creates the adapter and links pager and tabs in both directions. Pager
        // swipes select a tab, and tab taps set the pager page.
        if (adapter == null) {
            adapter = new EmojiPagerAdapter();
            adapter.unlockClickListener = onUnlockClickListener;
            binding.pager.setAdapter(adapter);
            binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
            binding.tabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.pager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        // Tabs and divider appear only for two or more bundles. For null input both are hidden,
        // and the previous pages and data stay as they were.
        binding.tabs.setVisibility((mData != null && mData.size() > 1) ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility((mData != null && mData.size() > 1) ? View.VISIBLE : View.GONE);
        if (mData != null) {
            // The caller's list is copied into data, so later changes to that list don't change
            // the pages.
            data.clear();
            data.addAll(mData);
            createViews(data);
            adapter.notifyDataSetChanged();
        }
    }

    private void createViews(List<MaterialBundle> datas) {
        // Every tab and page view is discarded and rebuilt, so each reload creates new
        // EmojiPageView instances.
        binding.tabs.removeAllTabs();
        fragments.clear();
        for (MaterialBundle option : datas) {
            fragments.add(createItemViews());
            binding.tabs.addTab(createTabs(option));
        }
    }


    /**
     * Rebinds the pages through the adapter, then refreshes the tab lock icons.
     */
    public void updateView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateTabLockView();
    }

    private void updateTabLockView() {
        if (binding.tabs.getTabCount() > 0) {
            VCProto.UserAccount account = AccountManager.getInstance().getUserAccount();
            boolean unlocked;
            // Lock icons are updated only when the account exists and has at least one purchased
            // emoji. Otherwise the tabs keep their current icons.
            if (account != null && account.purchasedEmojis != null && account.purchasedEmojis.length > 0) {
                unlocked = true;
            } else {
                unlocked = false;
            }
            if(unlocked) {
                for (int i = 0; i < binding.tabs.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabs.getTabAt(i);
                    if (tab != null && tab.getCustomView() != null) {
                        Object tag = tab.getCustomView().getTag();
                        if (tag != null) {
                            View ivTabLock = tab.getCustomView().findViewById(R.id.iv_tab_lock);
                            if (ivTabLock != null) {
                                VCProto.MaterialCategory category = tag instanceof VCProto.MaterialCategory ? ((VCProto.MaterialCategory) tag) : null;
                                ivTabLock.setVisibility(AppUtils.isMaterialLocked(category) ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    public class EmojiPagerAdapter extends BasePagerAdapter {
        public OnItemClickListener<VCProto.MaterialCategory> unlockClickListener;

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view is taken from fragments, and it is bound to its bundle again each time
            // it is instantiated.
            EmojiPageView emojiPageView = fragments.get(position);
            emojiPageView.bindData(data.get(position));
            emojiPageView.setOnUnlockClickListener(unlockClickListener);
            container.addView(emojiPageView);
            return emojiPageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view is only detached here. It stays in fragments and is reused until the
            // next reload.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE: pages are rebuilt on every data change
            return -2;
        }
    }
}
