/*
 * Shows one material category as swipeable pages of stickers, with a page indicator and a lock
 * banner. init inflates the layout into this view and wires a PageAdapter and the indicator to the
 * ViewPager. bindData copies the bundle's groups into data and builds one EmojiItemView per group.
 * It then notifies the adapter and the indicator. PageAdapter reads emojiItemViews and data by the
 * same index, so both lists are rebuilt together. Unlock clicks come to onClick, which swaps the
 * banner state and reports the bound category to the unlock listener.
 */
package com.live.videochat.module.chat.footer.sticker;

import android.content.Context;
import android.util.TimingLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import app.ui.dialog2.OnItemClickListener;
import com.live.videochat.utility.ViewAnimUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import app.databinding.BannerPagerBindingBase;
import app.format.GiftHelper;
import app.material.model.MaterialItem;
import app.material.model.MaterialBundle;

public class EmojiPageView extends FrameLayout implements OnClickListener{

  public final class PageAdapter extends PagerAdapter {

    @Override
    public final Object instantiateItem(ViewGroup parent, int position) {
      EmojiItemView emojiContentView = emojiItemViews.get(position);
      // The page is rebound every time the pager creates it, so the content always matches the
      // current data.
      emojiContentView.bindData(data.get(position));
      parent.addView(emojiContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return emojiContentView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
      // Only the view is detached. The instance stays in emojiItemViews and is reused if the page
      // is created again.
      container.removeView((View) object);
    }

    @Override
    public final int getCount() {
      // emojiItemViews has exactly one entry per group in data, so data.get(position) in
      // instantiateItem stays in range.
      return emojiItemViews.size();
    }

    // -2: no page keeps its position, so all pages are rebuilt on change
    @Override
    public final int getItemPosition(Object object) {
      return -2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as its key, so a plain identity check is
      // enough.
      return view == object;
    }
  }

  private PageAdapter mStickerAdapter;
  private BannerPagerBindingBase mDataBinding;
  private OnItemClickListener<MaterialItem> clickListener;
  /**
   * The list starts empty, so the pager shows no pages until bindData runs.
   */
  private List<EmojiItemView> emojiItemViews = new ArrayList<>();
  /**
   * This list is cleared and refilled in place on each bind, while emojiItemViews is replaced with
   * a new list.
   */
  private List<List<MaterialItem>> data = new ArrayList<>();
  private OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener;
  /**
   * Kept so that onClick can report which category the user unlocked.
   */
  private MaterialBundle materialCategory;

  public EmojiPageView(Context context, OnItemClickListener<MaterialItem> clickListener) {
    super(context);
    init(clickListener);
  }

  private void createViews(List<List<MaterialItem>>  items) {

    int pageCount = items.size();
    // Each bind builds new page views. Together with getItemPosition, this makes the pager drop
    // the old pages.
    emojiItemViews = new ArrayList<>();
    for (int i = 0; i < pageCount; i++) {
      EmojiItemView emojiContentView = new EmojiItemView(getContext(), clickListener);
      emojiItemViews.add(emojiContentView);
    }
  }

  public void bindData(final MaterialBundle categoryData) {

    // TimingLogger writes its splits only when VERBOSE logging is enabled for its tag.
    TimingLogger timings = new TimingLogger("LBE_D_TIME", "Emoji Page View:bindData");
    // A null bundle leaves the previous pages and banner as they were; the timings are still
    // dumped.
    if (categoryData != null) {
      materialCategory = categoryData;
      data.clear();
      timings.addSplit("01");
      data.addAll(categoryData.groups);
      timings.addSplit("01");
      createViews(data);
      timings.addSplit("01");
      // The views must already be built here so that getCount returns the new page count when the
      // pager re-queries it.
      mStickerAdapter.notifyDataSetChanged();
      // Tells the indicator the page count changed, so it redraws its dots.
      mDataBinding.indicator.getDataSetObserver().onChanged();
      timings.addSplit("01");

      // When locked, the badge and overlay show and the unlocked view hides; when unlocked, it is
      // the reverse.
      boolean isLocked = GiftHelper.isCategoryLocked(categoryData.category);
      mDataBinding.bannerContent.lockedBadge.setVisibility(isLocked ? VISIBLE : GONE);
      mDataBinding.bannerContent.lockedOverlay.setVisibility(isLocked
          ? VISIBLE
          : GONE);
      mDataBinding.bannerContent.unlockedView.setVisibility(isLocked
          ? GONE
          : VISIBLE);
      mDataBinding.bannerContent.unlockPriceText
          .setText(App.instance.getString(R.string.pay_coin_unlock, categoryData.category.price));
      // The overlay and the unlock button share this handler, but onClick acts only on a view
      // whose id is R.id.tv_unlock.
      mDataBinding.bannerContent.unlockButton.setOnClickListener(this);
      mDataBinding.bannerContent.lockedOverlay.setOnClickListener(this);
    }
    timings.dumpToLog();
  }

  public void init(OnItemClickListener<MaterialItem> clickListener) {
    this.clickListener = clickListener;
    mDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_sticker, this, true);
    mStickerAdapter = new PageAdapter();
    mDataBinding.viewPager.setAdapter(mStickerAdapter);
    // The indicator is bound after the adapter is set, so it reads the adapter's page count.
    mDataBinding.indicator.setViewPager(mDataBinding.viewPager);
  }

  @Override
  public void onClick(View view) {
    // These listeners are registered only by a bindData call with a non-null bundle, so
    // materialCategory is already set when this runs.
    if (view.getId() == R.id.tv_unlock) {
      ViewAnimUtils.fadeVisibility(mDataBinding.bannerContent.lockedOverlay, false);
      ViewAnimUtils.fadeVisibility(mDataBinding.bannerContent.unlockedView, true);

      // With no unlock listener, the click only changes the banner's visibility.
      if(getOnUnlockClickListener() != null){
        getOnUnlockClickListener().onItemClick(this.materialCategory.category);
      }
    }
  }
  /**
   * Same rebuild as bindData(MaterialBundle). When showUnlockButton is false, only the badge is
   * hidden and no click listeners are set; overlay and unlocked view visibility are left
   * untouched.
   */
  public void bindData(final MaterialBundle categoryData, boolean showUnlockButton) {
    if (categoryData != null) {
      materialCategory = categoryData;
      data.clear();
      data.addAll(categoryData.groups);
      createViews(data);
      mStickerAdapter.notifyDataSetChanged();
      mDataBinding.indicator.getDataSetObserver().onChanged();

      if(showUnlockButton){
        mDataBinding.bannerContent.lockedBadge
            .setVisibility(GiftHelper.isCategoryLocked(categoryData.category)
                ? VISIBLE
                : GONE);
        mDataBinding.bannerContent.unlockPriceText.setText(
            App.instance.getString(R.string.pay_coin_unlock, categoryData.category.price));
        mDataBinding.bannerContent.unlockButton.setOnClickListener(this);
        mDataBinding.bannerContent.lockedOverlay.setOnClickListener(this);
      }else{
        mDataBinding.bannerContent.lockedBadge
            .setVisibility(GONE);
      }
    }
  }


  public OnItemClickListener<VCProto.MaterialCategory> getOnUnlockClickListener() {
    return onUnlockClickListener;
  }

  public void setOnUnlockClickListener(
      OnItemClickListener<VCProto.MaterialCategory> onUnlockClickListener) {
    this.onUnlockClickListener = onUnlockClickListener;
  }
}
