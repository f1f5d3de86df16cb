package unnamed;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallatec.pogomod.FilePickerActivity;
import com.gallatec.pogomod.R;
import com.gallatec.pogomod.service.BackgroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ServiceActionTask implements Runnable {

    public final int action;

    public final BackgroundService service;

    public ServiceActionTask(BackgroundService backgroundService, int action) {
        this.action = action;
        this.service = backgroundService;
    }

    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0: {
                ValuePair valuePair = IpcClient.instance.fetchLocationSync();
                if (valuePair != null) {
                    BackgroundService backgroundService = this.service;
                    backgroundService.currentLatitude = ((Number) valuePair.first).doubleValue();
                    backgroundService.currentLongitude = ((Number) valuePair.second).doubleValue();
                }
                return;
            }
            case 1: {
                ValuePair valuePair = IpcClient.instance.fetchLocationSync();
                if (valuePair != null) {
                    BackgroundService backgroundService = this.service;
                    backgroundService.currentLatitude = ((Number) valuePair.first).doubleValue();
                    backgroundService.currentLongitude = ((Number) valuePair.second).doubleValue();
                }
                // Open the map dialog on the main thread
                this.service.mainHandler.post(new ServiceActionTask(this.service, 2));
                return;
            }
            case 2: {
                BackgroundService backgroundService = this.service;
                backgroundService.handleOverlayDismiss();
                backgroundService.mapLatitude = backgroundService.currentLatitude;
                backgroundService.mapLongitude = backgroundService.currentLongitude;
                WindowManager.LayoutParams createOverlayParams = BackgroundService.createOverlayParams();
                createOverlayParams.width = backgroundService.screenFraction(0.95f);
                ContextThemeWrapper contextThemeWrapper = backgroundService.themedContext;
                if (contextThemeWrapper == null) {
                    Helpers.throwUninitialized("themedContext");
                    throw null;
                }
                View dialogView = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.layout_dialog_map, null);
                backgroundService.mapDialogView = dialogView;
                Helpers.checkNotNull(dialogView);
                ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.btn_close_dialog);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialogView.findViewById(R.id.txt_map_search);
                Button button = (Button) dialogView.findViewById(R.id.btn_map_search);
                WebView webView = (WebView) dialogView.findViewById(R.id.map_webview);
                backgroundService.mapWebView = webView;
                TextView textView = (TextView) dialogView.findViewById(R.id.lbl_map_coords);
                Button button2 = (Button) dialogView.findViewById(R.id.btn_map_teleport);

                closeBtn.setOnClickListener(new ServiceClickListener(backgroundService, 4));
                textView.setText(String.format(Locale.US, "Coordenadas: %.6f, %.6f",
                        backgroundService.mapLatitude, backgroundService.mapLongitude));
                PlaceSearchAdapter placeSearchAdapter = new PlaceSearchAdapter(contextThemeWrapper, R.layout.item_dropdown_suggestion);
                placeSearchAdapter.suggestions = new ArrayList<>();
                autoCompleteTextView.setAdapter(placeSearchAdapter);
                autoCompleteTextView.setDropDownBackgroundDrawable(DrawableLoader.getDrawable(contextThemeWrapper, R.color.glass_white_strong));
                autoCompleteTextView.setOnItemClickListener(new SuggestionClickListener(placeSearchAdapter, backgroundService, textView, webView));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36 PogomodMap/1.0");
                webView.setWebViewClient(new MapWebViewClient(backgroundService, webView));
                webView.addJavascriptInterface(new MapJsBridge(backgroundService, textView, webView), "AndroidBridge");
                double latitude = backgroundService.mapLatitude;
                double longitude = backgroundService.mapLongitude;

                String html = "\n        <!DOCTYPE html>\n        <html>\n        <head>\n            <meta charset=\"utf-8\">\n            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n            <link rel=\"stylesheet\" href=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.css\">\n            <script src=\"https://unpkg.com/leaflet@1.9.4/dist/leaflet.js\"></script>\n            <style>html, body, #map { height: 100%; margin: 0; }</style>\n        </head>\n        <body>\n            <div id=\"map\"></div>\n            <script>\n                var lightTiles = L.tileLayer('https://tile.openstreetmap.org/{z}/{x}/{y}.png', { maxZoom: 19, attribution: '&copy; OpenStreetMap' });\n\n                var darkTiles = L.tileLayer('https://{s}.basemaps.cartocdn.com/dark_all/{z}/{x}/{y}{r}.png', { maxZoom: 19, attribution: '&copy; OpenStreetMap &copy; CARTO' });\n\n                var map = L.map('map', { layers: [lightTiles] }).setView(["
                        + latitude + ", " + longitude
                        + "], 15);\n\n\n\n                var baseMaps = {\n\n                    \" Claro\": lightTiles,\n\n                    \" Oscuro\": darkTiles\n\n                };\n\n\n\n                L.control.layers(baseMaps, null, { collapsed: false, position: 'topright' }).addTo(map);\n\n\n\n                var marker = L.marker(["
                        + latitude + ", " + longitude
                        + "]).addTo(map);\n\n                map.on('click', function (e) {\n                    marker.setLatLng(e.latlng);\n                    AndroidBridge.onMapClick(e.latlng.lat, e.latlng.lng);\n                });\n\n                var route = null;\n\n                function importGpxRoute(json) {\n                    var points = JSON.parse(json).map(function (p) { return [p.lat, p.lng]; });\n                    if (route) map.removeLayer(route);\n                    route = L.polyline(points, { color: '#FF5722', weight: 4 }).addTo(map);\n                }\n            </script>\n        </body>\n        </html>\n        ";
                // Remove common indentation and blank first/last lines
                Helpers.checkNotNullParameter(html, "<this>");
                MappedSequence lineRanges = StringUtils.delimitedRanges(html, new String[]{"\r\n", "\n", "\r"});
                RangeSubstring lineMapper = new RangeSubstring(html, 3);
                List<String> list = SequenceUtils.toList(new MappedSequence(lineRanges, lineMapper));
                ArrayList nonBlankLines = new ArrayList();
                for (String line : list) {
                    Helpers.checkNotNullParameter(line, "<this>");
                    boolean allSpace = true;
                    for (int pos = 0; pos < line.length() && allSpace; pos++) {
                        char c = line.charAt(pos);
                        if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                            allSpace = false;
                        }
                    }
                    if (!allSpace) {
                        nonBlankLines.add(line);
                    }
                }
                int indentWidth = 0;
                ArrayList indents = new ArrayList(CollectionUtils.sizeOrDefault(nonBlankLines));
                Iterator lineIt = nonBlankLines.iterator();
                while (lineIt.hasNext()) {
                     String line = (String) lineIt.next();
                     int indent = 0;
                     while (true) {
                         if (indent >= line.length()) {
                             indent = -1;
                             break;
                         }
                         char c = line.charAt(indent);
                         if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                             break;
                         }
                         indent++;
                     }
                     if (indent == -1) {
                         indent = line.length();
                     }
                     indents.add(Integer.valueOf(indent));
                }
                Comparable smallest = null;
                if (!indents.isEmpty()) {
                    Iterator itB = indents.iterator();
                    Object next = itB.next();
                    while (itB.hasNext()) {
                        Object next2 = itB.next();
                        Comparable comparable = (Comparable) next2;
                        if (((Comparable) next).compareTo(comparable) > 0) {
                            next = next2;
                        }
                    }
                    smallest = (Comparable) next;
                }
                Integer minIndent = (Integer) smallest;
                if (minIndent != null) {
                    indentWidth = minIndent.intValue();
                }
                ArrayList trimmedLines = new ArrayList();
                Iterator lineIterator = list.iterator();
                int index = 0;
                while (lineIterator.hasNext()) {
                     Object lineObj = lineIterator.next();
                     int nextIndex = index + 1;
                     if (index < 0) {
                         throw new ArithmeticException("Index overflow has happened.");
                     }
                     String line = (String) lineObj;
                     int lastIndex = list.size() - 1;
                     String trimmed = null;
                     boolean blankEdge = false;
                     if (index == 0 || index == lastIndex) {
                         Helpers.checkNotNullParameter(line, "<this>");
                         boolean allWs = true;
                         for (int pos = 0; pos < line.length() && allWs; pos++) {
                             char c = line.charAt(pos);
                             if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                                 allWs = false;
                             }
                         }
                         blankEdge = allWs;
                     }
                     if (!blankEdge) {
                         Helpers.checkNotNullParameter(line, "<this>");
                         if (indentWidth < 0) {
                             throw new IllegalArgumentException(ErrorLogger.buildMessage(indentWidth, "Requested character count ", " is less than zero.").toString());
                         }
                         int cut = indentWidth;
                         int length = line.length();
                         if (cut > length) {
                             cut = length;
                         }
                         String substring = line.substring(cut);
                         Helpers.checkNotNullExpressionValue(substring, "substring(...)");
                         trimmed = substring;
                     }
                     if (trimmed != null) {
                         trimmedLines.add(trimmed);
                     }
                     index = nextIndex;
                 }
                StringBuilder sb = new StringBuilder(html.length());
                IterableUtils.joinTo(trimmedLines, sb, "\n", "", "", "...", null);
                String page = sb.toString();
                Helpers.checkNotNullExpressionValue(page, "toString(...)");
                webView.loadDataWithBaseURL("https://openstreetmap.org", page, "text/html", "UTF-8", null);
                button.setOnClickListener(new SearchClickListener(autoCompleteTextView, webView, 1));
                autoCompleteTextView.setOnEditorActionListener(new SearchEditorActionListener(autoCompleteTextView, webView));
                button2.setOnClickListener(new ServiceClickListener(backgroundService, 5));
                ViewManager windowManager = backgroundService.windowManager;
                if (windowManager == null) {
                    Helpers.throwUninitialized("windowManager");
                    throw null;
                }
                windowManager.addView(backgroundService.mapDialogView, createOverlayParams);
                return;
            }
            case 3: {
                   Intent intent = new Intent(this.service, FilePickerActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   this.service.startActivity(intent);
                   return;
            }
            default: {
                BackgroundService backgroundService = this.service;
                backgroundService.isIntercepting = false;
                backgroundService.interceptedCount = 0;
                backgroundService.interceptedTouchX.clear();
                backgroundService.lastTouchX = 0.0F;
                backgroundService.lastTouchY = 0.0F;
                Toast.makeText(backgroundService, "", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
