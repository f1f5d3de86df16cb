package unnamed;

import android.util.Log;

/** Outlined log and message helpers. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String prefix, String msg, String tag) {
        Log.e(tag, prefix + msg);
    }

    public static String buildMessage(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String buildMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
