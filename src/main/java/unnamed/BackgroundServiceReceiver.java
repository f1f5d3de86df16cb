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
                                double d = intent.getDoubleExtra("lat", 0.0d);
                                double d2 = intent.getDoubleExtra("lng", 0.0d);
                                if (d != 0.0d && d2 != 0.0d) {
                                    Intent intent2 = new Intent("com.gallatec.ACTION_TASK");
                                    intent2.putExtra("lat", d);
                                    intent2.putExtra("lng", d2);
                                    try {
                                        new TaskReceiver().onReceive(context, intent2);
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
                                double d3 = intent.getDoubleExtra("lat", 0.0d);
                                double d4 = intent.getDoubleExtra("lng", 0.0d);
                                if (d3 != 0.0d && d4 != 0.0d) {
                                    this.service.lastLatitude = d3;
                                    this.service.lastLongitude = d4;
                                    new Thread(new CoordinateTask(d3, d4, 1)).start();
                                    return;
                                }
                            }
                            return;
                        case 991081953:
                            if (action.equals("com.gallatec.ACTION_ALERT")) {
                                try {
                                    new AlertReceiver().onReceive(context, intent);
                                    return;
                                } catch (Exception e2) {
                                    ErrorLogger.log("Error al invocar AlertReceiver dinamicamente: ", e2.getMessage(), "BackgroundService");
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
                    double[] doubleArrayExtra = intent.getDoubleArrayExtra("lats");
                    double[] doubleArrayExtra2 = intent.getDoubleArrayExtra("lngs");
                    if (doubleArrayExtra != null && doubleArrayExtra2 != null && doubleArrayExtra.length == doubleArrayExtra2.length) {
                        this.service.callbacks.clear();
                        for (int i = 0; i < doubleArrayExtra.length; i++) {
                            this.service.callbacks.add(new GpsPoint(doubleArrayExtra[i], doubleArrayExtra2[i]));
                        }
                        this.service.dragMode = 0;
                        this.service.locked = false;
                        WebView webView = this.service.mapWebView;
                        if (webView != null) {
                            try {
                                JSONArray jSONArray = new JSONArray();
                                for (Object point : this.service.callbacks) {
                                    GpsPoint geoPoint = (GpsPoint) point;
                                    JSONObject jSONObject = new JSONObject();
                                    jSONObject.put("lat", geoPoint.lat);
                                    jSONObject.put("lng", geoPoint.lng);
                                    jSONArray.put(jSONObject);
                                }
                                String jSONArray2 = jSONArray.toString();
                                Helpers.checkNotNullExpressionValue(jSONArray2, "toString(...)");
                                webView.evaluateJavascript("javascript:importGpxRoute('" + StringUtils.replace(jSONArray2, "'", "\\'") + "');", null);
                            } catch (JSONException e3) {
                                throw rethrow(e3);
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
                    boolean booleanExtra = intent.getBooleanExtra("show_joystick_overlay", true);
                    String command = "SET:SPOOF:" + (booleanExtra ? 1 : 0);
                    Helpers.checkNotNullParameter(command, "cmd");
                    IpcClient.executor.execute(new CommandTask(command, 0));
                    this.service.mainHandler.post(new JoystickToggleTask(booleanExtra, this.service));
                    return;
                }
                return;
            default:
                Helpers.checkNotNullParameter(context, "context");
                Helpers.checkNotNullParameter(intent, "intent");
                if (Helpers.areEqual(intent.getAction(), "com.pogomod.SHINY_UPDATE")) {
                    double d5 = intent.getDoubleExtra("lat", 0.0d);
                    double d6 = intent.getDoubleExtra("lng", 0.0d);
                    if (d5 != 0.0d && d6 != 0.0d) {
                        this.service.offsetLatitude = d5;
                        this.service.offsetLongitude = d6;
                        this.service.stickLocked = true;
                        boolean booleanExtra2 = intent.hasExtra("is_shiny") ? extractBool(intent.getExtras(), "is_shiny") : !intent.hasExtra("is_hundred");
                        boolean booleanExtra3 = intent.hasExtra("is_hundred") ? extractBool(intent.getExtras(), "is_hundred") : false;
                        StringBuilder sb = new StringBuilder();
                        sb.append("SHINY_UPDATE: lat=");
                        sb.append(d5);
                        sb.append(", lng=");
                        sb.append(d6);
                        sb.append(", isShiny=");
                        sb.append(booleanExtra2);
                        sb.append(", isHundred=");
                        sb.append(booleanExtra3);
                        Log.d("BackgroundService", sb.toString());
                        this.service.mainHandler.post(new ShinyUpdateTask(this.service, booleanExtra2, booleanExtra3, 0));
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
