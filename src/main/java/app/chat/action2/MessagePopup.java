/*
 * Builds and shows a long-press popup that lists message actions as a vertical list placed near
 * the center of the pressed view. showLongClickMenu inflates the layout, wires a MenuAdapter
 * holding the actions, the message and the popup, measures the content and picks screen
 * coordinates for it. Each row's ActionClickListener reads the action, message and popup back from
 * that adapter, so all three must stay set while the popup is shown.
 */
package app.chat.action2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.utility.DeviceUtils;

import java.util.List;

import app.databinding.RecyclerBinding;
import app.databinding.TextStateBinding;

import app.chat.model.ChatMessage;

/**
 * 长安之后的弹窗
 */

public final class MessagePopup {

    /**
     * 长按显示弹窗
     */
    public static void showLongClickMenu(ChatMessage message, Activity context, View anchor, List<ActionBase> actionList) {
        RecyclerBinding recyclerBinding = (RecyclerBinding) DataBindingUtil.inflate(context.getLayoutInflater(), R.layout.popwindow_message_long_click, null, false);

        // The popup sizes to its content in both directions.
        final PopupWindow popupWindow = new PopupWindow(recyclerBinding.mRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerBinding.recyclerView.setAdapter(new MenuAdapter(actionList, message, popupWindow));

        // A transparent background, so only the inflated layout's own styling shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focusable lets the popup take focus so the back key can close it; outside-touchable lets
        // taps outside it reach the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.update();

        View content = popupWindow.getContentView();
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);

        // Anchor center in screen coordinates; for example a 200 by 100 view at (40, 600) gives
        // (140, 650).
        int[] anchorCenter = new int[]{anchorLoc[0] + anchor.getWidth() / 2, anchorLoc[1] + anchor.getHeight() / 2};
        int heightPixels = DeviceUtils.getScreenHeight();
        int widthPixels = DeviceUtils.getScreenWidth();
        // A spec of 0 is UNSPECIFIED in both directions, which yields the content's natural size
        // before the popup is shown.
        content.measure(0, 0);
        int popupHeight = content.getMeasuredHeight();
        int popupWidth = content.getMeasuredWidth();
        int[] offSetCoordinates = new int[2];

        // Left half: open at the center x, shifted left so the right edge meets the screen edge if
        // it would overflow. Right half: place it left of the center, subtracting the measured
        // width plus half of it again and clamping at 0; for example center x 900 and width 300
        // give 900 - 300 - 150 = 450.
        if (anchorCenter[0] <= widthPixels / 2) {
            if (anchorCenter[0] + popupWidth <= widthPixels) {
                offSetCoordinates[0] = anchorCenter[0];
            } else {
                offSetCoordinates[0] = widthPixels - popupWidth;
            }
        } else {
            offSetCoordinates[0] = Math.max(0, anchorCenter[0] - popupWidth - (content.getMeasuredWidth() / 2));
        }
        // Upper half opens downward from the center, pulled up to fit if it would pass the bottom;
        // lower half opens upward so its bottom sits at the center, clamped to 0 when taller than
        // the space above. For example center y 1500 and height 400 give 1100.
        if (anchorCenter[1] <= heightPixels / 2) {
            if (anchorCenter[1] + popupHeight <= heightPixels) {
                offSetCoordinates[1] = anchorCenter[1];
            } else {
                offSetCoordinates[1] = heightPixels - popupHeight;
            }
        } else if (anchorCenter[1] >= popupHeight) {
            offSetCoordinates[1] = anchorCenter[1] - popupHeight;
        } else {
            offSetCoordinates[1] = 0;
        }
        // The anchor only supplies the window to attach to; the position comes from the computed
        // offsets.
        popupWindow.showAtLocation(anchor, 8388659, offSetCoordinates[0], offSetCoordinates[1]);
    }

    /**
     * One row per action; it also keeps the message and popup so each row's click listener can
     * perform the action and dismiss.
     */
    public static final class MenuAdapter extends RecyclerView.Adapter<ActionViewHolder> {
        public List<ActionBase> actions;
        public ChatMessage message;
        public PopupWindow popup;

        public MenuAdapter(List<ActionBase> actionList, ChatMessage message, PopupWindow popupWindow) {
            actions = actionList;
            popup = popupWindow;
            this.message = message;
        }

        @Override
        public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ActionViewHolder((TextStateBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ActionViewHolder holder, int position) {
            holder.binding.setViewModel(actions.get(position));
            // The listener stores the bound position, so changing the list without rebinding would
            // make a row run a different action.
            holder.binding.mRoot.setOnClickListener(new ActionClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // A null action list shows an empty popup instead of throwing.
            return actions == null ? 0 : actions.size();
        }
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public TextStateBinding binding;

        public ActionViewHolder(TextStateBinding textStateBinding) {
            super(textStateBinding.mRoot);
            binding = textStateBinding;
        }
    }
}
