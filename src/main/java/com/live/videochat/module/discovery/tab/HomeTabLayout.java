/*
 * Shows a grid of language tabs that folds to a fixed number of rows, ending in a "more" cell when
 * items overflow, and unfolds to show every language. initData builds both the full list and the
 * folded list from the tab items and selects the first item. It then sets the host fragment's
 * content margin and loads the adapter. Clicking a language updates the selection flags across the
 * full list and reports the choice to the host. Clicking the "more" cell or the shadow, or calling
 * fold or unfold, flips headerOpen. That swaps the adapter list, fades the shadow and animates the
 * grid height. setHomeTabInterface must be called before initData for the first selection and the
 * margin to reach the host.
 */
package com.live.videochat.module.discovery.tab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.ui.BaseFragment;
import app.config.AppConfig;
import app.databinding2.BaseRecyclerBinding;
import app.databinding2.MatchHomeBinding;
import app.match.ui.HotAnchorFragment;
import app.discovery.adapter.LanguageHeaderBinder;
import app.discovery.adapter.LanguageMoreBinder;
import app.discovery.callback.ItemClickListener;
import app.ui.typeface.FontConfig;
import app.discovery.model.FontPair;
import app.discovery.model.LanguageItem;
import app.home.tabconfig.TabItem;
import app.util.DeviceUtils;
import support.binding.BindingInflater;
import app.ui.dialog2.multitype.adapter.MultiTypeAdapter;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeTabLayout extends ConstraintLayout implements ItemClickListener {
    public BaseRecyclerBinding binding = null;
    /**
     * True while the full list is shown. Every fold or unfold goes through switchHeader, which
     * flips this flag and rebuilds the view state from it.
     */
    public AtomicBoolean headerOpen = new AtomicBoolean(false);
    /**
     * Folded grid height in pixels. initData and updateLayoutParams overwrite this default, and
     * animateLayout never lets the grid shrink below it.
     */
    public int minHeight = DeviceUtils.getDimenPixelSize(84);//两行
    public int spanSize = 4;
    public int defaultLine = 2;
    /**
     * Holds every language item, while dataFold holds only the folded subset plus moreItem when
     * there is overflow.
     */
    public List<Object> languages = new ArrayList<>();
    public List<Object> dataFold = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public ValueAnimator valueAnimator;
    public LanguageItem selectedLanguageItem;
    /**
     * Stays null when every language fits in the folded rows, which is why onItemClick checks it
     * first.
     */
    public FontPair moreItem;
    /**
     * Wherever this listener is used it is cast to HotAnchorFragment, so the host passed in must
     * be that fragment.
     */
    public HomeTabListener homeTabInterface;

    public HomeTabLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = (BaseRecyclerBinding) BindingInflater.inflate(LayoutInflater.from(context), R.layout.layout_home_tab, this, true);
        initRecycleView();
    }

    private void initRecycleView() {
        adapter = new MultiTypeAdapter(new ArrayList<>());
        adapter.register(LanguageItem.class, new LanguageHeaderBinder(this));
        adapter.register(FontPair.class, new LanguageMoreBinder(this));
        adapter.setHasStableIds(true);

        // With no item animator, list swaps show at once and only the height animation runs.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);

        // The shadow is shown only while the grid is open, so a tap on it folds the grid.
        binding.shadow.setOnClickListener(v -> {
            if (headerOpen.get()) {
                switchHeader();
            }
        });
    }

    public void initData(TabItem[] items, FontConfig fontConfig) {
        // Each row counts as getDimenPixelSize(42), so a font config with two rows gives twice
        // that height.
        minHeight = fontConfig.rowCount * DeviceUtils.getDimenPixelSize(42);
        spanSize = fontConfig.columnCount;
        defaultLine = fontConfig.rowCount;
        GridLayoutManagerWrapper wrapper = new GridLayoutManagerWrapper(getContext(), spanSize);
        binding.recyclerView.setLayoutManager(wrapper);

        Typeface blackFont = fontConfig.blackTypeface;
        Typeface mediumFont = fontConfig.mediumTypeface;

        // When folded with too many items, the last slot is left for the "more" item
        int size = items.length > defaultLine * spanSize ? defaultLine * spanSize - 1 : items.length;

        // The first size items also go into dataFold. For example, with 2 rows and 4 columns there
        // are 8 slots. With 10 items, size is 7, so items 0 to 6 are folded in and moreItem
        // becomes the eighth cell. With exactly 8 items, all 8 are folded in and there is no
        // "more" cell.
        for (int i = 0; i < items.length; i++) {
            LanguageItem languageItem = new LanguageItem(items[i].title,items[i].key,mediumFont, blackFont);
            languages.add(languageItem);
            if (i <= size-1) {
                dataFold.add(languageItem);
            }
            // The first language starts selected, so the host gets a tab even before any click.
            if (i == 0) {
                selectedLanguageItem = languageItem;
                languageItem.selected = true;
            }
        }

        // This uses the same overflow test as size, so the "more" cell is added exactly when items
        // were left out of dataFold.
        if (languages.size() > defaultLine * spanSize) {
            moreItem = new FontPair(mediumFont, blackFont);
            dataFold.add(moreItem);

            // The first time the grid overflows it opens once to show every language. The stored
            // flag makes later launches start folded.
            if (!AppConfig.getInstance().getBooleanOrDefault("has_show_language_tab")) {
                headerOpen.set(true);
                AppConfig.getInstance().saveBoolean("has_show_language_tab", true);
            }
        }

        // The content margin is set before setData starts the height animation, so both use the
        // same minHeight.
        updateLayoutParams();
        setData();

        if (homeTabInterface != null) {
           ((HotAnchorFragment) homeTabInterface).selectTab(selectedLanguageItem);
        }
    }

    private void setData() {
        // The adapter shares the list objects, so selection flags set on languages also show in
        // the folded view.
        adapter.setItems(headerOpen.get() ? languages : dataFold);
        if (headerOpen.get()) {
            binding.shadow.clearAnimation();
            binding.shadow.setVisibility(View.VISIBLE);
            binding.shadow.setAlpha(0f);
            binding.shadow.animate().alpha(1f).setDuration(200).start();
        } else {
            binding.shadow.clearAnimation();
            binding.shadow.setAlpha(1f);
            binding.shadow.animate().alpha(0f).setDuration(200).start();
            // The delayed hide checks headerOpen again, so reopening within 200 ms does not hide
            // the shadow that was just faded in.
            binding.shadow.postDelayed(() -> {
                if (!headerOpen.get()) {
                    binding.shadow.setVisibility(GONE);
                }
            }, 200);
        }
        animateLayout();
    }

    private void updateLayoutParams() {
        // This is the row count rounded up, e.g. 6 items in 4 columns gives 2 rows. When there are
        // fewer rows than the default, minHeight shrinks to fit: 3 items with 2 default rows gives
        // a one-row height.
        int line = (languages.size() / spanSize) + (languages.size() % spanSize == 0 ? 0 : 1);
        if (line < defaultLine) {
            minHeight = line * DeviceUtils.getDimenPixelSize(42);
        }
        if (homeTabInterface != null) {
            BaseFragment fragment = (HotAnchorFragment) homeTabInterface;
            // The fragment's content sits below the folded grid through its top margin. An open
            // grid can therefore grow over the content instead of pushing it down.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((MatchHomeBinding) fragment.binding).content.getLayoutParams();
            layoutParams.topMargin = minHeight;
            ((MatchHomeBinding) fragment.binding).content.setLayoutParams(layoutParams);
        }
    }

    /**
     * Listeners are removed before cancel, so a cancelled animation stops writing layout params
     * that the next animation now owns.
     */
    private void resetAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    private void animateLayout() {
        resetAnimator();

        // flag2 adds one row for a partly filled last row.
        int flag2 = 0;
        int line2 = 0;
        if (headerOpen.get()) {
            line2 = (languages.size() / spanSize);
            if (languages.size() % spanSize != 0) {
                flag2 = 1;
            }
        } else {
            line2 = (dataFold.size() / spanSize);
            if (dataFold.size() % spanSize != 0) {
                flag2 = 1;
            }
        }

        int line = line2 + flag2;
       int height2  = DeviceUtils.getDimenPixelSize(line * 42);
       // Opening adds getDimenPixelSize(6) of extra height. For example, 10 languages in 4 columns
       // open as 3 rows, while the folded 8 cells stay at 2 rows.
       int height  = Math.max(minHeight, height2) + (headerOpen.get() ? DeviceUtils.getDimenPixelSize(6) : 0);

        // The animation starts from the grid's last measured height, so toggling again
        // mid-animation continues from there instead of jumping.
        int parentHeight = binding.recyclerView.getMeasuredHeight();
        LayoutParams layoutParams = (LayoutParams) binding.recyclerView.getLayoutParams();
        valueAnimator = ValueAnimator.ofInt(parentHeight, height);
        valueAnimator.setDuration(200).addUpdateListener(animation -> {
            layoutParams.height = (Integer) animation.getAnimatedValue();
            binding.recyclerView.setLayoutParams(layoutParams);
        });
        valueAnimator.start();

        // The open grid uses the header drawable, and the folded grid uses a flat primary colour.
        binding.recyclerView.setBackground(headerOpen.get() ? App.instance.getResources().getDrawable(R.drawable.background_header) : new ColorDrawable(App.instance.getResources().getColor(R.color.colorPrimary)));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the height animation so it no longer updates the recycler view after the layout
        // leaves the window.
        resetAnimator();
    }

    @Override
    public void onItemClick(Object item) {
        // Selection is matched by title, so every item that shares the clicked title is marked as
        // selected.
        if (item instanceof LanguageItem) {
            selectedLanguageItem = ((LanguageItem) item);
            for (Object object : languages) {
                if (object instanceof LanguageItem) {
                    if (TextUtils.equals(selectedLanguageItem.title, ((LanguageItem) object).title)) {
                        ((LanguageItem) object).selected = true;
                    } else {
                        ((LanguageItem) object).selected = false;
                    }
                }
            }

            // The "more" cell is highlighted when the chosen language is one of those only shown
            // in the unfolded list.
            if (moreItem != null) {
                if (!dataFold.contains(selectedLanguageItem)) {
                    moreItem.selected = true;
                } else {
                    moreItem.selected = false;
                }
            }

            if (adapter != null) {
                // A full refresh rebinds both the old and the new selected cells along with the
                // "more" cell.
                adapter.notifyDataSetChanged();
            }

            // Choosing a language while the grid is open also folds it.
            if (headerOpen.get()) {
                switchHeader();
            }

            if (homeTabInterface != null) {
                ((HotAnchorFragment) homeTabInterface).selectTab(selectedLanguageItem);
            }

        } else if (item instanceof FontPair) {
            // The "more" cell toggles the grid in either direction.
            switchHeader();
        }
    }

    public void switchHeader() {
        headerOpen.set(!headerOpen.get());
        setData();
    }

    /**
     * Opens the grid only when it is folded, so repeated calls do nothing.
     */
    public void unfold() {
        if (!headerOpen.get()) {
            switchHeader();
        }
    }

    /**
     * Folds the grid only when it is open, so repeated calls do nothing.
     */
    public  void  fold(){
        if (headerOpen.get()) {
            switchHeader();
        }
    }

    public void setHomeTabInterface(HomeTabListener homeTabInterface) {
        this.homeTabInterface = homeTabInterface;
    }

    /**
     * Declares no methods. The host is reached through a cast to HotAnchorFragment.
     */
    public interface HomeTabListener {
    }
}
