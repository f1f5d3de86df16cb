package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/** Reads the points of a GPX file: track, route and way points, in file order. */
public final class GpxUtils {
    private GpxUtils() {
    }

    public static ArrayList<GpsPoint> readPoints(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        ArrayList<GpsPoint> points = new ArrayList<>();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("trkpt") || name.equals("rtept") || name.equals("wpt")) {
                String lat = parser.getAttributeValue(null, "lat");
                String lon = parser.getAttributeValue(null, "lon");
                if (lat != null && lon != null) {
                    points.add(new GpsPoint(Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim())));
                }
            }
        }
        return points;
    }
}
