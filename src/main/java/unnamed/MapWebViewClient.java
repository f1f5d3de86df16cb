/*
 * After every page load, turns the service's route points into a JSON array of {lat, lng} objects
 * and passes it to the page's importGpxRoute function.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallatec.pogomod.service.BackgroundService;

import org.json.JSONArray;
import org.json.JSONObject;

/** Once the map page is loaded, draws the GPX route the service holds. */
public final class MapWebViewClient extends WebViewClient {
    public final BackgroundService service;
    public final WebView map;

    public MapWebViewClient(BackgroundService service, WebView map) {
        this.service = service;
        this.map = map;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // An empty route draws nothing.
        if (service.routePoints.isEmpty()) {
            return;
        }
        try {
            JSONArray route = new JSONArray();
            for (GpsPoint point : service.routePoints) {
                route.put(new JSONObject().put("lat", point.lat).put("lng", point.lng));
            }
            // The array is inlined as a single-quoted string literal, so the page function
            // receives JSON text such as '[{"lat":1.5,"lng":2}]'.
            map.evaluateJavascript("javascript:importGpxRoute('" + route + "');", null);
        } catch (Exception e) {
            // A failure, such as a NaN or infinite coordinate that JSONObject rejects, is only
            // logged, and the map stays without a route.
            ErrorLogger.log("Ruta GPX no dibujada: ", e.getMessage(), "PogoModMap");
        }
    }
}
