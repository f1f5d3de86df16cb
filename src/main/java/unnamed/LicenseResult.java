/*
 * Carries the four strings a license check yields (role, user id, token and hardware id) as one
 * immutable result.
 */
package unnamed;

/** The outcome of MainActivity.validateLicense. */
public final class LicenseResult {
    public final String role;
    public final String uid;
    public final String token;
    public final String hwid;

    public LicenseResult(String role, String uid, String token, String hwid) {
        this.role = role;
        this.uid = uid;
        this.token = token;
        this.hwid = hwid;
    }
}
