/*
 * Shows sticker categories as a tab strip above a ViewPager, with one page view per category, and
 * sends each tapped sticker to a paid or a free callback. Setting either listener starts loadData,
 * which picks the server category list or the bundled assets and passes the result to bindSticker.
 * bindSticker rebuilds the index-aligned fragments and emojiCategroies lists, which
 * EmojiPageAdapter reads by position. Unlocking runs from a page's click, through the gems check
 * and the unlock request, to refreshing the tab lock icons and all pages.
 */
package com.live.videochat.module.chat.footer.sticker;

import app.chat.main.constant.Actions;
import app.databinding2.ViewPagerTabsBaseBinding;
import app.account.AccountManager;
import app.account.SessionManager;
import app.peldario.material.AssetStickerSubscriber;
import app.peldario.material.CategoryMapper;
import app.peldario.material.StickerCatalogMapper;
import app.peldario.material.StickerManager;
import app.material.model.ItemListener;
import app.material.model.MaterialBundle;
import app.material.model.MaterialItem;
import app.ui.dialog2.OnItemClickListener;
import app.common.chat.util.AppContext;

import io.reactivex.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.chat.footer.sticker.help.EmojiTabView;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page made by createItemViews reports locked-category clicks back to this view through
 * onItemClick.
 */
public class EmojisView extends FrameLayout implements OnItemClickListener<VCProto.MaterialCategory>{

    /**
     * Used only when emojisPrice is 0; it gets the raw material and skips the send-permission
     * check.
     */
    public interface FreeEmojiListener{
        void onEmojiChosen(VCProto.Material material);
    }

    public ViewPagerTabsBaseBinding mBinding;

    public EmojiPageAdapter mAdapter;

    private CategoryTabListener mTabSelectedListener;

    /**
     * Receives items on the paid path only after AppContext.checkSendPermission passes; if it is
     * null, a permitted item is not sent anywhere.
     */
    public ItemListener iSendMessage;

    public FreeEmojiListener iCoinsEnoughSendEmojiListener;

    public String mTargetJid;

    public int emojisPrice = 0;//为0时通过免费表情回调发送

    public EmojisView(Context context) {
        super(context);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The price is copied into each item's level at tap time, so a new value applies to the next
     * tap without reloading categories.
     */
    public void setEmojisPrice(int emojisPrice) {
        this.emojisPrice = emojisPrice;
    }

    /**
     * Index-aligned with emojiCategroies: page i shows category i. createViews keeps both lists
     * the same size, and the adapter relies on that.
     */
    public List<EmojiPageView> fragments = new ArrayList<>();
    public List<MaterialBundle> emojiCategroies = new ArrayList<>();

    private EmojiPageView createItemViews() {
        EmojiPageView view = new EmojiPageView(getContext(), onStickerClickListener);
        view.setOnUnlockClickListener(this);
        return view;
    }

    /**
     * The lock icon reflects the account state at creation time; updateTabs refreshes it after an
     * unlock.
     */
    private TabLayout.Tab createTabs(VCProto.MaterialCategory category) {
        EmojiTabView tabView = new EmojiTabView(getContext());
        boolean inMaterialLocked = isLockEmojis(category);
        tabView.bindData(category.categoryIcon, inMaterialLocked);
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        tab.setCustomView(tabView);
        return tab;
    }

    /**
     * Clears the old tabs and pages first, so a repeated bindSticker replaces content rather than
     * appending to it.
     */
    private void createViews() {
        mBinding.tabLayout.removeAllTabs();
        fragments.clear();
        for (int i = 0; i < emojiCategroies.size(); i++) {
            fragments.add(createItemViews());
            mBinding.tabLayout.addTab(createTabs(emojiCategroies.get(i).category));
        }
    }

    private void init() {
        // Attaching to this FrameLayout makes the inflated layout its child, so the binding's
        // tabLayout and viewPager live inside this view.
        mBinding = (ViewPagerTabsBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_message_sticker, this, true);
        mAdapter = new EmojiPageAdapter();
        // Keeps up to two pages on each side of the current one alive, so nearby category pages
        // are not rebuilt on every swipe.
        mBinding.viewPager.setOffscreenPageLimit(2);
        mBinding.viewPager.setAdapter(mAdapter);
    }

    /**
     * Setting this listener also starts a category load, as setOnStickerClickListener does.
     */
    public void setiCoinsEnoughSendEmojiListener(FreeEmojiListener sendFreeEmojiListener) {
        this.iCoinsEnoughSendEmojiListener = sendFreeEmojiListener;
        loadData();
    }

    /**
     * With emojisPrice 5, the item's level becomes 5 and it is sent through iSendMessage only if
     * the permission check for mTargetJid passes. With price 0, the material goes straight to the
     * free callback.
     */
    public OnItemClickListener<MaterialItem> onStickerClickListener = item -> {
        if (emojisPrice != 0) {
            item.level = emojisPrice;
            if (AppContext.checkSendPermission(item, getContext(), mTargetJid)) {
                if (this.iSendMessage != null) {
                    this.iSendMessage.onItemChosen(item);
                }
            }
        } else {
            this.iCoinsEnoughSendEmojiListener.onEmojiChosen(item.material);
        }
    };

    public class EmojiPageAdapter extends PagerAdapter {

        public EmojiPageAdapter() {
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            EmojiPageView view = fragments.get(position);
            MaterialBundle bundle = emojiCategroies.get(position);
            // The lock state is worked out again each time a page is instantiated. After an
            // unlock, notifyDataSetChanged rebuilds the pages with the new state.
            // The page works out its own lock state from the category.
            view.bindData(bundle);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page,
            // which is how new categories and unlock results reach the pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * A null or empty list is ignored, so the current tabs and pages stay. With a single category
     * the tab strip is hidden.
     */
    public void bindSticker(List<MaterialBundle> categories) {
        if (null != categories && categories.size() > 0) {
            emojiCategroies.clear();
            emojiCategroies.addAll(categories);
            createViews();
            mAdapter.notifyDataSetChanged();
            mBinding.tabLayout.setVisibility(emojiCategroies.size() > 1?VISIBLE:GONE);
            // Listeners are attached only on the first bind, so later rebinds do not stack
            // duplicate listeners on the pager or the tab layout.
            if (mTabSelectedListener == null) {
                mTabSelectedListener = new CategoryTabListener(mBinding.viewPager);
                // The page-change listener selects the matching tab, and CategoryTabListener moves
                // the pager when a tab is chosen, keeping both in step.
                mBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));
                mBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
            }
        }
    }

    public class CategoryTabListener extends TabLayout.ViewPagerOnTabSelectedListener {
        public CategoryTabListener(ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The superclass call moves the pager to the tab's position. The loop then highlights
            // only the selected tab's content_bg, which each EmojiTabView built in createTabs
            // provides.
            super.onTabSelected(tab);
            int currentPosition = tab.getPosition();
            for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
                View tabView = mBinding.tabLayout.getTabAt(i).getCustomView();
                View imageView = tabView.findViewById(R.id.content_bg);
                if (currentPosition == i) {
                    imageView.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_bg_color));
                } else {
                    imageView.setBackgroundColor(getContext().getResources().getColor(R.color.sticker_tab_bg));
                }
            }
        }
    }

    /**
     * Each list the chosen observable emits goes to bindSticker, so tabs and pages are rebuilt
     * from it.
     */
    private void loadData() {
        StickerManager manager = StickerManager.getInstance();
        Context context = getContext();
        Observable<List<MaterialBundle>> observable;
        VCProto.MainInfoResponse config = SessionManager.getInstance().getMainInfo();
        // A status of 1 with, say, 3 categories takes the server path. A status of 1 with no
        // categories, a null config or any other status falls back to the bundled asset catalog.
        if (config != null && config.status == 1 && config.materialCategories.length != 0) {
            observable = Observable.just(config.materialCategories)
                    .map(new CategoryMapper(manager));
        } else if (config != null && config.status == 1 && config.materialCategories.length == 0) {
            observable = Observable.create(new AssetStickerSubscriber(manager, context))
                    .map(new StickerCatalogMapper(manager));
        } else {//默认
            observable = Observable.create(new AssetStickerSubscriber(manager, context))
                    .map(new StickerCatalogMapper(manager));
        }
        ImageBindingAdapter.subscribeNextOnly(observable, data -> {
            bindSticker(data);
        });
    }

    public void setOnStickerClickListener(ItemListener iSendMessage) {
        this.iSendMessage = iSendMessage;
        loadData();
    }

    @Override
    public void onItemClick(VCProto.MaterialCategory category) {
        // Without enough gems for the category price, only the coin dialog is shown and no request
        // is made.
        if (AccountManager.getInstance().hasGems(category.price)) {
            requestUnlockEmojisDetail(category);
        } else {
            AppContext.showCoinDialog(getContext());
        }
    }

    public void setTargetJid(String jid) {
        mTargetJid = jid;
    }

    private void requestUnlockEmojisDetail(VCProto.MaterialCategory category) {
        // The view must be hosted in a VideoChatActivity; bindToDestroy ties the request's
        // lifetime to that activity.
        VideoChatActivity context = (VideoChatActivity) getContext();
        RequestParams p = RequestParams.create()
                .put("action", Actions.UNLOCK_EMOJI)
                .put("id", String.valueOf(category.categoryId));
        ImageBindingAdapter.subscribeUntilDestroy(ApiProvider.requestVpbDeal(p), context.bindToDestroy(),
                response -> {
                    if (null != response && response.status == 1) {
                        // The account info must be stored before updateTabs, because isLockEmojis
                        // reads purchasedEmojis from it.
                        SessionManager.getInstance().setAccountInfo(response.accountInfo);
                        if (null != mAdapter) {
                            updateTabs();
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        UIHelper.showToast(getContext().getString(R.string.unfollow_fail));
                    }
                }, t -> UIHelper.showToast(getContext().getString(R.string.unfollow_fail)));
    }

    /**
     * Checks run in order: anchors never see locks, and a price of 0 is never locked. Missing
     * account data counts as locked; otherwise a category is locked unless its id was purchased.
     * Example: price 20, id 7, purchased [3, 7] gives unlocked.
     */
    private boolean isLockEmojis(VCProto.MaterialCategory category) {
        if (SessionManager.isCurrentUserAnchor())
            return false;
        if (category.price == 0)
            return false;
        if (null == SessionManager.getInstance().getAccountInfo() || null == SessionManager.getInstance().getAccountInfo().userAccount)
            return true;
        return !isContains(SessionManager.getInstance().getAccountInfo().userAccount.purchasedEmojis, category.categoryId);
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false.
     */
    private boolean isContains(int[] arrays, int value) {
        boolean flag = false;
        for (int i = 0; i < arrays.length; i++) {
            if (arrays[i] == value) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Tab i is assumed to belong to emojiCategroies entry i, as createViews built them in the same
     * order.
     */
    private void updateTabs() {
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            EmojiTabView tabView = (EmojiTabView) mBinding.tabLayout.getTabAt(i).getCustomView();
            tabView.updateEmojiLock(isLockEmojis(emojiCategroies.get(i).category));
        }
    }
}
