/*
 * Builds per-gift display rules for the anchor gifts named in an activity response. The
 * constructor collects the anchor gift ids, then loadRules scans every known prop. For each prop
 * whose id is an anchor gift, it parses the showArea JSON into a pair of wanted (white) and
 * unwanted (black) id lists and stores the pair in ruleMap. loadRules clears the map first, so
 * calling it again rebuilds the rules from the current prop list.
 */
package app.activitypage.model;

import app.util.Pair;

import android.util.ArrayMap;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.entry.ExtendedActivityEntryInfo;

import app.format.GiftHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PropRules extends ActivityResponseHolder implements ExtendedActivityEntryInfo {

  // Map of <GiftId, Pair<Included list, Excluded list>>
  public ArrayMap<String, Pair<List<String>, List<String>>> ruleMap = new ArrayMap<>();
  /**
   * Holds the ids copied from the response's anchorGiftId array. It stays empty when that array is
   * null, and then loadRules adds no rules.
   */
  public ArrayList anchorGiftIds = new ArrayList();

  public PropRules(VCProto.ActivityResponse activityResponse) {
    super(activityResponse);
    if (activityResponse.anchorGiftId != null) {
      this.anchorGiftIds.addAll(Arrays.asList(activityResponse.anchorGiftId));
    }
    // Must come after the id copy above, because loadRules keeps only props whose id is in
    // anchorGiftIds.
    this.loadRules();
  }

  /**
   * Appends each element of the JSON array to the list as a string. A null array adds nothing, and
   * an element that fails to read is skipped without stopping the loop.
   */
  public final void parseIds(JSONArray array, List<String> list) {
    if (array == null) {
      return;
    }
    for (int i = 0; i < array.length(); i++) {
      try {
        list.add(array.getString(i));
      } catch (JSONException e) {
      }
    }
  }

  // Get all gifts and parse showArea to wanted and unwanted arrays
  public final void loadRules() {
    this.ruleMap.clear();
    List<VCProto.VPBProp> allProps = (ArrayList<VCProto.VPBProp>) GiftHelper.getAllProps();
    // With no props the map stays empty, because it was cleared just above.
    if (allProps.isEmpty()) {
      return;
    }
    for (VCProto.VPBProp prop : allProps) {
      if (this.anchorGiftIds.contains(prop.id)) {
        String showArea = prop.showArea;
        try {
          JSONObject showAreaJson = new JSONObject(showArea);
          List<String> unwantedList = new ArrayList();
          List<String> wantedList = new ArrayList();
          if (showAreaJson.has("black")) {
            this.parseIds(showAreaJson.getJSONArray("black"), unwantedList);
          }
          if (showAreaJson.has("white")) {
            this.parseIds(showAreaJson.getJSONArray("white"), wantedList);
          }
          // Example: a showArea of {"white":["a","b"],"black":["c"]} yields the pair (["a","b"],
          // ["c"]). A missing key leaves an empty list on that side.
          this.ruleMap.put(prop.id, new Pair(wantedList, unwantedList));
        } catch (JSONException e) {
          // Malformed JSON still gets an entry, with both lists empty, and anything parsed before
          // the failure is discarded.
          this.ruleMap.put(prop.id, new Pair(new ArrayList(), new ArrayList()));
        }
      }
    }
  }

  @Override
  public final String getGiftId() {
    return "";
  }
}
