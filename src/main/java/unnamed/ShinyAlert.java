package unnamed;

/** A sighting already notified, kept to skip repeats. */
public final class ShinyAlert {
    public final String name;
    public final int cp;
    public final double latitude;
    public final double longitude;
    public final long timestamp;

    public ShinyAlert(String name, int cp, double latitude, double longitude, long timestamp) {
        this.name = name;
        this.cp = cp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}
