/*
 * Base grid for editable albums: a FlexboxLayout holding one add button plus item views, each a
 * data binding whose root tag carries the item's data object. Subclasses supply layouts, images,
 * limits and menu resources, and the constructor already calls these hooks, so overrides run
 * before subclass fields are set and must not depend on them. addBitmap appends items, while
 * ItemClickListener and ItemMenuListener drive view, delete and cover changes through resetDelete,
 * resetCover and resetCount, then report getDataList to AddItemListener. mSubBindings order is the
 * display order, with index 0 as the cover.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.FlexboxTagBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.india.R;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import util.CountryFlags;

public abstract class AlbumViewBase<T extends ViewDataBinding, S> extends FrameLayout {

    private static final int COLUMNS = 3;
    private static final int MARGIN = 8;

    /**
     * Item bindings in display order, excluding the add button; package-private so the menu
     * listeners can read and change it.
     */
    List<T> mSubBindings;
    /**
     * Package-private so ItemMenuListener can report deletions and cover changes; may be null, and
     * every caller checks for that.
     */
    AddItemListener<S> mOnAddItemListener;
    private int mMargin;
    private int mSize;
    // The mapper builds FlexboxTagBinding for view_album (tv_title, tv_count, tv_hint, fbl).
    private FlexboxTagBinding mBinding;

    public AlbumViewBase(Context context) {
        this(context, null);
    }

    public AlbumViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int width = UIHelper.getScreenWidth(context);
        mMargin = CountryFlags.dpToPx(MARGIN);
        // Each of the COLUMNS + 1 gaps is counted twice; for example a 1080 px screen with a 24 px
        // margin gives (1080 - 24 * 4 * 2) / 3 = 296 px per square tile.
        mSize = (width - mMargin * (COLUMNS + 1) * 2) / COLUMNS;
        mSubBindings = new ArrayList<>();

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.titleText.setText(getTitleRes());
        mBinding.hintText.setText(getHintTextRes());

        // Inflated against the flexbox for its layout params but not attached; addToBox attaches
        // it.
        ViewDataBinding addButtonBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(), mBinding.flexbox, false);
        setAddButtonResource((T) addButtonBinding);
        addButtonBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddItemListener != null) {
                    mOnAddItemListener.onAddClicked();
                }
            }
        });

        // The add button becomes child 0 of the flexbox, which resetCount relies on, and order
        // MAX_VALUE keeps it after the items, whose orders are 0 to n-1.
        addToBox((T) addButtonBinding, Integer.MAX_VALUE, false);
    }

    /**
     * Items are already in mSubBindings when this runs, so size() == 1 marks only the very first
     * item as cover, and the add button sees size 0 and gets no cover. The resetCount flag also
     * sets the lock: true for items, false for the add button.
     */
    private void addToBox(T binding, int order, boolean resetCount) {

        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(mSize, mSize);
        lp.setOrder(order);
        lp.setMargins(mMargin, mMargin, mMargin, mMargin);
        mBinding.flexbox.addView(binding.getRoot(), lp);

        setCoverVisible(binding, mSubBindings.size() == 1);
        setLockVisible(binding, resetCount);
        resetCount();
    }

    public abstract void setItemBitmap(T binding, String url);
    public abstract void setAddButtonResource(T binding);
    public abstract void setLockVisible(T binding, boolean visible);
    public abstract void setCoverVisible(T binding, boolean visible);
    public abstract void viewItem(View itemView, S object);
    public abstract int getHintTextRes();
    public abstract int getMaxCount();
    public abstract boolean isEnableDeleteAll();
    public abstract int getItemArrayRes();
    public abstract int getItemViewRes();

    public void hideCountText() {
        mBinding.countText.setVisibility(View.GONE);
    }

    public int getTitleRes() {
        return R.string.album;
    }

    public boolean isEmpty() {
        return mSubBindings.size() == 0;
    }

    public void setTitleColor(int colorResId) {
        // colorResId is a color resource id resolved through the resources, not a color value;
        // title and count share the color.
        int color = getContext().getResources().getColor(colorResId);
        mBinding.titleText.setTextColor(color);
        mBinding.countText.setTextColor(color);
    }

    final void resetCount() {
        // For example three items with a limit of five give "(3/5)".
        mBinding.countText.setText(new StringBuilder("(").append(mSubBindings.size()).append("/").append(getMaxCount()).append(")").toString());

        // The add button is the first child; hide it once the limit is reached
        View addButton = mBinding.flexbox.getChildAt(0);
        addButton.setVisibility(mSubBindings.size() >= getMaxCount() ? GONE:VISIBLE);
    }


    public void addBitmap(String url, S object) {

        // Inflated with no parent; addToBox supplies the flexbox layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getItemViewRes(), null, false);
        setItemBitmap((T) binding ,url);
        binding.getRoot().setOnClickListener(new ItemClickListener(this, binding));
        // This tag is what getDataList returns and what viewItem later receives.
        binding.getRoot().setTag(object);

        mSubBindings.add((T) binding);
        // The order equals the item's new index, placing it after the other items but still before
        // the add button.
        addToBox((T) binding, mSubBindings.size() - 1, true);
    }

    /**
     * Tags come back in mSubBindings order, so the cover's object is first.
     */
    public List<S> getDataList() {
        ArrayList<S> result = new ArrayList<>();
        for (T t : mSubBindings) {
            result.add((S) t.getRoot().getTag());
        }
        return result;
    }

    public void setOnAddItemListener(AddItemListener<S> listener) {
        mOnAddItemListener = listener;
    }

    /**
     * Swaps the chosen item with the cover. For [A,B,C,D] and C: pos 2, removing A gives [B,C,D],
     * inserting A at 1 gives [B,A,C,D], removing C gives [B,A,D], inserting C at 0 gives
     * [C,B,A,D]. pos <= 0 means the item is absent or already the cover.
     */
    final void resetCover(T binding) {
        int pos = mSubBindings.indexOf(binding);
        if (pos <= 0) {
            return;
        }

        T preCover = mSubBindings.remove(0);
        mSubBindings.add(pos - 1, preCover);
        mSubBindings.remove(binding);
        mSubBindings.add(0, binding);

        resetOrder();
    }


    /**
     * Does not refresh the count text or add button; ItemMenuListener calls resetCount right
     * after.
     */
    final void resetDelete(View itemView, T binding) {
        mBinding.flexbox.removeView(itemView);
        mSubBindings.remove(binding);
        resetOrder();
    }

    /**
     * Renumbers flex order 0 to n-1 on the existing layout params and moves the cover marker to
     * index 0; the add button keeps MAX_VALUE.
     */
    private void resetOrder() {

        for (int i = 0; i < mSubBindings.size(); i++) {
            T binding = mSubBindings.get(i);
            setCoverVisible(binding, i == 0);

            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) binding.getRoot().getLayoutParams();
            lp.setOrder(i);
        }
    }

    /**
     * onAddClicked comes from the add button; the other two come from ItemMenuListener with the
     * updated list.
     */
    public interface AddItemListener<S> {
        void onAddClicked();
        void onItemDeleted(List<S> dataList);
        void onCoverChanged(List<S> dataList);
    }
}
