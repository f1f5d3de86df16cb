package unnamed;

import android.content.Context;

/** The app's own version, and comparisons of dotted version strings ("0.297.1"). */
public final class VersionChecker {
    public final Context context;
    public final String currentVersion;

    public VersionChecker(Context context) {
        this.context = context;
        String name;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            name = null;
        }
        this.currentVersion = name != null ? name : "0.0.0";
    }

    /** Negative, zero or positive as a is older than, the same as or newer than b; missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A blank version is unknown, and neither older nor newer than another. */
    public static boolean isOlderThan(String version, String other) {
        return !version.trim().isEmpty() && !other.trim().isEmpty() && compare(version, other) < 0;
    }

    public static boolean isNewerThan(String version, String other) {
        return !version.trim().isEmpty() && !other.trim().isEmpty() && compare(version, other) > 0;
    }
}
