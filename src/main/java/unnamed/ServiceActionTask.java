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
import java.util.Arrays;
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
                boolean andSet = BackgroundService.isRunning;
                ValuePair valuePair = IpcClient.instance.fetchLocationSync();
                if (valuePair != null) {
                    BackgroundService backgroundService = this.service;
                    backgroundService.currentLatitude = ((Number) valuePair.first).doubleValue();
                    backgroundService.currentLongitude = ((Number) valuePair.second).doubleValue();
                }
                return;
            }
            case 1: {
                boolean andSet2 = BackgroundService.isRunning;
                ValuePair valuePair2 = IpcClient.instance.fetchLocationSync();
                if (valuePair2 != null) {
                    BackgroundService backgroundService2 = this.service;
                    backgroundService2.currentLatitude = ((Number) valuePair2.first).doubleValue();
                    backgroundService2.currentLongitude = ((Number) valuePair2.second).doubleValue();
                }
                // Open the map dialog on the main thread
                this.service.mainHandler.post(new ServiceActionTask(this.service, 2));
                return;
            }
            case 2: {
                boolean andSet3 = BackgroundService.isRunning;
                BackgroundService backgroundService3 = this.service;
                backgroundService3.handleOverlayDismiss();
                backgroundService3.mapLatitude = backgroundService3.currentLatitude;
                backgroundService3.mapLongitude = backgroundService3.currentLongitude;
                WindowManager.LayoutParams createOverlayParams = BackgroundService.createOverlayParams();
                createOverlayParams.width = backgroundService3.screenFraction(0.95f);
                ContextThemeWrapper contextThemeWrapper = backgroundService3.themedContext;
                if (contextThemeWrapper == null) {
                    Helpers.throwUninitialized("themedContext");
                    throw null;
                }
                View inflate = LayoutInflater.from(contextThemeWrapper).inflate(R.layout.layout_dialog_map, null);
                backgroundService3.mapDialogView = inflate;
                Helpers.checkNotNull(inflate);
                ImageView closeBtn = (ImageView) inflate.findViewById(R.id.btn_close_dialog);
                View dialogView = backgroundService3.mapDialogView;
                Helpers.checkNotNull(dialogView);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) dialogView.findViewById(R.id.txt_map_search);
                View dialogView2 = backgroundService3.mapDialogView;
                Helpers.checkNotNull(dialogView2);
                Button button = (Button) dialogView2.findViewById(R.id.btn_map_search);
                View dialogView3 = backgroundService3.mapDialogView;
                Helpers.checkNotNull(dialogView3);
                WebView webView = (WebView) dialogView3.findViewById(R.id.map_webview);
                backgroundService3.mapWebView = webView;
                View dialogView4 = backgroundService3.mapDialogView;
                Helpers.checkNotNull(dialogView4);
                TextView textView = (TextView) dialogView4.findViewById(R.id.lbl_map_coords);
                View dialogView5 = backgroundService3.mapDialogView;
                Helpers.checkNotNull(dialogView5);
                Button button2 = (Button) dialogView5.findViewById(R.id.btn_map_teleport);

                closeBtn.setOnClickListener(new ServiceClickListener(backgroundService3, 4));
                textView.setText(String.format(Locale.US, "Coordenadas: %.6f, %.6f",
                        Arrays.copyOf(new Object[]{Double.valueOf(backgroundService3.mapLatitude), Double.valueOf(backgroundService3.mapLongitude)}, 2)));
                ContextThemeWrapper contextThemeWrapper2 = backgroundService3.themedContext;
                if (contextThemeWrapper2 == null) {
                    Helpers.throwUninitialized("themedContext");
                    throw null;
                }
                PlaceSearchAdapter placeSearchAdapter = new PlaceSearchAdapter(contextThemeWrapper2, R.layout.item_dropdown_suggestion);
                placeSearchAdapter.suggestions = new ArrayList<>();
                autoCompleteTextView.setAdapter(placeSearchAdapter);
                ContextThemeWrapper contextThemeWrapper3 = backgroundService3.themedContext;
                if (contextThemeWrapper3 == null) {
                    Helpers.throwUninitialized("themedContext");
                    throw null;
                }
                autoCompleteTextView.setDropDownBackgroundDrawable(DrawableLoader.getDrawable(contextThemeWrapper3, R.color.glass_white_strong));
                autoCompleteTextView.setOnItemClickListener(new SuggestionClickListener(placeSearchAdapter, backgroundService3, textView, webView));
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36 PogomodMap/1.0");
                webView.setWebViewClient(new MapWebViewClient(backgroundService3, webView));
                webView.addJavascriptInterface(new MapJsBridge(backgroundService3, textView, webView), "AndroidBridge");
                double latitude = backgroundService3.mapLatitude;
                double longitude = backgroundService3.mapLongitude;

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
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    String str = (String) obj;
                    Helpers.checkNotNullParameter(str, "<this>");
                    boolean allSpace = true;
                    for (int pos = 0; pos < str.length() && allSpace; pos++) {
                        char cCharAt = str.charAt(pos);
                        if (!Character.isWhitespace(cCharAt) && !Character.isSpaceChar(cCharAt)) {
                            allSpace = false;
                        }
                    }
                    if (!allSpace) {
                        arrayList.add(obj);
                    }
                }
                int indentWidth = 0;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
                Iterator it4 = arrayList.iterator();
                while (it4.hasNext()) {
                     String str2 = (String) it4.next();
                     int i13 = 0;
                     while (true) {
                         if (i13 >= str2.length()) {
                             i13 = -1;
                             break;
                         }
                         char cCharAt2 = str2.charAt(i13);
                         if (!Character.isWhitespace(cCharAt2) && !Character.isSpaceChar(cCharAt2)) {
                             break;
                         }
                         i13++;
                     }
                     if (i13 == -1) {
                         i13 = str2.length();
                     }
                     arrayList2.add(Integer.valueOf(i13));
                }
                Comparable comparableC = null;
                if (!arrayList2.isEmpty()) {
                    Iterator itB = arrayList2.iterator();
                    Object next = itB.next();
                    while (itB.hasNext()) {
                        Object next2 = itB.next();
                        Comparable comparable = (Comparable) next2;
                        if (((Comparable) next).compareTo(comparable) > 0) {
                            next = next2;
                        }
                    }
                    comparableC = (Comparable) next;
                }
                Integer numValueOf = (Integer) comparableC;
                if (numValueOf != null) {
                    indentWidth = numValueOf.intValue();
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator lineIterator = list.iterator();
                int i14 = 0;
                while (lineIterator.hasNext()) {
                     Object lineObj = lineIterator.next();
                     int i16 = i14 + 1;
                     if (i14 < 0) {
                         throw new ArithmeticException("Index overflow has happened.");
                     }
                     String str_line = (String) lineObj;
                     int i17 = list.size() - 1;
                     String strVar = null;
                     boolean blankEdge = false;
                     if (i14 == 0 || i14 == i17) {
                         Helpers.checkNotNullParameter(str_line, "<this>");
                         boolean allWs = true;
                         for (int pos = 0; pos < str_line.length() && allWs; pos++) {
                             char cCharAt3 = str_line.charAt(pos);
                             if (!Character.isWhitespace(cCharAt3) && !Character.isSpaceChar(cCharAt3)) {
                                 allWs = false;
                             }
                         }
                         blankEdge = allWs;
                     }
                     if (!blankEdge) {
                         Helpers.checkNotNullParameter(str_line, "<this>");
                         if (indentWidth < 0) {
                             throw new IllegalArgumentException(ErrorLogger.buildMessage(indentWidth, "Requested character count ", " is less than zero.").toString());
                         }
                         int iMin = indentWidth;
                         int length2 = str_line.length();
                         if (iMin > length2) {
                             iMin = length2;
                         }
                         String substring = str_line.substring(iMin);
                         Helpers.checkNotNullExpressionValue(substring, "substring(...)");
                         strVar = substring;
                     }
                     if (strVar != null) {
                         arrayList3.add(strVar);
                     }
                     i14 = i16;
                 }
                StringBuilder sb = new StringBuilder(html.length());
                IterableUtils.joinTo(arrayList3, sb, "\n", "", "", "...", null);
                String string = sb.toString();
                Helpers.checkNotNullExpressionValue(string, "toString(...)");
                webView.loadDataWithBaseURL("https://openstreetmap.org", string, "text/html", "UTF-8", null);
                button.setOnClickListener(new SearchClickListener(autoCompleteTextView, webView, 1));
                autoCompleteTextView.setOnEditorActionListener(new SearchEditorActionListener(autoCompleteTextView, webView));
                button2.setOnClickListener(new ServiceClickListener(backgroundService3, 5));
                ViewManager windowManager = backgroundService3.windowManager;
                if (windowManager == null) {
                    Helpers.throwUninitialized("windowManager");
                    throw null;
                }
                windowManager.addView(backgroundService3.mapDialogView, createOverlayParams);
                return;
            }
            case 3: {
                   Intent intent = new Intent(this.service, FilePickerActivity.class);
                   intent.addFlags(268435456);
                   this.service.startActivity(intent);
                   return;
            }
            default: {
                BackgroundService backgroundService4 = this.service;
                backgroundService4.isIntercepting = false;
                backgroundService4.interceptedCount = 0;
                backgroundService4.interceptedTouchX.clear();
                backgroundService4.lastTouchX = 0.0F;
                backgroundService4.lastTouchY = 0.0F;
                boolean andSet6 = BackgroundService.isRunning;
                Toast.makeText(backgroundService4, "", 0).show();
                return;
            }
        }
    }
}
