package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a places text search answer into one map per result, with the keys "place_name",
 * "vicinity" (the short address, or the formatted one when there is none), "lat", "lng" and
 * "reference".
 */
public class PlaceJsonParser {

    public List<HashMap<String, String>> parse(JSONObject json) throws JSONException {
        List<HashMap<String, String>> places = new ArrayList<>();
        JSONArray results = json.optJSONArray("results");
        for (int i = 0; results != null && i < results.length(); i++) {
            JSONObject result = results.getJSONObject(i);
            JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
            HashMap<String, String> place = new HashMap<>();
            place.put("place_name", result.optString("name", "-NA-"));
            place.put("vicinity", result.optString("vicinity", result.optString("formatted_address", "-NA-")));
            place.put("lat", location.getString("lat"));
            place.put("lng", location.getString("lng"));
            place.put("reference", result.optString("reference", result.optString("place_id", "")));
            places.add(place);
        }
        return places;
    }
}
