/*
 * Builds a row of tab items inside an inflated inner ConstraintLayout, picks the tabs by whether
 * SessionManager reports an anchor login, and tracks which tab is selected. init fills itemIndex
 * with the visible tab titles in display order. It inflates one child per entry and chains the
 * children horizontally. For the quick-match entry it also adds an extra view to the outer layout.
 * checkAt restyles every child's text and icon and passes the index to the OnCheckedListener. The
 * constructor must run before init, since init needs rootView and the itemIndex map created in
 * initData.
 */
package com.live.videochat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.live.videochat.india.R;

import app.account.SessionManager;
import app.dispatch.TaskDispatcher;

public class BottomBar extends ConstraintLayout {
    private ConstraintLayout rootView;
    /**
     * Full ordered list of possible tab titles; init filters it, so it sets the display order,
     * while textResArray holds only five titles and serves as the lookup key for the icon arrays.
     */
    private int[] textRes = {R.string.home_bottom_tab_video_chat, R.string.home_bottom_tab_online, R.string.home_bottom_tab_ranking, R.string.home_bottom_tab_quick_match, R.string.home_bottom_tab_messages, R.string.home_bottom_tab_mine};
    private final SparseIntArray textResArray = new SparseIntArray();
    private final SparseIntArray uncheckedImageResArray = new SparseIntArray();
    private final SparseIntArray checkedImageResArray = new SparseIntArray();
    /**
     * -1 means nothing is selected yet, so the first checkAt(0) still applies the styles.
     */
    private int currentIndex = -1;
    /**
     * Maps display position (0 to n-1) to the title resource of the tab shown there; created in
     * initData and refilled by each init.
     */
    private SparseIntArray itemIndex;
    private OnCheckedListener onCheckedListener;
    /**
     * Added to this outer layout rather than rootView; stays null unless the quick-match tab is
     * shown.
     */
    private View quickMatch;

    public BottomBar(Context context) {
        this(context, null);
    }

    /**
     * Keys 0 to 4 line up across the three arrays, so a title's position in textResArray selects
     * its matching unchecked and checked icons.
     */
    private void initData() {
        itemIndex = new SparseIntArray();
        textResArray.append(0, R.string.home_bottom_tab_video_chat);
        textResArray.append(1, R.string.home_bottom_tab_online);
        textResArray.append(2, R.string.home_bottom_tab_ranking);
        textResArray.append(3, R.string.home_bottom_tab_messages);
        textResArray.append(4, R.string.home_bottom_tab_mine);

        uncheckedImageResArray.append(0, R.drawable.ic_tab_dis_unselect);
        uncheckedImageResArray.append(1, R.drawable.ic_tab_active_unselect);
        uncheckedImageResArray.append(2, R.drawable.ic_tab_charm_unselect);
        uncheckedImageResArray.append(3, R.drawable.ic_tab_message_unselect);
        uncheckedImageResArray.append(4, R.drawable.ic_tab_mine_unselect);

        checkedImageResArray.append(0, R.drawable.ic_tab_dis_select);
        checkedImageResArray.append(1, R.drawable.ic_tab_active_select);
        checkedImageResArray.append(2, R.drawable.ic_tab_charm_select);
        checkedImageResArray.append(3, R.drawable.ic_tab_message_select);
        checkedImageResArray.append(4, R.drawable.ic_tab_mine_select);
    }

    public void checkAt(int index) {
        // Without an anchor login, display position 2 is the quick-match tab (video chat, ranking,
        // quick match, messages, mine), so choosing it leaves the highlight and currentIndex
        // unchanged and only notifies the listener.
        if (SessionManager.isAnchorLoggedIn() || index != 2) {
            // Choosing the tab that is already current returns early, without calling the
            // listener.
            if (index != currentIndex) {
                currentIndex = index;
            } else {
                return;
            }
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View view = rootView.getChildAt(i);
                TextView text = view.findViewById(R.id.tv);
                ImageView image = view.findViewById(R.id.iv);
                if (text != null) {
                    // Titles are re-applied by child position, which works because init adds one
                    // child to rootView per itemIndex entry, in the same order.
                    text.setText(itemIndex.valueAt(i));
                    text.setTextColor(i == index ? getContext().getResources().getColor(R.color.homeBottomBarTextColorSelected) : getContext().getResources().getColor(R.color.homeBottomBarTextColor));
                }
                if (image != null) {
                    // The icon is found by locating this tab's title in textResArray and using
                    // that position in the icon arrays; e.g. the messages title sits at key 3,
                    // giving ic_tab_message_select when checked.
                    int tabTextIndex = textResArray.indexOfValue(itemIndex.valueAt(i));
                    image.setImageResource(i == index ? checkedImageResArray.valueAt(tabTextIndex) : uncheckedImageResArray.valueAt(tabTextIndex));
                }
            }
            if (onCheckedListener != null) {
                onCheckedListener.selectTab(index);
            }
        } else if (onCheckedListener != null) {
            onCheckedListener.selectTab(index);
        }

    }

    public void init(OnCheckedListener listener) {
        onCheckedListener = listener;
        // Clearing first keeps positions starting at 0 when init runs more than once.
        itemIndex.clear();
        int itemIndexIndex = 0;
        for (int i : textRes) {
            // Online is shown only to anchors and quick match only to other sessions, so each
            // session gets five of the six titles.
            if (i == R.string.home_bottom_tab_online && !SessionManager.isAnchorLoggedIn()
                    || i == R.string.home_bottom_tab_quick_match && SessionManager.isAnchorLoggedIn()) {
                continue;
            }
            itemIndex.append(itemIndexIndex, i);
            itemIndexIndex++;
        }

        // tab item views get consecutive ids starting at 2131363047
        for (int i = 0; i < itemIndex.size(); i++) {
            if (itemIndex.get(i) == R.string.home_bottom_tab_quick_match) {
                // This quick-match child only holds a slot in the chain and gets no click
                // listener; the clickable view is the second inflation below.
                View first = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar_match, rootView, false);
                first.setId(2131363047 + i);
                rootView.addView(first);
                quickMatch = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar_match, rootView, false);
                quickMatch.setBackground(getResources().getDrawable(R.drawable.item_quick_match));
                // A final copy of i, so each click listener selects its own position.
                final int index = i;
                quickMatch.setOnClickListener(v -> {
                    checkAt(index);
                });
                // quickMatch sits on the outer BottomBar, so it can overlap the row; its left and
                // right sides (ConstraintSet constants 1 and 2) are connected to the parent's.
                addView(quickMatch);
                ConstraintSet set = new ConstraintSet();
                set.clone(this);
                int id = quickMatch.getId();
                set.connect(id, 1, ConstraintSet.PARENT_ID, 1);
                set.connect(id, 2, ConstraintSet.PARENT_ID, 2);
                set.applyTo(this);
            } else {
                View first = LayoutInflater.from(getContext()).inflate(R.layout.item_bottom_bar, rootView, false);
                first.setId(2131363047 + i);
                final int index = i;
                first.setOnClickListener(v -> {
                    checkAt(index);
                });
                rootView.addView(first);
            }
        }
        // First child pinned to the parent start, last to the parent end, each middle child linked
        // to both neighbours; e.g. with five tabs, child 2 links its start to the end of base+1
        // and its end to the start of base+3.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootView);
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (i == 0) {
                constraintSet.connect(2131363047 + i, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(2131363047 + i, ConstraintSet.END, i + 1 + 2131363047, ConstraintSet.START);
            } else if (i != itemIndex.size() - 1) {
                constraintSet.connect(2131363047 + i, ConstraintSet.START, i - 1 + 2131363047, ConstraintSet.END);
                constraintSet.connect(2131363047 + i, ConstraintSet.END, i + 1 + 2131363047, ConstraintSet.START);
            } else {
                constraintSet.connect(2131363047 + i, ConstraintSet.START, i - 1 + 2131363047, ConstraintSet.END);
                constraintSet.connect(2131363047 + i, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }
        }
        constraintSet.applyTo(rootView);
    }

    public void setBadgeShow(int position, boolean isShow) {
        // position is a child index in rootView, equal to the display position; the child layout
        // must contain a view with id badge.
        rootView.getChildAt(position).findViewById(R.id.badge).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setItemShow(int position, boolean isShow) {
        View view = rootView.getChildAt(position);
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // For non-anchors, position 2 is the quick-match slot, so the overlay view is shown or
        // hidden together with it.
        if (!SessionManager.isAnchorLoggedIn() && 2 == position && quickMatch != null) {
            quickMatch.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching and then added, so rootView is this layout's first child
        // before init adds quickMatch.
        rootView = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.bg_bottom_bar, this, false);
        addView(rootView);
        initData();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Receives the chosen display position, including position 2 for non-anchors, which never
     * becomes currentIndex.
     */
    public interface OnCheckedListener {
        void selectTab(int index);
    }
}
