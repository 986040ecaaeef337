/*
 * Resizes a chat web container's first child to the space the soft keyboard leaves. The
 * constructor picks the container from the registered screen that matches the activity, measures
 * the title bar once, and adds a global layout listener that resets the child's height whenever
 * the window's visible height changes. If no screen is registered or no container is found, no
 * listener is attached.
 */
package app.chat.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.chat.message.util.ResourceUtils;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.WebViewActivity;

public class KeyboardResizeWorkaround {

    public View contentView; // The view that does the resizing
    public RelativeLayout.LayoutParams contentParams;   // The layout parameters of the view needing adjustment
    /**
     * Visible height at the last resize; it starts at 0, so the first layout pass always resizes.
     */
    public int lastVisibleHeight;
    public int titleBarHeight = 0;
    public int activityType = 0; // 1=chatmainactivity 2=chatfragment 3=webviewactivity

    public KeyboardResizeWorkaround(Activity activity) {

        if (ImageBindingAdapter.getChatMainActivity() == null && ImageBindingAdapter.getChatFragment() == null && ImageBindingAdapter.getWebViewActivity() == null) {
            return;
        }

        // The classes are compared exactly, so any other activity, including subclasses of these
        // two, falls into the chat fragment case.
        if (activity.getClass().equals(ChatMainActivity.class)) {
            activityType = 1;
        } else if (activity.getClass().equals(WebViewActivity.class)) {
            activityType = 3;
        } else {
            activityType = 2;
        }

        RelativeLayout content = null;
        if (activityType == 1 && ImageBindingAdapter.getChatMainActivity() != null){
            content = ImageBindingAdapter.getChatMainActivity().webviewContainer;
        } else if (activityType == 2 && ImageBindingAdapter.getChatFragment() != null){
            content = ImageBindingAdapter.getChatFragment().webContainer;
        } else if (activityType == 3 && ImageBindingAdapter.getWebViewActivity() != null) {
            content = ImageBindingAdapter.getWebViewActivity().webContainer;
        } else {
            System.out.println("elva AndroidBug5497Workaround activity unknown!");
        }
        if (content == null) {
            System.out.println("elva AndroidBug5497Workaround contentnull");
            return;
        }

        View title_bar = activity.findViewById(ResourceUtils.getResourceId(activity,"id","ab__title"));
        if (title_bar != null){
            // The height is read only once, here, and is 0 if the bar has not been laid out yet.
            titleBarHeight = title_bar.getHeight();
        } else {
            title_bar = activity.findViewById(ResourceUtils.getResourceId(activity,"id","ab__title_op"));
            if (title_bar != null) {
                titleBarHeight = title_bar.getHeight();
            }
        }

        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.bottom - r.top;
                if (visibleHeight != lastVisibleHeight) {

                    int rootViewHeight = contentView.getRootView().getHeight();
                    int heightDifference = rootViewHeight - visibleHeight;
                    // A gap over a quarter of the root height is taken as the keyboard. With a
                    // 2000 px root, a 1200 px visible frame gives a gap of 800, which is above
                    // 500, so the height becomes 1200. A 1900 px frame gives a gap of 100, so the
                    // full 2000 is used.
                    if (heightDifference > (rootViewHeight / 4)) {

                        // keyboard probably just became visible
                        contentParams.height = rootViewHeight - heightDifference;
                    } else {

                        // keyboard probably just became hidden
                        contentParams.height = rootViewHeight;
                    }

                    // The title bar is subtracted in both cases; for example, 1200 minus a 100 px
                    // bar leaves 1100.
                    contentParams.height -= titleBarHeight;

                    contentView.requestLayout();
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
        // The listener dereferences contentParams, so this assignment must happen before the first
        // layout pass calls it.
        contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
    }

}
