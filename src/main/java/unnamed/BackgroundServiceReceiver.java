package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;
import android.webkit.WebView;

import com.gallatec.pogomod.receiver.AlertReceiver;
import com.gallatec.pogomod.receiver.TaskReceiver;
import com.gallatec.pogomod.service.BackgroundService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundServiceReceiver extends BroadcastReceiver {
    public final BackgroundService service;
    public final int mode;

    public BackgroundServiceReceiver(BackgroundService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Helpers.checkNotNullParameter(context, "context");
                Helpers.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                if (action != null) {
                    switch (action.hashCode()) {
                        case -1529853219:
                            if (action.equals("com.pogomod.EXTERNAL_WALK")) {
                                double lat = intent.getDoubleExtra("lat", 0.0d);
                                double lng = intent.getDoubleExtra("lng", 0.0d);
                                if (lat != 0.0d && lng != 0.0d) {
                                    Intent taskIntent = new Intent("com.gallatec.ACTION_TASK");
                                    taskIntent.putExtra("lat", lat);
                                    taskIntent.putExtra("lng", lng);
                                    try {
                                        new TaskReceiver().onReceive(context, taskIntent);
                                        return;
                                    } catch (Exception e) {
                                        ErrorLogger.log("Error al invocar TaskReceiver para autowalk externo: ", e.getMessage(), "BackgroundService");
                                        return;
                                    }
                                }
                            }
                            return;
                        case -1492535631:
                            if (action.equals("theappninjas.gpsjoystick.STATUS_RESPONSE")) {
                                double lat = intent.getDoubleExtra("lat", 0.0d);
                                double lng = intent.getDoubleExtra("lng", 0.0d);
                                if (lat != 0.0d && lng != 0.0d) {
                                    this.service.lastLatitude = lat;
                                    this.service.lastLongitude = lng;
                                    new Thread(new CoordinateTask(lat, lng, 1)).start();
                                    return;
                                }
                            }
                            return;
                        case 991081953:
                            if (action.equals("com.gallatec.ACTION_ALERT")) {
                                try {
                                    new AlertReceiver().onReceive(context, intent);
                                    return;
                                } catch (Exception e) {
                                    ErrorLogger.log("Error al invocar AlertReceiver dinamicamente: ", e.getMessage(), "BackgroundService");
                                    return;
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 1:
                Helpers.checkNotNullParameter(context, "context");
                Helpers.checkNotNullParameter(intent, "intent");
                if (Helpers.areEqual(intent.getAction(), "com.shiny.SET_GPX")) {
                    double[] lats = intent.getDoubleArrayExtra("lats");
                    double[] lngs = intent.getDoubleArrayExtra("lngs");
                    if (lats != null && lngs != null && lats.length == lngs.length) {
                        this.service.routePoints.clear();
                        for (int i = 0; i < lats.length; i++) {
                            this.service.routePoints.add(new GpsPoint(lats[i], lngs[i]));
                        }
                        this.service.dragMode = 0;
                        this.service.locked = false;
                        WebView webView = this.service.mapWebView;
                        if (webView != null) {
                            try {
                                JSONArray route = new JSONArray();
                                for (GpsPoint point : this.service.routePoints) {
                                    JSONObject pointJson = new JSONObject();
                                    pointJson.put("lat", point.lat);
                                    pointJson.put("lng", point.lng);
                                    route.put(pointJson);
                                }
                                String json = route.toString();
                                Helpers.checkNotNullExpressionValue(json, "toString(...)");
                                webView.evaluateJavascript("javascript:importGpxRoute('" + StringUtils.replace(json, "'", "\\'") + "');", null);
                            } catch (JSONException e) {
                                throw rethrow(e);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Helpers.checkNotNullParameter(context, "context");
                Helpers.checkNotNullParameter(intent, "intent");
                if (Helpers.areEqual(intent.getAction(), "com.pogomod.SHOW_JOYSTICK_CHANGED")) {
                    boolean show = intent.getBooleanExtra("show_joystick_overlay", true);
                    String command = "SET:SPOOF:" + (show ? 1 : 0);
                    Helpers.checkNotNullParameter(command, "cmd");
                    IpcClient.executor.execute(new CommandTask(command, 0));
                    this.service.mainHandler.post(new JoystickToggleTask(show, this.service));
                    return;
                }
                return;
            default:
                Helpers.checkNotNullParameter(context, "context");
                Helpers.checkNotNullParameter(intent, "intent");
                if (Helpers.areEqual(intent.getAction(), "com.pogomod.SHINY_UPDATE")) {
                    double lat = intent.getDoubleExtra("lat", 0.0d);
                    double lng = intent.getDoubleExtra("lng", 0.0d);
                    if (lat != 0.0d && lng != 0.0d) {
                        this.service.sightingLatitude = lat;
                        this.service.sightingLongitude = lng;
                        this.service.stickLocked = true;
                        boolean isShiny = intent.hasExtra("is_shiny") ? extractBool(intent.getExtras(), "is_shiny") : !intent.hasExtra("is_hundred");
                        boolean isHundred = intent.hasExtra("is_hundred") ? extractBool(intent.getExtras(), "is_hundred") : false;
                        StringBuilder sb = new StringBuilder();
                        sb.append("SHINY_UPDATE: lat=");
                        sb.append(lat);
                        sb.append(", lng=");
                        sb.append(lng);
                        sb.append(", isShiny=");
                        sb.append(isShiny);
                        sb.append(", isHundred=");
                        sb.append(isHundred);
                        Log.d("BackgroundService", sb.toString());
                        this.service.mainHandler.post(new ShinyUpdateTask(this.service, isShiny, isHundred, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // Accepts a Boolean, a number equal to 1, or the text "true" / "1" as true.
    private static boolean extractBool(BaseBundle extras, String key) {
        Object value = extras != null ? extras.get(key) : null;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        String text = value != null ? value.toString() : null;
        return Helpers.areEqual(text, "true") || Helpers.areEqual(text, "1");
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
