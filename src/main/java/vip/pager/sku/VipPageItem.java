/*
 * Holds the drawable, title and description resource ids for one VIP pager page.
 */
package vip.pager.sku;

public class VipPageItem {
    public int iconRes;
    public int titleRes;
    public int descRes;

    public VipPageItem(int iconRes, int titleRes, int descRes) {
        this.iconRes = iconRes;
        this.descRes = descRes;
        this.titleRes = titleRes;
    }
}
