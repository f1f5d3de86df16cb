package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.gallatec.pogomod.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Handles activity results for MainActivity, choosing the work by kind. Kind 0 reads a picked GPX
 * document and splits its points into parallel latitude and longitude arrays. It then broadcasts
 * them as com.shiny.SET_GPX, limited to the app's own package. Kind 1 shows a toast once overlay
 * drawing is allowed. Any other kind installs the downloaded update if package installs may be
 * requested, or shows a denial toast.
 */
public final class MainActivityCallback implements ResultCallback {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                ResultData result = (ResultData) obj;
                // A result that is not RESULT_OK, or one with no intent or no data Uri, is ignored
                // without feedback.
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    Uri uri = intent != null ? intent.getData() : null;
                    if (uri != null) {
                        try {
                            // openInputStream may return null, and in that case nothing is shown.
                            InputStream it = activity.getContentResolver().openInputStream(uri);
                            if (it != null) {
                                try {
                                    ArrayList points = GpxUtils.readPoints(it);
                                    // An empty point list is reported as an empty or invalid file,
                                    // and nothing is broadcast.
                                    if (!points.isEmpty()) {
                                        ArrayList<Double> latList = new ArrayList<>(CollectionUtils.sizeOrDefault(points));
                                        // Both loops run over the same index, so lats[i] and
                                        // lngs[i] describe the same point. For example, three
                                        // points give two arrays of length 3.
                                        for (int i = 0; i < points.size(); i++) {
                                            latList.add(Double.valueOf(((GpsPoint) points.get(i)).lat));
                                        }
                                        double[] lats = CollectionUtils.toDoubleArray(latList);
                                        ArrayList<Double> lngList = new ArrayList<>(CollectionUtils.sizeOrDefault(points));
                                        for (int i = 0; i < points.size(); i++) {
                                            lngList.add(Double.valueOf(((GpsPoint) points.get(i)).lng));
                                        }
                                        double[] lngs = CollectionUtils.toDoubleArray(lngList);
                                        Intent broadcastIntent = new Intent("com.shiny.SET_GPX");
                                        broadcastIntent.putExtra("lats", lats);
                                        broadcastIntent.putExtra("lngs", lngs);
                                        // Setting the package limits delivery to receivers inside
                                        // this app.
                                        broadcastIntent.setPackage(activity.getPackageName());
                                        activity.sendBroadcast(broadcastIntent);
                                        Toast.makeText(activity, "Ruta GPX cargada: " + points.size() + " puntos", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(activity, "Archivo GPX vacío o inválido", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Throwable th) {
                                    Helpers.closeFinally(it, th);
                                    throw th;
                                }
                                // On the normal path the stream is closed here.
                                it.close();
                            }
                        } catch (Exception e) {
                            // The toast shows the exception's message, which is the text null when
                            // the exception has none.
                            Toast.makeText(activity, "Error al leer GPX: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
            case 1: {
                MainActivity activity = this.activity;
                // Only a granted permission gets feedback; if it is refused, nothing is shown.
                if (Settings.canDrawOverlays(activity)) {
                    Toast.makeText(activity, "Permiso concedido", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                MainActivity activity = this.activity;
                // The update is installed only when the package manager reports that installs may
                // be requested.
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    activity.installDownloadedUpdate();
                } else {
                    Toast.makeText(activity, "Permiso denegado. No se puede instalar la actualización.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
