/*
 * Backs an autocomplete field. Its Filter runs the geocoding request on the filter's worker
 * thread, but only for queries of at least three trimmed characters. publishResults then replaces
 * the shown names on the UI thread. suggestions keeps the coordinates in the same order as the
 * names, so a list position selects the matching point.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

/** Place suggestions for the map's search field, asked from the geocoding service as the text changes. */
public final class PlaceSearchAdapter extends ArrayAdapter<String> {
    /**
     * Replaced on every shown answer, with index i holding the point for the name at adapter
     * position i; null until the first answer arrives.
     */
    public ArrayList<GpsPoint> suggestions;

    public PlaceSearchAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    /** Places whose name matches text: a JSON array of {display_name, lat, lon}. */
    public static JSONArray search(String text) throws Exception {
        // Asks for at most five JSON results; the text is URL-encoded so spaces and accented
        // letters survive.
        URL url = new URL("https://nominatim.openstreetmap.org/search?format=json&limit=5&q="
                + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("User-Agent", "PogomodMap/1.0");
        // Both timeouts are 8 seconds, so a stalled request fails and is logged instead of hanging
        // the filter.
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        try (InputStream in = conn.getInputStream(); Scanner body = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the Scanner return the whole body as one token; an empty body
            // becomes an empty array.
            return new JSONArray(body.useDelimiter("\\A").hasNext() ? body.next() : "[]");
        }
    }

    /** Shows the places of a search answer. */
    public void show(JSONArray places) {
        suggestions = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i);
            // optDouble gives NaN for a missing or non-numeric lat or lon.
            suggestions.add(new GpsPoint(place.optDouble("lat"), place.optDouble("lon")));
            names.add(place.optString("display_name"));
        }
        clear();
        addAll(names);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults results = new FilterResults();
                // A shorter text, e.g. "ab " (two characters after trimming), sends no request and
                // leaves values null, so the shown list stays as it was.
                if (text != null && text.toString().trim().length() >= 3) {
                    try {
                        JSONArray places = search(text.toString().trim());
                        results.values = places;
                        results.count = places.length();
                    } catch (Exception e) {
                        // A failed request is only logged and leaves values null, so
                        // publishResults changes nothing.
                        ErrorLogger.log("Búsqueda de lugares fallida: ", e.getMessage(), "PogoModMap");
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence text, FilterResults results) {
                if (results.values != null) {
                    show((JSONArray) results.values);
                }
            }
        };
    }
}
