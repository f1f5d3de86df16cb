/*
 * Runnable jobs chosen by kind. Kind 2 downloads a video file and asks the activity, on its UI
 * thread, to reload its video list. Any other kind fetches an image and hands the decoded bitmap
 * to the UI thread through DispatchRunnable. The three untyped fields carry each job's arguments
 * in a per-kind order, so a caller must pass them to match kind. Both jobs open their connection
 * through open and report failures through ErrorLogger instead of throwing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.gallatec.pogomod.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class WorkerTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public WorkerTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        // Any status other than 200, such as 204 or 404, becomes an exception, so callers only
        // read the body of a successful response.
        if (conn.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + conn.getResponseCode());
        }
        return conn;
    }

    /** Downloads url into target through a temporary file, so a partial download is never kept. */
    static void download(String url, File target) throws Exception {
        File part = new File(target.getPath() + ".part");
        try (InputStream in = open(url).getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // The .part file replaces the target only after the whole stream has been copied. If
        // renameTo fails, the partial file is deleted and the failure is thrown, so kind 2's catch
        // logs it.
        if (!part.renameTo(target)) {
            part.delete();
            throw new IllegalStateException("No se pudo guardar " + target.getName());
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // A background video: downloaded into the videos folder, then the list is reloaded
                File target = (File) this.first;
                String url = (String) this.second;
                MainActivity activity = (MainActivity) this.third;
                try {
                    download(url, target);
                    activity.runOnUiThread(activity::loadVideoUris);
                } catch (Exception e) {
                    ErrorLogger.log("Error al descargar video: ", e.getMessage(), "PogoMod");
                } finally {
                    // Removal sits in finally so the url stops being marked in progress whether
                    // the download succeeded or threw.
                    activity.getDownloadsInProgress().remove(url);
                }
                return;
            }
            default: {
                // 3: the account's photo for the settings panel
                Uri photoUrl = (Uri) this.first;
                MainActivity activity = (MainActivity) this.second;
                ImageView avatar = (ImageView) this.third;
                try (InputStream in = open(photoUrl.toString()).getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data it cannot decode. The avatar is then left
                    // unchanged and nothing is logged.
                    if (bitmap != null) {
                        activity.runOnUiThread(new DispatchRunnable(avatar, bitmap, 3));
                    }
                } catch (Exception e) {
                    ErrorLogger.log("Error al cargar la foto de perfil: ", e.getMessage(), "PogoMod");
                }
            }
        }
    }
}
