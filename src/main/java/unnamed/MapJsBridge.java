/*
 * Exposed to the map page's JavaScript. A map click reaches onMapClick on the WebView's bridge
 * thread and is handed to the UI thread, where SuggestionClickListener.pick applies the
 * coordinates.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallatec.pogomod.service.BackgroundService;

/** "AndroidBridge" of the map page: a point picked on the map. */
public final class MapJsBridge {
    public final BackgroundService service;
    public final TextView label;
    public final WebView map;

    public MapJsBridge(BackgroundService service, TextView label, WebView map) {
        this.service = service;
        this.label = label;
        this.map = map;
    }

    @JavascriptInterface
    public void onMapClick(double lat, double lng) {
        // post moves the work off the JavaScript bridge thread, because views may only be changed
        // on the UI thread.
        map.post(() -> SuggestionClickListener.pick(service, label, map, lat, lng));
    }
}
