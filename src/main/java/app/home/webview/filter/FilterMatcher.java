/*
 * Picks the first gift ID whose white and black lists let the selected ID in the shared text
 * holder through, using a PropFilterConfig's parsed filters as the rules. Empty filters are
 * reloaded once before giving up. Callers must handle two kinds of miss: an empty string for
 * missing data and null when no key passes.
 */
package app.home.webview.filter;

import common.core.util.FilterPair;

import app.activity.entry.ExtendedActivityEntryInfo;
import app.text.TextHolder;
import app.home.webview.model.PropFilterConfig;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.List;

public class FilterMatcher {
    public TextHolder config;

    public String findMatchingKey(ExtendedActivityEntryInfo infoModel) {
        if (config == null) {
            throw new IllegalArgumentException("filter config not set yet!");
        }

        if (infoModel == null) {
            return "";
        }

        // Any non-null info must be a PropFilterConfig; any other type makes this cast throw
        // ClassCastException.
        PropFilterConfig info = (PropFilterConfig) infoModel;

        if (info.anchorGiftIds == null || info.anchorGiftIds.isEmpty()) {
            return "";
        }

        String selectedPropId = config.text;

        // 检查选中的ID，如果为空则返回空字符串
        if (TextUtils.isEmpty(selectedPropId)) {
            return "";
        }

        // Filters can be empty if props were not available when the config was built, so they are
        // rebuilt here on demand.
        if (info.propFilters.isEmpty()) {
            info.loadProps();
        }

        ArrayMap<String, FilterPair<List<String>, List<String>>> filters = info.propFilters;
        if (filters.isEmpty()) {
            return "";
        }

        String selectedUid = config.text;

        // 检查UID是否为空，如果为空则返回null
        if (TextUtils.isEmpty(selectedUid)) {
            return null;
        }

        // 遍历所有KV
        for (String key : filters.keySet()) {
            List<String> whiteList = filters.get(key).first;
            List<String> blackList = filters.get(key).second;

            // 如果白名单和黑名单都为空，则当前UID可以通过
            if (whiteList.isEmpty() && blackList.isEmpty()) {
                return key;
            }

            // 如果白名单不为空，且当前UID在白名单中，则通过
            if (!whiteList.isEmpty() && whiteList.contains(selectedUid)) {
                return key;
            }

            // 如果黑名单不为空，且当前UID不在黑名单中，则通过
            if (!blackList.isEmpty() && !blackList.contains(selectedUid)) {
                return key;
            }
        }

        // 如果没有满足条件的KV，则返回null
        return null;

    }
}
