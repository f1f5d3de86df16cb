package unnamed;

/** A point of a GPX route. */
public final class GpsPoint {
    public final double lat;
    public final double lng;

    public GpsPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
