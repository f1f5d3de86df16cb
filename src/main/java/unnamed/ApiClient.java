package unnamed;

/** The connection to a Google Play services API that remote operations run through. */
public interface ApiClient {
}
