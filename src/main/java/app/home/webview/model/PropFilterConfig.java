/*
 * Adds per-gift visibility filters to the activity model. It collects the response's anchor gift
 * IDs, then parses each matching prop's showArea JSON into white and black ID lists keyed by prop
 * ID. FilterMatcher reads these filters and calls loadProps again when they are empty.
 */
package app.home.webview.model;

import app.activity.entry.ExtendedActivityEntryInfo;
import app.live.call.callback.AppUtils;

import common.core.util.FilterPair;

import android.util.ArrayMap;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PropFilterConfig extends ActivityInfoModel implements ExtendedActivityEntryInfo {

    public final VCProto.ActivityResponse activityResponse;
    public List<String> anchorGiftIds;

    public ArrayMap<String, FilterPair<List<String>, List<String>>> propFilters = new ArrayMap<>();

    public PropFilterConfig(VCProto.ActivityResponse activityResponse) {
        super(activityResponse);

        this.activityResponse = activityResponse;
        anchorGiftIds = new ArrayList<>();

        if (this.activityResponse.anchorGiftId != null) {
            anchorGiftIds.addAll(Arrays.asList(this.activityResponse.anchorGiftId));
        }


        // Runs only after anchorGiftIds is filled, because loadProps keeps just the props listed
        // there.
        loadProps();
    }

    public final void parseStringArray(JSONArray array, List<String> list) {
        if(array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                // An element that throws is skipped, so one bad entry does not drop the rest of
                // the list.
                list.add(array.getString(i));
            } catch (JSONException e) {}
        }
    }

    public final void loadProps() {
        // Clearing first makes a reload replace the old filters rather than merge with them.
        propFilters.clear();

        List<VCProto.VPBProp> props = AppUtils.getAllProps();

        if (props.isEmpty()) {
            return;
        }

        for (VCProto.VPBProp prop : props) {
            if(!anchorGiftIds.contains(prop.id)) { continue; }

            String showArea = prop.showArea;
            try {
                JSONObject json = new JSONObject(showArea);
                List<String> blackList = new ArrayList<>();
                List<String> whiteList = new ArrayList<>();

                if (json.has("black")) {
                    parseStringArray(json.getJSONArray("black"), blackList);
                }

                if (json.has("white")) {
                    parseStringArray(json.getJSONArray("white"), whiteList);
                }

                propFilters.put(prop.id, new FilterPair<>(whiteList, blackList));
            } catch (JSONException ignored) {
                // An unparseable showArea still gets empty lists, which FilterMatcher lets through
                // for every selection.
                propFilters.put(prop.id, new FilterPair<>(new ArrayList<>(), new ArrayList<>()));
            }
        }
    }

    @Override
    public String getGiftId() {
        return "";
    }
}
