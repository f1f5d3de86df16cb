package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallatec.pogomod.service.BackgroundService;

import java.util.Locale;

/** A picked suggestion becomes the map's point. */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final PlaceSearchAdapter adapter;
    public final BackgroundService service;
    public final TextView label;
    public final WebView map;

    public SuggestionClickListener(PlaceSearchAdapter adapter, BackgroundService service, TextView label, WebView map) {
        this.adapter = adapter;
        this.service = service;
        this.label = label;
        this.map = map;
    }

    /** Moves the picked point, its label and the map's marker to lat, lng. */
    static void pick(BackgroundService service, TextView label, WebView map, double lat, double lng) {
        service.mapLatitude = lat;
        service.mapLongitude = lng;
        label.setText(String.format(Locale.US, "Coordenadas: %.6f, %.6f", lat, lng));
        map.evaluateJavascript(String.format(Locale.US,
                "map.setView([%1$f, %2$f], 15); marker.setLatLng([%1$f, %2$f]);", lat, lng), null);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GpsPoint place = adapter.suggestions.get(position);
        pick(service, label, map, place.lat, place.lng);
    }
}
