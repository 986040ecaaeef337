/*
 * Base for message views that inflate a layout looked up by resource name into a new LinearLayout.
 * Subclasses find their child views in bindViews, which the constructor calls, and fill them in
 * bindData, which callers invoke separately.
 */
package app.chat.message.view2;

import app.chat.message.model.ChatMenuItem;
import app.chat.message.util.ResourceUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class BaseLayoutView {
    public LinearLayout rootLayout;
    public Context context;
    public ChatMenuItem model;

    public BaseLayoutView(Context context, ChatMenuItem message, String layoutID) {

        this.context = context;
        this.model = message;
        int layoutResId = ResourceUtils.getResourceId(context, "layout", layoutID);

        this.rootLayout = new LinearLayout(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout under rootLayout, so subclasses search
        // rootLayout.
        inflater.inflate(layoutResId, rootLayout, true);
        // Runs before any subclass constructor body, so subclass field initializers would
        // overwrite what bindViews sets.
        bindViews();
    }

    /**
     * 把资源文件从布局中读出来
     */
    public abstract void bindViews();

    /**
     * 把读出来的属性，设置到 rootView
     */
    public abstract void bindData();


}
