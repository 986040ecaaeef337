package app.databinding;

import lib.binding.BindingComponent;
import lib.binding.LayoutBinderMapper;
import app.databinding2.DividedSettingItemBinding;
import app.databinding2.FansAvatarsBinding;
import app.databinding2.GiftRecordAltBinding;
import app.databinding2.GiftRecordBinding;
import app.databinding2.GiftTitleBinding;
import app.databinding2.IconTitleItemBinding;
import app.databinding2.ListItemUnreadBinding;
import app.databinding2.NotVipBinding;
import app.databinding2.PayHelpBinding;
import app.databinding2.ProgressHintBinding;
import app.databinding2.RecyclerViewBinding;
import app.databinding2.ReportContentBinding;
import app.databinding2.RowDividerBinding;
import app.databinding2.SendStatusBinding;
import app.databinding2.SendingStatusBinding;
import app.databinding2.SkuItemBinding2;
import app.databinding2.AvatarItemBinding;
import app.databinding2.DescribedItemBinding;
import app.databinding2.TimerBinding;
import app.databinding2.ToolbarContainerBinding;
import app.databinding2.ViewPagerTabBinding;
import app.databinding2.WebPageBinding;
import app.databinding2.WorkReportTimeBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Maps internal layout ids to generated binding classes. This part covers ids 351 to 372, and each
 * id is paired with exactly one expected root tag per layout variant.
 */
public class AppConfig extends LayoutBinderMapper {
    /**
     * The initial capacity of 372 matches the highest internal id switched on below, so filling
     * every entry needs no regrowth.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(372);

    // Creates the binding for layout ids 351 to 372 after checking the view's layout tag.
    public final ViewDataBinding getDataBinderForTag2(BindingComponent component, View view,
            int layoutId, Object tag) {
        // layoutId is the internal id from this mapper, not the resource id. Any id outside 351 to
        // 372 skips every case and returns null instead of throwing.
        switch(layoutId) {
                case  351: {
                    // The tag is the only check that the view really came from this layout. A
                    // mismatched view fails here instead of being bound with the wrong binding
                    // class, whose name rarely matches the layout name. A null tag also fails,
                    // since equals(null) is false, and the message then reads "Received: null".
                    if("layout/view_message_sticker_0".equals(tag)) {
                        return new ViewPagerTabBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_message_sticker is invalid. Received: " + tag);
                }
                case  352: {
                    if("layout/view_mgrmessage_item_0".equals(tag)) {
                        return new ListItemUnreadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mgrmessage_item is invalid. Received: " + tag);
                }
                case  353: {
                    if("layout/view_multi_greet_0".equals(tag)) {
                        return new TimerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_multi_greet is invalid. Received: " + tag);
                }
                case  354: {
                    if("layout/view_not_vip_0".equals(tag)) {
                        return new NotVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_not_vip is invalid. Received: " + tag);
                }
                case  355: {
                    if("layout/view_pay_help_0".equals(tag)) {
                        return new PayHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pay_help is invalid. Received: " + tag);
                }
                case  356: {
                    if("layout/view_received_gifts_0".equals(tag)) {
                        return new GiftTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_received_gifts is invalid. Received: " + tag);
                }
                case  357: {
                    if("layout/view_recycler_0".equals(tag)) {
                        return new RecyclerViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                }
                case  358: {
                    if("layout/view_send_state_0".equals(tag)) {
                        return new SendingStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_send_state is invalid. Received: " + tag);
                }
                case  359: {
                    if("layout/view_sms_count_down_0".equals(tag)) {
                        return new ProgressHintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sms_count_down is invalid. Received: " + tag);
                }
                case  360: {
                    if("layout/view_status_item_0".equals(tag)) {
                        return new DescribedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_status_item is invalid. Received: " + tag);
                }
                case  361: {
                    if("layout/view_top_fans_0".equals(tag)) {
                        return new FansAvatarsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_top_fans is invalid. Received: " + tag);
                }
                case  362: {
                    if("layout/view_translation_state_0".equals(tag)) {
                        return new SendStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_translation_state is invalid. Received: " + tag);
                }
                // This layout exists in two resource variants, and each one has its own binding
                // class. The tag records which folder the view was inflated from, so
                // "layout-tr/..." yields GiftRecordAltBinding and "layout/..." yields
                // GiftRecordBinding. The two strings never both match, so the order of the checks
                // does not change the result. A tag from any other variant throws.
                case  363: {
                    if("layout-tr/view_trumpet_queue_0".equals(tag)) {
                        return new GiftRecordAltBinding(component, view);
                    }
                    // This is the default-folder variant. Adding another qualified variant of
                    // view_trumpet_queue needs its own tag check here, or inflating it will throw.
                    if("layout/view_trumpet_queue_0".equals(tag)) {
                        return new GiftRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_trumpet_queue is invalid. Received: " + tag);
                }
                case  364: {
                    if("layout/view_user_item_0".equals(tag)) {
                        return new DividedSettingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_item is invalid. Received: " + tag);
                }
                case  365: {
                    if("layout/view_user_item_hint_0".equals(tag)) {
                        return new RowDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_item_hint is invalid. Received: " + tag);
                }
                case  366: {
                    if("layout/view_vip_0".equals(tag)) {
                        return new AvatarItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_vip is invalid. Received: " + tag);
                }
                case  367: {
                    if("layout/view_vip_price_0".equals(tag)) {
                        return new SkuItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_vip_price is invalid. Received: " + tag);
                }
                case  368: {
                    if("layout/vip_view_pager_item_0".equals(tag)) {
                        return new IconTitleItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_view_pager_item is invalid. Received: " + tag);
                }
                case  369: {
                    if("layout/warning_tip_0".equals(tag)) {
                        return new ReportContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for warning_tip is invalid. Received: " + tag);
                }
                case  370: {
                    if("layout/web_payment_layout_0".equals(tag)) {
                        return new ToolbarContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_payment_layout is invalid. Received: " + tag);
                }
                case  371: {
                    if("layout/webview_layout_0".equals(tag)) {
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
                }
                case  372: {
                    if("layout/work_report_index_item_0".equals(tag)) {
                        return new WorkReportTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for work_report_index_item is invalid. Received: " + tag);
                }
        }
        // Reached only for ids with no case above. Callers must treat null as "not handled here"
        // rather than as a bad tag, which always throws instead.
        return null;
    }
}
