package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class AssetUtils {
    /** The licence server's address, XOR 0x5A. Not shipped: validation takes its offline path. */
    public static final byte[] encodedLicenseUrl = new byte[0];

    public static Context appContext;

    private AssetUtils() {
    }

    public static void initialize(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    /** A stable id of this device: SHA-256 of its Android id and model, in hex. */
    public static String getHwid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId + ":" + Build.MANUFACTURER + ":" + Build.MODEL;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(source.hashCode());
        }
    }

    /** The security token shipped in the app's assets, Base64; empty when there is none. */
    public static String loadSecurityToken(Context context) {
        try (InputStream in = context.getAssets().open("security_token")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
